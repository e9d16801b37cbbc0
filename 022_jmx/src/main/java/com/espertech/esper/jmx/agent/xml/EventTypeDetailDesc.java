/*
 * Carries the full description of one event type: its name, underlying name, type descriptor,
 * supertypes, properties and associated statement names. XMLMarshaller reads each part to build an
 * eventtypedetail element, and XStreamUtil aliases that element back to this class.
 */
package com.espertech.esper.jmx.agent.xml;

public class EventTypeDetailDesc {
    private String name;
    private EventTypeDesc eventtype;
    private SupertypeCollection supertypes;
    private String underlyingname;

    private PropertyCollection properties;
    private StatementNameCollection statementnames;

    /**
     * Stores each argument as given. Nulls are accepted here, but XMLMarshaller dereferences the
     * properties, supertypes and statementnames collections and the eventtype descriptor, so all
     * four must be set before marshalling.
     */
    public EventTypeDetailDesc(String name, EventTypeDesc descriptor, SupertypeCollection supertypes, String underlyingname, PropertyCollection properties, StatementNameCollection statements)
    {
        this.name = name;
        this.eventtype = descriptor;
        this.supertypes = supertypes;
        this.underlyingname = underlyingname;
        this.properties = properties;
        this.statementnames = statements;
    }
    /**
     * No-argument constructor leaves every field null; XStreamUtil.main fills in only the
     * supertypes through a setter.
     */
    public EventTypeDetailDesc(){}

    public String getName() {
        return name;
    }

    public EventTypeDesc getEventtype() {
        return this.eventtype;
    }

    public void setEventtype(EventTypeDesc eventtype) {
        this.eventtype = eventtype;
    }

    public PropertyCollection getProperties() {
        return properties;
    }

    public void setProperties(PropertyCollection properties) {
        this.properties = properties;
    }

    public String getUnderlyingname() {
        return this.underlyingname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnderlyingname(String underlyingname) {
        this.underlyingname = underlyingname;
    }

    public SupertypeCollection getSupertypes() {
        return supertypes;
    }

    public void setSupertypes(SupertypeCollection supertypes) {
        this.supertypes = supertypes;
    }

    public StatementNameCollection getStatementnames() {
        return statementnames;
    }

    public void setStatementnames(StatementNameCollection statementnames) {
        this.statementnames = statementnames;
    }
}
