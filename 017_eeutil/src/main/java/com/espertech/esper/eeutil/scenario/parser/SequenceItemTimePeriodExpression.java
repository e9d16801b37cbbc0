/*
 * Sequence item holding time-period expression text, which is evaluated in seconds and converted
 * to milliseconds to advance the current time.
 */
package com.espertech.esper.eeutil.scenario.parser;

public class SequenceItemTimePeriodExpression extends SequenceItem
{
    private String timePeriod;

    public SequenceItemTimePeriodExpression(int lineNum, String itemText, String timePeriod)
    {
        super(lineNum, itemText);
        this.timePeriod = timePeriod;
    }

    public String getTimePeriod()
    {
        return timePeriod;
    }
}
