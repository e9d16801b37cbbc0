// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern.observer;

public interface EventObserver {
    void accept(EventObserverVisitor visitor);
}
