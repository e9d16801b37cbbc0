/*
 * Empty DebugEventQ type that carries no fields.
 */
package com.espertech.esper.eeutil.domain.debug.schedule;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventScheduleRemoveQ implements DebugEventQ {
}
