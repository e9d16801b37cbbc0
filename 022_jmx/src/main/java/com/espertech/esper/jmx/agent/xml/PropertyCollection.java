package com.espertech.esper.jmx.agent.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Properties of an event type; XStream reads the list as an implicit collection.
 */
public class PropertyCollection {
    private List<PropertyDesc> properties;

    public PropertyCollection(List<PropertyDesc> properties)
    {
        this.properties = properties;
    }

    public PropertyCollection(){}

    public List<PropertyDesc> getProperties()
    {
        if(properties == null) {
            properties = new ArrayList<PropertyDesc>();
        }
        return properties;
    }
}
