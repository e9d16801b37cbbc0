package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * split-stream
 */
public class DebugEventSplitStreamRouteA implements DebugEventA {
}
