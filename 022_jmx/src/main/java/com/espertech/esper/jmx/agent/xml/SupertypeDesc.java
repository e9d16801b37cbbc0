/*
 * Holds one supertype name, which XMLMarshaller writes as the name child of a supertype element.
 */
package com.espertech.esper.jmx.agent.xml;

public class SupertypeDesc {
    private String name;

    public SupertypeDesc(String supertype) {
        this.name = supertype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
