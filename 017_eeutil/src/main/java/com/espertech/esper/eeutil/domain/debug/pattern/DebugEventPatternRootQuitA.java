/*
 * A DebugEventA with no fields; the type itself is the record.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventPatternRootQuitA implements DebugEventA {
    public DebugEventPatternRootQuitA() {
    }
}
