// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow;

/** Tells the data flow that the submitting source has no more data. */
public interface EPDataFlowSignalFinalMarker extends EPDataFlowSignal {
}
