// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

import java.util.Iterator;

public interface SafeIterator<E> extends Iterator<E> {
    void close();
}
