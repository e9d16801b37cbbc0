// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.core;

import com.espertech.esper.client.EventBean;

public class ExprConstantNode extends ExprNodeBase {
    private final Object value;
    private final String text;

    public ExprConstantNode(Object value, String text) {
        this.value = value;
        this.text = text;
    }

    public Object evaluate(EventBean[] eventsPerStream, boolean isNewData, ExprEvaluatorContext context) {
        return value;
    }

    public String toString() {
        return text;
    }
}
