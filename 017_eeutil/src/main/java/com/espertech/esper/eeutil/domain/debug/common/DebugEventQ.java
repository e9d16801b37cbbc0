/*
 * Declares no methods and serves only as a common type for implementers.
 */
package com.espertech.esper.eeutil.domain.debug.common;

public interface DebugEventQ {
}
