// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.dataflow.interfaces;

import com.espertech.esper.client.dataflow.EPDataFlowSignal;

/** Hands an operator's output to the operators that consume it. */
public interface EPDataFlowEmitter {
    void submit(Object object);
    void submitSignal(EPDataFlowSignal signal);
    void submitPort(int portNumber, Object object);
}
