/*
 * Has no state; the class type alone is what an instance conveys.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventJoinCompositionQueryStrategyA implements DebugEventA
{
    public DebugEventJoinCompositionQueryStrategyA()
    {
    }
}
