// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.agg.service;

public interface AggregationServiceVisitor {
    void visitAggregations(int numGroups, Object... state);
}
