/*
 * A field-free DebugEventA, so its class alone carries the information.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventPatternRootEvalFalseA implements DebugEventA {
    public DebugEventPatternRootEvalFalseA() {
    }
}
