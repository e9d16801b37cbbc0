// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow.io;

import java.io.DataOutput;

public class ObjectToDataOutputCollectorContext {
    private DataOutput dataOutput;
    private Object event;

    public DataOutput getDataOutput() { return dataOutput; }
    public void setDataOutput(DataOutput dataOutput) { this.dataOutput = dataOutput; }
    public Object getEvent() { return event; }
    public void setEvent(Object event) { this.event = event; }
}
