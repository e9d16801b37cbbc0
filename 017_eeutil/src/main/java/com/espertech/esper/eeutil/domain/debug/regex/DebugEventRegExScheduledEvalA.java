package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * Has no fields, so an instance carries nothing beyond its type.
 */
public class DebugEventRegExScheduledEvalA implements DebugEventA
{
}
