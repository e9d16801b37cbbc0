/*
 * Implements DebugEventA with no fields or methods of its own.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventRegExOutA implements DebugEventA
{
}
