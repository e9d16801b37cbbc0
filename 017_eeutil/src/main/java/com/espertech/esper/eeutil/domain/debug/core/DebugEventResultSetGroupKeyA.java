/*
 * Holds one group key as a plain Object whose type depends on the caller; it stays null until
 * setGroupKey or the one-argument constructor sets it.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * result set
 */
public class DebugEventResultSetGroupKeyA implements DebugEventA {
    private Object groupKey;

    public DebugEventResultSetGroupKeyA() {
    }

    public DebugEventResultSetGroupKeyA(Object groupKey) {
        this.groupKey = groupKey;
    }

    public Object getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(Object groupKey) {
        this.groupKey = groupKey;
    }
}
