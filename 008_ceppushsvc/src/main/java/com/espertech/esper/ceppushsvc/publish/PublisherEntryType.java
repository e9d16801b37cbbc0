package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.domain.message.PublisherFormatEnum;
import com.espertech.esper.eeutil.domain.push.Definition;
import com.espertech.esper.eeutil.domain.push.TargetResourceRow;

/**
 * A publishing types wraps an individual registration for a logical resource into the engine.
 */
public class PublisherEntryType
{
    /**
     * All fields are final and set only in the constructor. No equals or hashCode is defined, so
     * instances compare by identity.
     */
    private final int typeId;
    private final PublisherFormatEnum format;
    private final Definition definition;
    private final TargetResourceRow target;

    /**
     * Ctor.
     * @param typeId type id
     * @param format format
     * @param definition definition
     * @param target the target
     */
    public PublisherEntryType(int typeId, PublisherFormatEnum format, Definition definition, TargetResourceRow target)
    {
        this.typeId = typeId;
        this.format = format;
        this.definition = definition;
        this.target = target;
    }

    /**
     * Returns type id.
     * @return type id
     */
    public int getTypeId()
    {
        return typeId;
    }

    /**
     * Returns format
     * @return format
     */
    public PublisherFormatEnum getFormat()
    {
        return format;
    }

    /**
     * Returns definition
     * @return definition
     */
    public Definition getDefinition()
    {
        return definition;
    }

    /**
     * Returns target
     * @return target
     */
    public TargetResourceRow getTarget()
    {
        return target;
    }
}
