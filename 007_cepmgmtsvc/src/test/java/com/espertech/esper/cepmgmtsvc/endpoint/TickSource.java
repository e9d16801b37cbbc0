/*
 * Emits an increasing integer counter as a one-field row, pausing about 5 milliseconds before each
 * one. The data flow runtime supplies the emitter and calls next repeatedly. The sleep paces
 * output, and an interrupt during it propagates out of next. The lifecycle methods do nothing.
 */
package com.espertech.esper.cepmgmtsvc.endpoint;

import com.espertech.esper.dataflow.annotations.DataFlowContext;
import com.espertech.esper.dataflow.annotations.DataFlowOperator;
import com.espertech.esper.dataflow.interfaces.DataFlowOpCloseContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializateContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializeResult;
import com.espertech.esper.dataflow.interfaces.DataFlowOpOpenContext;
import com.espertech.esper.dataflow.interfaces.DataFlowSourceOperator;
import com.espertech.esper.dataflow.interfaces.EPDataFlowEmitter;

/**
 * Test data flow source: emits a counter every few milliseconds until the flow is cancelled.
 */
@DataFlowOperator
public class TickSource implements DataFlowSourceOperator {
    @DataFlowContext
    private EPDataFlowEmitter emitter;
    /**
     * Starts at 0, so the rows are {0}, {1}, {2} and so on, one per call to next.
     */
    private int count;

    public DataFlowOpInitializeResult initialize(DataFlowOpInitializateContext context) {
        return null;
    }

    public void open(DataFlowOpOpenContext openContext) {
    }

    public void next() throws InterruptedException {
        Thread.sleep(5);
        // The post-increment submits the current value and then advances it, so no value repeats
        // or is skipped.
        emitter.submit(new Object[]{count++});
    }

    public void close(DataFlowOpCloseContext closeContext) {
    }
}
