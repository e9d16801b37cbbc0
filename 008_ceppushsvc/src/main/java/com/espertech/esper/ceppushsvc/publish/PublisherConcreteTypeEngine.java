package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.domain.push.LogicalResourceEngineResourceType;

/**
 * Descriptor for a concrete resource type of engine-level data: the metric kind alone.
 */
public class PublisherConcreteTypeEngine implements PublisherConcreteType
{
    private final LogicalResourceEngineResourceType type;

    /**
     * Ctor.
     * @param type metric kind
     */
    public PublisherConcreteTypeEngine(LogicalResourceEngineResourceType type)
    {
        this.type = type;
    }

    public LogicalResourceEngineResourceType getType()
    {
        return type;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass()))
        {
            return false;
        }
        return type == ((PublisherConcreteTypeEngine) o).type;
    }

    public int hashCode()
    {
        return type.hashCode();
    }
}
