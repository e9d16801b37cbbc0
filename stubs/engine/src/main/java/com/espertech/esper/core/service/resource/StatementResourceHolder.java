// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service.resource;

import com.espertech.esper.core.context.factory.StatementAgentInstancePostLoad;
import com.espertech.esper.core.context.subselect.SubSelectStrategyHolder;
import com.espertech.esper.core.context.util.AgentInstanceContext;
import com.espertech.esper.epl.agg.service.AggregationService;
import com.espertech.esper.epl.expression.subquery.ExprSubselectNode;
import com.espertech.esper.pattern.EvalRootState;
import com.espertech.esper.view.Viewable;

import java.util.Collections;
import java.util.Map;

/** The runtime parts of one agent instance of a statement. */
public class StatementResourceHolder {
    private final AgentInstanceContext agentInstanceContext;
    private Viewable[] topViewables = new Viewable[0];
    private EvalRootState[] patternRoots = new EvalRootState[0];
    private AggregationService aggregationService;
    private StatementAgentInstancePostLoad postLoad;
    private Map<ExprSubselectNode, SubSelectStrategyHolder> subselectStrategies = Collections.emptyMap();

    public StatementResourceHolder(AgentInstanceContext agentInstanceContext) { this.agentInstanceContext = agentInstanceContext; }

    public AgentInstanceContext getAgentInstanceContext() { return agentInstanceContext; }
    public Viewable[] getTopViewables() { return topViewables; }
    public void setTopViewables(Viewable[] topViewables) { this.topViewables = topViewables; }
    public EvalRootState[] getPatternRoots() { return patternRoots; }
    public void setPatternRoots(EvalRootState[] patternRoots) { this.patternRoots = patternRoots; }
    public AggregationService getAggregationService() { return aggregationService; }
    public void setAggregationService(AggregationService aggregationService) { this.aggregationService = aggregationService; }
    public StatementAgentInstancePostLoad getPostLoad() { return postLoad; }
    public void setPostLoad(StatementAgentInstancePostLoad postLoad) { this.postLoad = postLoad; }
    public Map<ExprSubselectNode, SubSelectStrategyHolder> getSubselectStrategies() { return subselectStrategies; }
    public void setSubselectStrategies(Map<ExprSubselectNode, SubSelectStrategyHolder> subselectStrategies) { this.subselectStrategies = subselectStrategies; }
}
