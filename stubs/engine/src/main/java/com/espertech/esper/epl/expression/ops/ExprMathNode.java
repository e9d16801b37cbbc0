// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.ops;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.epl.expression.core.ExprEvaluatorContext;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeBase;

public class ExprMathNode extends ExprNodeBase {
    private final MathArithTypeEnum mathArithTypeEnum;

    public ExprMathNode(MathArithTypeEnum mathArithTypeEnum, ExprNode left, ExprNode right) {
        super(left, right);
        this.mathArithTypeEnum = mathArithTypeEnum;
    }

    public MathArithTypeEnum getMathArithTypeEnum() {
        return mathArithTypeEnum;
    }

    /**
     * Null if an operand is null. Adding to a string concatenates; whole numbers stay whole except
     * for division, which is in double.
     */
    public Object evaluate(EventBean[] eventsPerStream, boolean isNewData, ExprEvaluatorContext context) {
        Object left = evaluateChild(0, eventsPerStream, isNewData, context);
        Object right = evaluateChild(1, eventsPerStream, isNewData, context);
        if (left == null || right == null) {
            return null;
        }
        // Esper rejects a String operand while validating, because math needs numbers; this stub
        // joins the texts instead, so "a" + 1 gives "a1".
        if (mathArithTypeEnum == MathArithTypeEnum.ADD && (left instanceof String || right instanceof String)) {
            return left.toString() + right;
        }
        if (!(left instanceof Number) || !(right instanceof Number)) {
            throw new IllegalArgumentException("Operator '" + mathArithTypeEnum.getExpressionText() + "' requires numbers, received " + left.getClass().getSimpleName() + " and " + right.getClass().getSimpleName());
        }
        Number l = (Number) left;
        Number r = (Number) right;
        if (ExprRelationalOpNodeImpl.isWhole(l) && ExprRelationalOpNodeImpl.isWhole(r) && mathArithTypeEnum != MathArithTypeEnum.DIVIDE) {
            long a = l.longValue();
            long b = r.longValue();
            if (mathArithTypeEnum == MathArithTypeEnum.MODULO && b == 0) {
                return null;
            }
            long result = mathArithTypeEnum == MathArithTypeEnum.ADD ? a + b : mathArithTypeEnum == MathArithTypeEnum.SUBTRACT ? a - b : mathArithTypeEnum == MathArithTypeEnum.MULTIPLY ? a * b : a % b;
            return left instanceof Long || right instanceof Long ? (Object) result : (Object) (int) result;
        }
        // BigDecimal and BigInteger operands are computed in double here, whereas Esper computes
        // them as BigDecimal or BigInteger.
        double a = l.doubleValue();
        double b = r.doubleValue();
        switch (mathArithTypeEnum) {
            case ADD: return a + b;
            case SUBTRACT: return a - b;
            case MULTIPLY: return a * b;
            case DIVIDE: return a / b;
            default: return a % b;
        }
    }

    public String toString() {
        return childText(0) + " " + mathArithTypeEnum.getExpressionText() + " " + childText(1);
    }
}
