// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.metric;

import com.espertech.esper.core.service.StatementResultListener;

public interface MetricReportingServiceSPI {
    void addStatementResultListener(StatementResultListener listener);

    void removeStatementResultListener(StatementResultListener listener);
}
