// Part of the stand-in for the event-processing engine API (stubs/engine); the collector that dataflow
// settings name for socket sources (025_sockete2e), written from its callers.
package com.espertech.esper.client.dataflow.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/** Reads one event written by {@link ObjectToDataOutputCollectorSerializable} and sets it as the emitted object. */
public class DataInputToObjectCollectorSerializable implements DataInputToObjectCollector {
    public void collect(DataInputToObjectCollectorContext context) throws IOException {
        byte[] bytes = new byte[context.getDataInput().readInt()];
        context.getDataInput().readFully(bytes);
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            context.setEmitted(in.readObject());
        } catch (ClassNotFoundException e) {
            throw new IOException("Failed to read event: " + e.getMessage(), e);
        }
    }
}
