// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.ops;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.epl.expression.core.ExprEvaluatorContext;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeBase;

public class ExprOrNode extends ExprNodeBase {
    public ExprOrNode(ExprNode left, ExprNode right) {
        super(left, right);
    }

    /**
     * Three-valued: true if either side is true, else null if either is null.
     */
    public Object evaluate(EventBean[] eventsPerStream, boolean isNewData, ExprEvaluatorContext context) {
        Boolean left = (Boolean) evaluateChild(0, eventsPerStream, isNewData, context);
        if (left != null && left) {
            return true;
        }
        Boolean right = (Boolean) evaluateChild(1, eventsPerStream, isNewData, context);
        if (right != null && right) {
            return true;
        }
        return left == null || right == null ? null : false;
    }

    public String toString() {
        return childText(0) + " or " + childText(1);
    }
}
