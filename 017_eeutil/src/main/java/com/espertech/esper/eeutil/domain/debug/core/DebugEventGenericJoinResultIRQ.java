/*
 * Has no fields; the class type alone is what an instance of this DebugEventQ conveys.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventGenericJoinResultIRQ implements DebugEventQ
{
    public DebugEventGenericJoinResultIRQ()
    {
    }
}
