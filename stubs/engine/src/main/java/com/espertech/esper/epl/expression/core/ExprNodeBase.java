// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.core;

import com.espertech.esper.client.EventBean;

/**
 * A node of the stand-in's expression language that evaluates itself.
 */
public abstract class ExprNodeBase implements ExprNode, ExprEvaluator {
    private final ExprNode[] childNodes;

    protected ExprNodeBase(ExprNode... childNodes) {
        this.childNodes = childNodes;
    }

    public ExprNode[] getChildNodes() {
        return childNodes;
    }

    public ExprEvaluator getExprEvaluator() {
        return this;
    }

    protected Object evaluateChild(int index, EventBean[] eventsPerStream, boolean isNewData, ExprEvaluatorContext context) {
        return childNodes[index].getExprEvaluator().evaluate(eventsPerStream, isNewData, context);
    }

    /**
     * The child's text, in parentheses when it is an operator.
     */
    protected String childText(int index) {
        ExprNode child = childNodes[index];
        return child.getChildNodes().length > 0 ? "(" + child + ")" : child.toString();
    }
}
