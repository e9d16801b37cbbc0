// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.dataflow.interfaces;

/** An operator that produces rows: the data flow calls next() on its own thread until the source submits the final marker or is cancelled. */
public interface DataFlowSourceOperator extends DataFlowOpLifecycle {
    void next() throws InterruptedException;
}
