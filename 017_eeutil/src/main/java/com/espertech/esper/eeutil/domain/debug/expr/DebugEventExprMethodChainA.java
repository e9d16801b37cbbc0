/*
 * Implements DebugEventA and holds no state.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventExprMethodChainA implements DebugEventA {
}
