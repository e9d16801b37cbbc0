/*
 * Exposes one boolean property, read through isIterateNow.
 */
package com.espertech.esper.eeutil.resource;

public interface LogicalResource {
    boolean isIterateNow();
}
