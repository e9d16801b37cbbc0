// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

import java.util.Iterator;

public interface EPStatement extends Iterable<EventBean> {
    String getName();
    String getText();
    EPStatementState getState();
    EventType getEventType();
    void start();
    void stop();
    void destroy();
    boolean isStarted();
    boolean isStopped();
    boolean isDestroyed();
    boolean isPattern();
    long getTimeLastStateChange();
    Object getSubscriber();
    void addListener(UpdateListener listener);
    void removeListener(UpdateListener listener);
    void addListener(StatementAwareUpdateListener listener);
    void removeListener(StatementAwareUpdateListener listener);
    void removeAllListeners();
    Iterator<UpdateListener> getUpdateListeners();
    Iterator<StatementAwareUpdateListener> getStatementAwareListeners();
    Iterator<EventBean> iterator();
    SafeIterator<EventBean> safeIterator();
}
