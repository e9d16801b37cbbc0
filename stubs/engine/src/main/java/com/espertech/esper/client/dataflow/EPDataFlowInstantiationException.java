// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow;

public class EPDataFlowInstantiationException extends Exception {
    public EPDataFlowInstantiationException(String message) { super(message); }
    public EPDataFlowInstantiationException(String message, Throwable cause) { super(message, cause); }
}
