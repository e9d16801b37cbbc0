// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.metric;

import com.espertech.esper.core.service.StatementResultListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the statement result listeners; the runtime hands each statement's output to them.
 */
public class MetricReportingService implements MetricReportingServiceSPI {
    private final List<StatementResultListener> listeners = new CopyOnWriteArrayList<>();

    public void addStatementResultListener(StatementResultListener listener) {
        listeners.add(listener);
    }

    public void removeStatementResultListener(StatementResultListener listener) {
        listeners.remove(listener);
    }

    public List<StatementResultListener> getStatementResultListeners() {
        return listeners;
    }
}
