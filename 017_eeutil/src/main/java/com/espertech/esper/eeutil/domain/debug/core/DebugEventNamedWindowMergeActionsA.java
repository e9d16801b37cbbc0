package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * named window
 */
public class DebugEventNamedWindowMergeActionsA implements DebugEventA {
}
