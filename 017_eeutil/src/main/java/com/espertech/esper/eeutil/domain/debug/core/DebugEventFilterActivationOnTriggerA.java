/*
 * Declares a DebugEventA without state; its class is the only information.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventFilterActivationOnTriggerA implements DebugEventA {
}
