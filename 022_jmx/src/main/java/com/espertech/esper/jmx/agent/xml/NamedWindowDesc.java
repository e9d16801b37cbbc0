/*
 * Describes one named window for marshalling: its name, EPL text, statement name, event count and
 * property collection. XMLMarshaller writes it as a namedwindow element.
 */
package com.espertech.esper.jmx.agent.xml;

public class NamedWindowDesc {
    private String name;
    /**
     * Written by XMLMarshaller through Long.toString, so a count of 1500 appears as the text 1500.
     */
    private long count;
    private String epl;
    private String statementname;
    /**
     * XMLMarshaller reads this collection's list directly, so it must be non-null whenever the
     * window is marshalled.
     */
    private PropertyCollection properties;

    public NamedWindowDesc(String name, long eventCount, String epl, String statementName, PropertyCollection properties)
    {
        this.name = name;
        this.count = eventCount;
        this.epl = epl;
        this.statementname = statementName;
        this.properties = properties;
    }

    public NamedWindowDesc(){}

    public long getCount()
    {
        return count;
    }

    public String getEpl()
    {
        return epl;
    }

    public String getStatementname()
    {
        return statementname;
    }

    public PropertyCollection getProperties()
    {
        return properties;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }

    public void setStatementname(String statementname) {
        this.statementname = statementname;
    }

    public void setProperties(PropertyCollection properties) {
        this.properties = properties;
    }
}
