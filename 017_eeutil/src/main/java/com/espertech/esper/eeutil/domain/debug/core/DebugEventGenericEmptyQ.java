/*
 * Declares a DebugEventQ with no fields, identified purely by its class.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventGenericEmptyQ implements DebugEventQ {
}
