/*
 * Marker type with no methods; implementers share only this type.
 */
package com.espertech.esper.eeutil.domain.debug.common;

public interface DebugEventA {
}
