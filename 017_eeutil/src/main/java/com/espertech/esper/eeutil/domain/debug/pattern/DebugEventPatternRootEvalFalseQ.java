/*
 * A DebugEventQ with no fields; only its type carries meaning.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventPatternRootEvalFalseQ implements DebugEventQ {
    public DebugEventPatternRootEvalFalseQ() {
    }
}
