// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.core;

import com.espertech.esper.client.EventBean;

public interface ExprEvaluator {
    Object evaluate(EventBean[] eventsPerStream, boolean isNewData, ExprEvaluatorContext context);
}
