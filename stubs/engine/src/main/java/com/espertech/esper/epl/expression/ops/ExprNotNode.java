// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.ops;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.epl.expression.core.ExprEvaluatorContext;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeBase;

public class ExprNotNode extends ExprNodeBase {
    public ExprNotNode(ExprNode child) {
        super(child);
    }

    public Object evaluate(EventBean[] eventsPerStream, boolean isNewData, ExprEvaluatorContext context) {
        Boolean value = (Boolean) evaluateChild(0, eventsPerStream, isNewData, context);
        return value == null ? null : !value;
    }

    public String toString() {
        return "not " + childText(0);
    }
}
