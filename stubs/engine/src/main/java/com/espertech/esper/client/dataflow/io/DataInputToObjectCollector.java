// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.dataflow.io;

import java.io.IOException;

/** Reads one object from a data input and hands it on. */
public interface DataInputToObjectCollector {
    void collect(DataInputToObjectCollectorContext context) throws IOException;
}
