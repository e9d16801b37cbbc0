// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.core;

public interface ExprNode {
    ExprEvaluator getExprEvaluator();

    /**
     * The sub-expressions, validated before this node.
     */
    default ExprNode[] getChildNodes() {
        return new ExprNode[0];
    }

    /**
     * Resolves names against the streams and services of the context.
     */
    default void validate(ExprValidationContext validationContext) throws ExprValidationException {
    }
}
