// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow;

import com.espertech.esper.client.EPStatementState;

public class EPDataFlowDescriptor {
    private final String dataFlowName;
    private final EPStatementState statementState;
    private final String statementName;

    public EPDataFlowDescriptor(String dataFlowName, EPStatementState statementState, String statementName) {
        this.dataFlowName = dataFlowName;
        this.statementState = statementState;
        this.statementName = statementName;
    }

    public String getDataFlowName() { return dataFlowName; }
    public EPStatementState getStatementState() { return statementState; }
    public String getStatementName() { return statementName; }
}
