// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern.observer;

import com.espertech.esper.pattern.MatchedEventMap;

public interface EventObserverVisitor {
    void visitObserver(MatchedEventMap beginState, int numBytes, Object... stateFlat);
}
