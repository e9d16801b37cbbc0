/*
 * Describes a single-row method call as strings: a class name, a method name, a return type simple
 * name and parameter type names. It is a DebugEventQ bean that can be built whole or filled
 * through setters.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventExprPluginSingleRowQ implements DebugEventQ {
    private String className;
    private String methodName;
    private String returnTypeSimpleName;
    /**
     * Stored as given, not copied, in both the constructor and setParameterTypes, so later changes
     * to the caller's array show through getParameterTypes.
     */
    private String[] parameterTypes;

    public DebugEventExprPluginSingleRowQ(String className, String methodName, String returnTypeSimpleName, String[] parameterTypes) {
        this.className = className;
        this.methodName = methodName;
        this.returnTypeSimpleName = returnTypeSimpleName;
        this.parameterTypes = parameterTypes;
    }

    public DebugEventExprPluginSingleRowQ() {
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getReturnTypeSimpleName() {
        return returnTypeSimpleName;
    }

    public void setReturnTypeSimpleName(String returnTypeSimpleName) {
        this.returnTypeSimpleName = returnTypeSimpleName;
    }

    /**
     * Returns the held array itself, so a caller that writes into it changes this record.
     */
    public String[] getParameterTypes() {
        return parameterTypes;
    }

    public void setParameterTypes(String[] parameterTypes) {
        this.parameterTypes = parameterTypes;
    }
}
