/*
 * Source operator that submits each comma-separated value of its rows parameter once, on the first
 * call to next, and afterwards only sleeps.
 */
package com.espertech.esper.transport.sockete2e;

import com.espertech.esper.dataflow.annotations.DataFlowContext;
import com.espertech.esper.dataflow.annotations.DataFlowOpParameter;
import com.espertech.esper.dataflow.interfaces.DataFlowOpCloseContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializateContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializeResult;
import com.espertech.esper.dataflow.interfaces.DataFlowOpOpenContext;
import com.espertech.esper.dataflow.interfaces.DataFlowSourceOperator;
import com.espertech.esper.dataflow.interfaces.EPDataFlowEmitter;

/**
 * Test source: emits the comma-separated rows once, then waits until cancelled.
 */
public class SupportRowSource implements DataFlowSourceOperator {
    /**
     * Injected by the runtime; submit passes a row to the downstream operator.
     */
    @DataFlowContext
    protected EPDataFlowEmitter graphContext;

    /**
     * Set from the operator's rows parameter in the EPL, for example 'a,b,c'.
     */
    @DataFlowOpParameter
    private String rows;

    private boolean emitted;

    public DataFlowOpInitializeResult initialize(DataFlowOpInitializateContext context) {
        return null;
    }

    public void open(DataFlowOpOpenContext openContext) {
    }

    public void next() throws InterruptedException {
        // The flag makes the rows go out only on the first call; 'a,b,c' submits a, b and c in
        // that order.
        if (!emitted) {
            emitted = true;
            for (String row : rows.split(",")) {
                graphContext.submit(row);
            }
        }
        // Each call then sleeps one second; an interrupt during the sleep ends the call with
        // InterruptedException.
        Thread.sleep(1000);
    }

    public void close(DataFlowOpCloseContext closeContext) {
    }
}
