// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.core;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.core.service.StatementContext;
import com.espertech.esper.epl.core.StreamTypeService;
import com.espertech.esper.epl.core.StreamTypeServiceImpl;
import com.espertech.esper.epl.expression.baseagg.ExprAggregateNode;
import com.espertech.esper.epl.expression.prev.ExprPreviousNode;
import com.espertech.esper.epl.expression.prior.ExprPriorNode;
import com.espertech.esper.epl.expression.subquery.ExprSubselectNode;

public class ExprNodeUtility {
    /**
     * The expression text; nodes render themselves through toString.
     */
    public static String toExpressionStringMinPrecedenceSafe(ExprNode node) {
        return String.valueOf(node);
    }

    /**
     * Rejects what a plain expression may not hold: aggregations, subselects, prev and prior.
     */
    public static void validatePlainExpression(ExprNodeOrigin origin, String expressionText, ExprNode node) throws ExprValidationException {
        if (node instanceof ExprAggregateNode || node instanceof ExprSubselectNode || node instanceof ExprPreviousNode || node instanceof ExprPriorNode) {
            throw new ExprValidationException("Invalid " + origin.name().toLowerCase() + " expression '" + expressionText + "': aggregation functions, subqueries, prev and prior are not allowed here");
        }
        for (ExprNode child : node.getChildNodes()) {
            validatePlainExpression(origin, expressionText, child);
        }
    }

    /**
     * Validates the children, then the node itself, and returns the node.
     */
    public static ExprNode getValidatedSubtree(ExprNodeOrigin origin, ExprNode node, ExprValidationContext validationContext) throws ExprValidationException {
        for (ExprNode child : node.getChildNodes()) {
            getValidatedSubtree(origin, child, validationContext);
        }
        node.validate(validationContext);
        return node;
    }

    /**
     * Validates an expression that refers to no stream.
     */
    public static ExprNode validateSimpleGetSubtree(ExprNodeOrigin origin, ExprNode node, StatementContext statementContext, EventType optionalEventType, boolean allowBindingConsumption) throws ExprValidationException {
        StreamTypeService streams = optionalEventType == null ? null : new StreamTypeServiceImpl(optionalEventType, null, true, null);
        ExprValidationContext context = new ExprValidationContext(streams, null, null, null, null, null, null, null, statementContext == null ? null : statementContext.getStatementName(), -1, null, null, false, false, false, false, null, false);
        return getValidatedSubtree(origin, node, context);
    }

    /**
     * True when the filter evaluates to Boolean true.
     */
    public static boolean applyFilterExpression(ExprEvaluator filter, EventBean[] eventsPerStream, ExprEvaluatorContext context) {
        Object result = filter.evaluate(eventsPerStream, true, context);
        return Boolean.TRUE.equals(result);
    }
}
