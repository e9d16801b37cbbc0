/*
 * Empty DebugEventA type that carries no data.
 */
package com.espertech.esper.eeutil.domain.debug.schedule;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventScheduleRemoveA implements DebugEventA {
}
