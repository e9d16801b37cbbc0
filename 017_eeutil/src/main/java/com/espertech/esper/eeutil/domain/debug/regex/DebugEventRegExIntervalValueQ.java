/*
 * Holds one expression String as a DebugEventQ; there is no setter, so it is fixed at construction
 * and stays null after the no-argument constructor.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventRegExIntervalValueQ implements DebugEventQ
{
    private String expression;

    public DebugEventRegExIntervalValueQ() {
    }

    public DebugEventRegExIntervalValueQ(String expression) {
        this.expression = expression;
    }

    public String getExpression() {
        return expression;
    }
}
