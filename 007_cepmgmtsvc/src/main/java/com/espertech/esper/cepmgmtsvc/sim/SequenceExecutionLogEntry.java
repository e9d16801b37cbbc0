/*
 * Holds one log line as a millisecond timestamp and its text, both set only by the constructor.
 */
package com.espertech.esper.cepmgmtsvc.sim;

public class SequenceExecutionLogEntry
{
    private long date;
    private String text;

    public SequenceExecutionLogEntry(long date, String text)
    {
        this.date = date;
        this.text = text;
    }

    public long getDate()
    {
        return date;
    }

    public String getText()
    {
        return text;
    }
}
