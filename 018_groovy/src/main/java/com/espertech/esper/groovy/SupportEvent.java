/*
 * Holds one string id, set in the constructor and read through getId.
 */
package com.espertech.esper.groovy;

public class SupportEvent {
    private String id;

    public SupportEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
