/*
 * Sequence item setting the time to an absolute date-time string, which the compiler parses with
 * the pattern yyyy-MM-dd HH:mm:ss.SSS.
 */
package com.espertech.esper.eeutil.scenario.parser;

public class SequenceItemTimeAssignment extends SequenceItem
{
    private final String dateTimeString;

    public SequenceItemTimeAssignment(int lineNum, String itemText, String dateTimeString)
    {
        super(lineNum, itemText);
        this.dateTimeString = dateTimeString;
    }

    public String getDateTimeString()
    {
        return dateTimeString;
    }
}
