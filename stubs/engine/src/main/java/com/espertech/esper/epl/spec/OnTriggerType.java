// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.spec;

/**
 * Kind of an on-trigger statement; the stand-in runs no on-trigger statements, so there are no constants.
 */
public enum OnTriggerType {
    ;

    public String getTextual() {
        return name().toLowerCase();
    }
}
