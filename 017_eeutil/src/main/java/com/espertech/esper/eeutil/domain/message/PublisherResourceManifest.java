/*
 * Bundle of a type id, publisher format, type definition and target row. All four fields are final
 * and assigned only in the constructor, and no setters exist.
 */
package com.espertech.esper.eeutil.domain.message;

import com.espertech.esper.eeutil.domain.push.Definition;
import com.espertech.esper.eeutil.domain.push.TargetResourceRow;

public class PublisherResourceManifest {
    /**
     * Boxed Integer, so unlike the int type id in EventMessageBase it can hold null.
     */
    private final Integer typeId;
    private final PublisherFormatEnum format;
    private final Definition typeDefinition;
    private final TargetResourceRow target;

    public PublisherResourceManifest(Integer typeId, PublisherFormatEnum format, Definition typeDefinition, TargetResourceRow target) {
        this.typeId = typeId;
        this.format = format;
        this.typeDefinition = typeDefinition;
        this.target = target;
    }

    /**
     * Returns the boxed value; assigning it to an int throws NullPointerException when it is null.
     */
    public Integer getTypeId() {
        return typeId;
    }

    public PublisherFormatEnum getFormat() {
        return format;
    }

    public Definition getTypeDefinition() {
        return typeDefinition;
    }

    public TargetResourceRow getTarget() {
        return target;
    }
}
