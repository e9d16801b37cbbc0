/*
 * One property setting of an event item: the property name and a value that the compiler accepts
 * only as a constant or an expression.
 */
package com.espertech.esper.eeutil.scenario.parser;

public class SequenceItemEventProperty
{
    private final String propertyName;
    private final SequenceItemEventPropertyValue propertyValue;

    public SequenceItemEventProperty(String propertyName, SequenceItemEventPropertyValue propertyValue)
    {
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    public SequenceItemEventPropertyValue getPropertyValue()
    {
        return propertyValue;
    }
}
