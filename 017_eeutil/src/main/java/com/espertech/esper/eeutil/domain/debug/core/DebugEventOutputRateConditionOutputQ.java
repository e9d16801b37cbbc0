package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * output rate
 */
public class DebugEventOutputRateConditionOutputQ implements DebugEventQ {
}
