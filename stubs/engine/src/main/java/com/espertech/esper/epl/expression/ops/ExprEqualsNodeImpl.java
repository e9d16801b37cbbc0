// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.ops;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.epl.expression.core.ExprEvaluatorContext;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeBase;

/**
 * Equals or not-equals; the "is" form treats two nulls as equal, the other form gives null for a null operand.
 */
public class ExprEqualsNodeImpl extends ExprNodeBase {
    private final boolean isNotEquals;
    private final boolean isIs;

    public ExprEqualsNodeImpl(boolean isNotEquals, boolean isIs, ExprNode left, ExprNode right) {
        super(left, right);
        this.isNotEquals = isNotEquals;
        this.isIs = isIs;
    }

    public Object evaluate(EventBean[] eventsPerStream, boolean isNewData, ExprEvaluatorContext context) {
        Object left = evaluateChild(0, eventsPerStream, isNewData, context);
        Object right = evaluateChild(1, eventsPerStream, isNewData, context);
        boolean equal;
        if (left == null || right == null) {
            if (!isIs) {
                return null;
            }
            equal = left == right;
        }
        else if (left instanceof Number && right instanceof Number) {
            equal = ExprRelationalOpNodeImpl.compare(left, right) == 0;
        }
        else {
            equal = left.equals(right);
        }
        return equal != isNotEquals;
    }

    public String toString() {
        String op = isIs ? (isNotEquals ? "is not" : "is") : (isNotEquals ? "!=" : "=");
        return childText(0) + " " + op + " " + childText(1);
    }
}
