// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.dataflow.interfaces;

/** What an operator may tell about its output types at initialization; null means nothing. */
public class DataFlowOpInitializeResult {
    private final Object[] typeDescriptors;

    public DataFlowOpInitializeResult() { this(null); }

    public DataFlowOpInitializeResult(Object[] typeDescriptors) { this.typeDescriptors = typeDescriptors; }

    public Object[] getTypeDescriptors() { return typeDescriptors; }
}
