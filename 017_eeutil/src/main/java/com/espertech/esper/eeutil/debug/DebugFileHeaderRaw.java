/*
 * A type with no state, registered with Kryo under id OFFSET+4.
 */
package com.espertech.esper.eeutil.debug;

public class DebugFileHeaderRaw {
}
