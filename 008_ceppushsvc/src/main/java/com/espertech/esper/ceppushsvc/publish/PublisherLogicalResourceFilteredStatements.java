/*
 * Identifies a logical resource made of an engine's statements selected by a filter expression. It
 * only holds the engine and the filter node, and applies neither itself.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.epl.expression.core.ExprNode;

public class PublisherLogicalResourceFilteredStatements implements PublisherLogicalResource
{
    private final EPServiceProviderSPI engine;
    private final ExprNode filter;

    public PublisherLogicalResourceFilteredStatements(EPServiceProviderSPI engine, ExprNode filter)
    {
        this.engine = engine;
        this.filter = filter;
    }

    public EPServiceProviderSPI getEngine()
    {
        return engine;
    }

    public ExprNode getFilter()
    {
        return filter;
    }
}
