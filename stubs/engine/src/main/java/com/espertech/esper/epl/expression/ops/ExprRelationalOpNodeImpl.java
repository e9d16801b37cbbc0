// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.ops;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.epl.expression.core.ExprEvaluatorContext;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeBase;

public class ExprRelationalOpNodeImpl extends ExprNodeBase {
    private final String operator;

    /**
     * @param operator one of &lt;, &lt;=, &gt;, &gt;=
     */
    public ExprRelationalOpNodeImpl(String operator, ExprNode left, ExprNode right) {
        super(left, right);
        this.operator = operator;
    }

    public Object evaluate(EventBean[] eventsPerStream, boolean isNewData, ExprEvaluatorContext context) {
        Object left = evaluateChild(0, eventsPerStream, isNewData, context);
        Object right = evaluateChild(1, eventsPerStream, isNewData, context);
        if (left == null || right == null) {
            return null;
        }
        int cmp = compare(left, right);
        switch (operator) {
            case "<": return cmp < 0;
            case "<=": return cmp <= 0;
            case ">": return cmp > 0;
            // Any operator text other than the three above counts as >= here; Esper's node takes a
            // RelationalOpEnum rather than a string.
            default: return cmp >= 0;
        }
    }

    static boolean isWhole(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    /**
     * Numbers compare by value whatever their class; other values must be comparable to each other.
     */
    @SuppressWarnings("unchecked")
    static int compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            Number l = (Number) left;
            Number r = (Number) right;
            return isWhole(l) && isWhole(r) ? Long.compare(l.longValue(), r.longValue()) : Double.compare(l.doubleValue(), r.doubleValue());
        }
        if (left instanceof Comparable && left.getClass().isInstance(right)) {
            return ((Comparable<Object>) left).compareTo(right);
        }
        throw new IllegalArgumentException("Cannot compare " + left.getClass().getSimpleName() + " and " + right.getClass().getSimpleName());
    }

    public String toString() {
        return childText(0) + " " + operator + " " + childText(1);
    }
}
