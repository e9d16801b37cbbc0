// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.core;

import com.espertech.esper.epl.expression.core.ExprNode;

public class OrderByElement {
    private final ExprNode exprNode;
    private final boolean descending;

    public OrderByElement(ExprNode exprNode, boolean descending) {
        this.exprNode = exprNode;
        this.descending = descending;
    }

    public ExprNode getExprNode() {
        return exprNode;
    }

    public boolean isDescending() {
        return descending;
    }
}
