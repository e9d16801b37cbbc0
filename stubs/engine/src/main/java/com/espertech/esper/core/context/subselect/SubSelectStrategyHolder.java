// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.context.subselect;

import com.espertech.esper.core.context.factory.StatementAgentInstancePostLoad;
import com.espertech.esper.epl.agg.service.AggregationService;
import com.espertech.esper.view.Viewable;

/** A subquery's views, post-load and aggregation for one agent instance. */
public class SubSelectStrategyHolder {
    private final Viewable subselectView;
    private final AggregationService subselectAggregationService;
    private final StatementAgentInstancePostLoad postLoad;

    public SubSelectStrategyHolder(Viewable subselectView, AggregationService subselectAggregationService, StatementAgentInstancePostLoad postLoad) {
        this.subselectView = subselectView;
        this.subselectAggregationService = subselectAggregationService;
        this.postLoad = postLoad;
    }

    public Viewable getSubselectView() { return subselectView; }
    public AggregationService getSubselectAggregationService() { return subselectAggregationService; }
    public StatementAgentInstancePostLoad getPostLoad() { return postLoad; }
}
