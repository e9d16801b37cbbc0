package com.espertech.esper.eeutil.scenario.parser;

import java.util.Map;

/**
 * Instruction to send an event of a configured type, built from its property values.
 */
public class InstructionCompiledSendEvent implements InstructionCompiled
{
    private final String typeName;
    private final Map<String, Object> properties;

    public InstructionCompiledSendEvent(String typeName, Map<String, Object> properties)
    {
        this.typeName = typeName;
        this.properties = properties;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public Map<String, Object> getProperties()
    {
        return properties;
    }
}
