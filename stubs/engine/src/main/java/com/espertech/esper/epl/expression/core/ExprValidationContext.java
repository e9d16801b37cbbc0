// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.core;

import com.espertech.esper.epl.core.MethodResolutionService;
import com.espertech.esper.epl.core.StreamTypeService;
import com.espertech.esper.epl.variable.VariableService;
import com.espertech.esper.event.EventAdapterService;
import com.espertech.esper.schedule.TimeProvider;

/**
 * What expression validation resolves names against. The stand-in keeps the streams, services and
 * statement name; the other constructor arguments are accepted and not used.
 */
public class ExprValidationContext {
    private final StreamTypeService streamTypeService;
    private final MethodResolutionService methodResolutionService;
    private final VariableService variableService;
    private final EventAdapterService eventAdapterService;
    private final String statementName;

    /**
     * Esper's own class also keeps the other arguments and offers getters for them, such as
     * getTimeProvider, getTableService and getStatementId; this stub has getters only for the five
     * fields above.
     */
    public ExprValidationContext(StreamTypeService streamTypeService, MethodResolutionService methodResolutionService, Object viewResourceDelegate, TimeProvider timeProvider,
                                 VariableService variableService, Object exprEvaluatorContext, Object tableService, EventAdapterService eventAdapterService,
                                 String statementName, int statementId, Object annotations, Object contextDescriptor,
                                 boolean disablePropertyExpressionEventCollCache, boolean allowRollupFunctions, boolean allowBindingConsumption, boolean isUnidirectionalJoin,
                                 Object intoTableName, boolean isFilterExpression) {
        this.streamTypeService = streamTypeService;
        this.methodResolutionService = methodResolutionService;
        this.variableService = variableService;
        this.eventAdapterService = eventAdapterService;
        this.statementName = statementName;
    }

    public StreamTypeService getStreamTypeService() {
        return streamTypeService;
    }

    public MethodResolutionService getMethodResolutionService() {
        return methodResolutionService;
    }

    public VariableService getVariableService() {
        return variableService;
    }

    public EventAdapterService getEventAdapterService() {
        return eventAdapterService;
    }

    public String getStatementName() {
        return statementName;
    }
}
