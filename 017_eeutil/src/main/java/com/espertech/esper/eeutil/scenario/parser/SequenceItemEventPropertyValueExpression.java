/*
 * Property value kept as expression text, which the instruction compiler compiles, validates and
 * evaluates against the current time.
 */
package com.espertech.esper.eeutil.scenario.parser;

public class SequenceItemEventPropertyValueExpression extends SequenceItemEventPropertyValue
{
    private final String expression;

    public SequenceItemEventPropertyValueExpression(String expression)
    {
        this.expression = expression;
    }

    public String getExpression()
    {
        return expression;
    }
}
