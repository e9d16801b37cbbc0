// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

public class VirtualDataWindowKeyRange {
    private final Object start;
    private final Object end;

    public VirtualDataWindowKeyRange(Object start, Object end) {
        this.start = start;
        this.end = end;
    }

    public Object getStart() { return start; }
    public Object getEnd() { return end; }
}
