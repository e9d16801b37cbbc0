// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow.io;

import java.io.DataInput;

public class DataInputToObjectCollectorContext {
    private DataInput dataInput;
    private Object emitted;

    public DataInput getDataInput() { return dataInput; }
    public void setDataInput(DataInput dataInput) { this.dataInput = dataInput; }
    public Object getEmitted() { return emitted; }
    public void setEmitted(Object emitted) { this.emitted = emitted; }
}
