// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.time;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.epl.expression.core.ExprEvaluatorContext;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeBase;

/**
 * A sum of parts such as "1 min 30 sec"; each part is a value and its unit in seconds.
 */
public class ExprTimePeriodImpl extends ExprNodeBase implements ExprTimePeriod {
    private final double[] secondsPerUnit;
    private final String[] unitTexts;

    public ExprTimePeriodImpl(ExprNode[] values, double[] secondsPerUnit, String[] unitTexts) {
        super(values);
        this.secondsPerUnit = secondsPerUnit;
        this.unitTexts = unitTexts;
    }

    public Double evaluateAsSeconds(EventBean[] eventsPerStream, boolean newData, ExprEvaluatorContext context) {
        double seconds = 0;
        for (int i = 0; i < secondsPerUnit.length; i++) {
            Object value = evaluateChild(i, eventsPerStream, newData, context);
            if (value == null) {
                return null;
            }
            seconds += ((Number) value).doubleValue() * secondsPerUnit[i];
        }
        return seconds;
    }

    public Object evaluate(EventBean[] eventsPerStream, boolean isNewData, ExprEvaluatorContext context) {
        return evaluateAsSeconds(eventsPerStream, isNewData, context);
    }

    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < unitTexts.length; i++) {
            text.append(i == 0 ? "" : " ").append(childText(i)).append(' ').append(unitTexts[i]);
        }
        return text.toString();
    }
}
