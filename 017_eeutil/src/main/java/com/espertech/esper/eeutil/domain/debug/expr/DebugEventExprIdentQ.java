/*
 * Holds a single name string in a bean that implements DebugEventQ. It is built either with the
 * name or empty, and then filled through setName.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventExprIdentQ implements DebugEventQ {
    private String name;

    public DebugEventExprIdentQ(String name) {
        this.name = name;
    }

    public DebugEventExprIdentQ() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
