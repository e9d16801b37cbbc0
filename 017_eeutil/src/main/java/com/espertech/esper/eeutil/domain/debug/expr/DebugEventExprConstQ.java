/*
 * Implements DebugEventQ and adds no fields or methods.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventExprConstQ implements DebugEventQ {
}
