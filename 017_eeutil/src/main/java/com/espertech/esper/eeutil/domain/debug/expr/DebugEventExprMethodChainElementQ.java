/*
 * Records one numbered chain element with its method type and method name, as a bean implementing
 * DebugEventQ.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * One element of a method chain; DebugRenderHelper.renderMethodEval fills in its type and name.
 */
public class DebugEventExprMethodChainElementQ implements DebugEventQ {
    /**
     * A plain int, so an instance made by the no-arg constructor reports 0 until setNum is called.
     */
    private int num;
    private String methodType;
    private String methodName;

    /**
     * Sets only num; methodType and methodName stay null until their setters run.
     */
    public DebugEventExprMethodChainElementQ(int num) {
        this.num = num;
    }

    public DebugEventExprMethodChainElementQ() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMethodType() {
        return methodType;
    }

    public void setMethodType(String methodType) {
        this.methodType = methodType;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
}
