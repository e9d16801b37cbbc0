/*
 * Data flow operator that appends each row it receives to the static ROWS list, which the tests
 * read and clear.
 */
package com.espertech.esper.transport.sockete2e;

import com.espertech.esper.dataflow.annotations.DataFlowOperator;
import com.espertech.esper.dataflow.interfaces.DataFlowOpCloseContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializateContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializeResult;
import com.espertech.esper.dataflow.interfaces.DataFlowOpLifecycle;
import com.espertech.esper.dataflow.interfaces.DataFlowOpOpenContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test operator that keeps the rows it receives.
 */
@DataFlowOperator
public class SupportRowCollector implements DataFlowOpLifecycle {
    /**
     * Copy-on-write so that rows added on a data flow thread can be read by the test thread while
     * they are being added.
     */
    public static final List<Object> ROWS = new CopyOnWriteArrayList<Object>();

    public DataFlowOpInitializeResult initialize(DataFlowOpInitializateContext context) {
        return null;
    }

    public void open(DataFlowOpOpenContext openContext) {
    }

    /**
     * Invoked once per incoming row; the row is kept exactly as received.
     */
    public void onInput(Object row) {
        ROWS.add(row);
    }

    public void close(DataFlowOpCloseContext closeContext) {
    }
}
