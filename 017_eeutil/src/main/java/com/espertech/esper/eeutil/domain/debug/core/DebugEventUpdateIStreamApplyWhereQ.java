/*
 * Marker DebugEventQ type with no fields or methods of its own.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventUpdateIStreamApplyWhereQ implements DebugEventQ
{
}
