package com.espertech.esper.jmx.agent.xml;

/**
 * Wraps a single statement name, written as its name element.
 */
public class StatementNameDesc {
    private String name;

    public StatementNameDesc(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
