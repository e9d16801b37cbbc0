/*
 * Holds an int number, an expression text and a statement name in a DebugEventQ bean. It is built
 * whole through the three-argument constructor, or empty and filled through setters.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventFilterSvcReverseBooleanExprQ implements DebugEventQ {
    /**
     * A primitive int, so an empty instance reports 0 here while the two strings report null.
     */
    private int num;
    private String expression;
    private String statementName;

    public DebugEventFilterSvcReverseBooleanExprQ(int num, String expression, String statementName) {
        this.num = num;
        this.expression = expression;
        this.statementName = statementName;
    }

    public DebugEventFilterSvcReverseBooleanExprQ() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getStatementName() {
        return statementName;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }
}
