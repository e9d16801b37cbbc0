// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.EPStatement;

public interface EPStatementSPI extends EPStatement {
    int getStatementId();
    StatementContext getStatementContext();
    StatementMetadata getStatementMetadata();
    EPStatementListenerSet getListenerSet();
}
