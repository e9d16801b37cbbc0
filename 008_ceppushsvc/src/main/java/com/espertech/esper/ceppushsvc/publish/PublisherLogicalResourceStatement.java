/*
 * Holds what is needed to publish the output of an engine statement: the engine, the statement, an
 * iterate setting and an optional filter expression. All four are final, are set in the
 * constructor and are exposed unchanged through getters, so an instance is a fixed bundle handed
 * to the publisher service.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;

public class PublisherLogicalResourceStatement implements PublisherLogicalResource {
    private final EPServiceProviderSPI engine;
    private final EPStatementSPI stmt;
    private final LogicalResourceIterate iterate;
    /**
     * Stored exactly as given; nothing here parses, checks or defaults it, so a null or empty
     * value reaches whoever calls the getter.
     */
    private final String optionalFilterExpression;

    public PublisherLogicalResourceStatement(EPServiceProviderSPI engine, EPStatementSPI stmt, LogicalResourceIterate iterate, String optionalFilterExpression) {
        this.engine = engine;
        this.stmt = stmt;
        this.iterate = iterate;
        this.optionalFilterExpression = optionalFilterExpression;
    }

    public EPServiceProviderSPI getEngine() {
        return engine;
    }

    public EPStatementSPI getStmt() {
        return stmt;
    }

    public LogicalResourceIterate getIterate() {
        return iterate;
    }

    public String getOptionalFilterExpression() {
        return optionalFilterExpression;
    }
}
