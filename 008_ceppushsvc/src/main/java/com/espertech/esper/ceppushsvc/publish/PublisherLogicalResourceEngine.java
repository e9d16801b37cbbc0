/*
 * Identifies an engine-level logical resource by pairing an engine with the resource type to
 * publish from it. Both fields are set at construction and only read through getters.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.domain.push.LogicalResourceEngineResourceType;

public class PublisherLogicalResourceEngine implements PublisherLogicalResource
{
    private EPServiceProviderSPI engine;
    private LogicalResourceEngineResourceType type;

    public PublisherLogicalResourceEngine(EPServiceProviderSPI engine, LogicalResourceEngineResourceType type)
    {
        this.engine = engine;
        this.type = type;
    }

    public EPServiceProviderSPI getEngine()
    {
        return engine;
    }

    public LogicalResourceEngineResourceType getType()
    {
        return type;
    }
}
