// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.StatementAwareUpdateListener;
import com.espertech.esper.client.UpdateListener;

import java.util.concurrent.CopyOnWriteArrayList;

/** A statement's listeners. */
public class EPStatementListenerSet {
    private final CopyOnWriteArrayList<UpdateListener> listeners = new CopyOnWriteArrayList<UpdateListener>();
    private final CopyOnWriteArrayList<StatementAwareUpdateListener> stmtAwareListeners = new CopyOnWriteArrayList<StatementAwareUpdateListener>();
    private volatile Object subscriber;

    public UpdateListener[] getListeners() { return listeners.toArray(new UpdateListener[0]); }
    public StatementAwareUpdateListener[] getStmtAwareListeners() { return stmtAwareListeners.toArray(new StatementAwareUpdateListener[0]); }
    public void addListener(UpdateListener listener) { listeners.addIfAbsent(listener); }
    public void removeListener(UpdateListener listener) { listeners.remove(listener); }
    public void addListener(StatementAwareUpdateListener listener) { stmtAwareListeners.addIfAbsent(listener); }
    public void removeListener(StatementAwareUpdateListener listener) { stmtAwareListeners.remove(listener); }
    public void removeAllListeners() { listeners.clear(); stmtAwareListeners.clear(); }
    public boolean isEmpty() { return listeners.isEmpty() && stmtAwareListeners.isEmpty(); }
    public Object getSubscriber() { return subscriber; }
    public void setSubscriber(Object subscriber) { this.subscriber = subscriber; }
}
