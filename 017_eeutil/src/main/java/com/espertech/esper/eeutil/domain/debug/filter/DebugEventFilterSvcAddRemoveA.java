/*
 * Carries no data; as a DebugEventA with no fields, only its type matters.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventFilterSvcAddRemoveA implements DebugEventA {
    public DebugEventFilterSvcAddRemoveA() {
    }
}
