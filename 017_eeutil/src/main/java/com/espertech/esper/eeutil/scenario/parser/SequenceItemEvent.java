/*
 * Sequence item that sends an event. It holds the target type name plus an ordered list of
 * property settings, each a constant or an expression that the compiler evaluates.
 */
package com.espertech.esper.eeutil.scenario.parser;

import java.util.List;

public class SequenceItemEvent extends SequenceItem
{
    private final String eventTypeName;
    private final List<SequenceItemEventProperty> properties;

    public SequenceItemEvent(int lineNum, String itemText, String eventTypeName, List<SequenceItemEventProperty> properties)
    {
        super(lineNum, itemText);
        this.eventTypeName = eventTypeName;
        this.properties = properties;
    }

    public String getEventTypeName()
    {
        return eventTypeName;
    }

    public List<SequenceItemEventProperty> getProperties()
    {
        return properties;
    }
}
