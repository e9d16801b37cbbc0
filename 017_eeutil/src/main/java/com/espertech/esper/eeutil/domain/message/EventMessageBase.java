/*
 * Header fields shared by the message subclasses: type id, publisher format, resource ids and
 * time. The protected constructor sets them once, and after that they are exposed only through
 * getters.
 */
package com.espertech.esper.eeutil.domain.message;

public abstract class EventMessageBase {
    private int typeId;
    private PublisherFormatEnum format;
    private int[] resourceIds;
    private long time;

    protected EventMessageBase(int typeId, PublisherFormatEnum format, int[] resourceIds, long time) {
        this.typeId = typeId;
        this.format = format;
        this.resourceIds = resourceIds;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Returns the constructor's array itself, not a copy, so a caller that changes its elements
     * changes this message's ids too.
     */
    public int[] getResourceIds() {
        return resourceIds;
    }

    public PublisherFormatEnum getFormat() {
        return format;
    }
}
