/*
 * Base of every parsed sequence item, holding its line number and text; the compiler dispatches by
 * subclass and uses both in error messages.
 */
package com.espertech.esper.eeutil.scenario.parser;

public abstract class SequenceItem
{
    private final int lineNum;
    private final String itemText;

    protected SequenceItem(int lineNum, String itemText)
    {
        this.lineNum = lineNum;
        this.itemText = itemText;
    }

    public int getLineNum()
    {
        return lineNum;
    }

    public String getItemText()
    {
        return itemText;
    }
}
