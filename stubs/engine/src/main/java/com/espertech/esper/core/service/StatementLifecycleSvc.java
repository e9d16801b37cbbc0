// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells observers of statement creation, state changes and listener changes. */
public class StatementLifecycleSvc {
    private final List<StatementLifecycleObserver> observers = new CopyOnWriteArrayList<StatementLifecycleObserver>();

    public void addObserver(StatementLifecycleObserver observer) { observers.add(observer); }

    public void removeObserver(StatementLifecycleObserver observer) { observers.remove(observer); }

    public void dispatchStatementLifecycleEvent(StatementLifecycleEvent theEvent) {
        for (StatementLifecycleObserver observer : observers) {
            observer.observe(theEvent);
        }
    }
}
