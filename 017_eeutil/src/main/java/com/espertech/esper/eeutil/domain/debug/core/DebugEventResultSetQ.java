package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

/**
 * result set
 */
public class DebugEventResultSetQ implements DebugEventQ {
}
