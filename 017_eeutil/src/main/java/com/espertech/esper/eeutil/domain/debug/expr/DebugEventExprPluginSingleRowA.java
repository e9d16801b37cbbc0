/*
 * Value record that keeps its Object result in DebugEventExprValueBaseA.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprPluginSingleRowA extends DebugEventExprValueBaseA {

    public DebugEventExprPluginSingleRowA(Object result) {
        super(result);
    }

    public DebugEventExprPluginSingleRowA() {
    }
}
