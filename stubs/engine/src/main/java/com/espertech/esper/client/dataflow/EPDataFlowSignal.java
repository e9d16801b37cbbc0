// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow;

/** A signal an operator submits through its emitter. */
public interface EPDataFlowSignal {
}
