/*
 * Message that carries arrays of new and old events plus an optional activation id on top of the
 * shared header.
 */
package com.espertech.esper.eeutil.domain.message;

public class EventMessageUpdate extends EventMessageBase {
    private Object[] newEvents;
    private Object[] oldEvents;
    private String optionalActivationId;

    /**
     * Nothing here checks the arguments, so null arrays or a null activation id are stored as
     * given. The arrays are kept by reference, not copied.
     */
    public EventMessageUpdate(int typeId, PublisherFormatEnum format, int[] resourceIds, long time, Object[] newEvents, Object[] oldEvents, String optionalActivationId) {
        super(typeId, format, resourceIds, time);
        this.newEvents = newEvents;
        this.oldEvents = oldEvents;
        this.optionalActivationId = optionalActivationId;
    }

    public Object[] getNewEvents() {
        return newEvents;
    }

    public Object[] getOldEvents() {
        return oldEvents;
    }

    public String getOptionalActivationId() {
        return optionalActivationId;
    }
}
