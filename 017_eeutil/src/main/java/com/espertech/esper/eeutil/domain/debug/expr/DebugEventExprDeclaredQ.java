/*
 * A question record for a declared expression: its name, its text and its parameter names.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventExprDeclaredQ implements DebugEventQ {
    private String expressionName;
    private String expressionText;
    /**
     * The constructor keeps the caller's array, not a copy, so later changes to it show here. It
     * is null when the record is built without arguments.
     */
    private String[] parameterNames;

    public DebugEventExprDeclaredQ(String expressionName, String expressionText, String[] parameterNames) {
        this.expressionName = expressionName;
        this.expressionText = expressionText;
        this.parameterNames = parameterNames;
    }

    public DebugEventExprDeclaredQ() {
    }

    public String getExpressionName() {
        return expressionName;
    }

    public void setExpressionName(String expressionName) {
        this.expressionName = expressionName;
    }

    public String getExpressionText() {
        return expressionText;
    }

    public void setExpressionText(String expressionText) {
        this.expressionText = expressionText;
    }

    public String[] getParameterNames() {
        return parameterNames;
    }

    public void setParameterNames(String[] parameterNames) {
        this.parameterNames = parameterNames;
    }
}
