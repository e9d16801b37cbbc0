/*
 * Holds a name fixed at construction and returns it as its destination.
 */
package com.espertech.esper.ceppushsvc.subscription;

public class SupportPublisher {
    private String name;

    public SupportPublisher(String name) {
        this.name = name;
    }

    public String getDestination() {
        return name;
    }

    public void destroy() {

    }
}
