/*
 * Property value used as given, with no compiling or evaluation, when the event instruction is
 * compiled.
 */
package com.espertech.esper.eeutil.scenario.parser;

public class SequenceItemEventPropertyValueConstant extends SequenceItemEventPropertyValue
{
    private final Object constant;

    public SequenceItemEventPropertyValueConstant(Object constant)
    {
        this.constant = constant;
    }

    public Object getConstant()
    {
        return constant;
    }

}
