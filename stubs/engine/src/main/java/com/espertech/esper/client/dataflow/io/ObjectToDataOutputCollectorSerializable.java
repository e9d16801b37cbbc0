// Part of the stand-in for the event-processing engine API (stubs/engine); the collector that dataflow
// settings name for socket sinks (025_sockete2e), written from its callers.
package com.espertech.esper.client.dataflow.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/** Writes each event by Java serialization: its byte length, then the bytes. */
public class ObjectToDataOutputCollectorSerializable implements ObjectToDataOutputCollector {
    public void collect(ObjectToDataOutputCollectorContext context) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(context.getEvent());
        out.close();
        context.getDataOutput().writeInt(bytes.size());
        context.getDataOutput().write(bytes.toByteArray());
    }
}
