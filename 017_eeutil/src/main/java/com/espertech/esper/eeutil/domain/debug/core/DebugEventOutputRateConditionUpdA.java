package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * output rate
 */
public class DebugEventOutputRateConditionUpdA implements DebugEventA {
}
