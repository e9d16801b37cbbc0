// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.agg.service;

public interface AggregationService {
    void accept(AggregationServiceVisitor visitor);

    boolean isGrouped();

    void acceptGroupDetail(AggregationServiceVisitorWGroupDetail visitor);
}
