/*
 * Describes one statement for the statements XML. XMLMarshaller writes its fields in the order
 * name, epl, state, lastchange, pattern, type.
 */
package com.espertech.esper.jmx.agent.xml;

public class StatementDetailDesc {
    private String name;
    private String state;
    private String epl;
    /**
     * Written through Long.toString, so a value of 1700 appears as the text 1700. Like pattern and
     * type, only the constructor assigns it.
     */
    private long lastchange;
    private boolean pattern;
    private String type;

    public StatementDetailDesc(String name, String state, String epl, long lastChange, boolean pattern, String type) {
        this.name = name;
        this.state = state;
        this.epl = epl;
        this.lastchange = lastChange;
        this.pattern = pattern;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEpl() {
        return epl;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }

    public long getLastchange() {
        return lastchange;
    }

    public boolean isPattern() {
        return pattern;
    }

    public String getType() {
        return type;
    }
}
