// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow.io;

import java.io.IOException;

/** Writes one object to a data output. */
public interface ObjectToDataOutputCollector {
    void collect(ObjectToDataOutputCollectorContext context) throws IOException;
}
