/*
 * A DebugEventQ without fields, so only its class matters.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventPatternRootQuitQ implements DebugEventQ {
    public DebugEventPatternRootQuitQ() {
    }
}
