// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

/** One update-istream statement applied to routed events. */
public class InternalEventRouterEntry {
    private final InternalRoutePreprocessView outputView;
    private final Object[] assignments;

    public InternalEventRouterEntry(InternalRoutePreprocessView outputView, Object[] assignments) {
        this.outputView = outputView;
        this.assignments = assignments;
    }

    public InternalRoutePreprocessView getOutputView() { return outputView; }
    public Object[] getAssignments() { return assignments; }
}
