/*
 * Wraps a single named window name as a DebugEventQ, given at construction or through
 * setNamedWindowName, with no check on empty strings.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventFilterActivationNamedWindowQ implements DebugEventQ {
    private String namedWindowName;

    public DebugEventFilterActivationNamedWindowQ(String namedWindowName) {
        this.namedWindowName = namedWindowName;
    }

    /**
     * namedWindowName is null until the setter runs.
     */
    public DebugEventFilterActivationNamedWindowQ() {

    }

    public String getNamedWindowName() {
        return namedWindowName;
    }

    public void setNamedWindowName(String namedWindowName) {
        this.namedWindowName = namedWindowName;
    }
}
