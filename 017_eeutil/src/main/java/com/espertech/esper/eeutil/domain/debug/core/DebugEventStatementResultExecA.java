/*
 * Marker DebugEventA type with no fields or methods of its own.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventStatementResultExecA implements DebugEventA
{
}
