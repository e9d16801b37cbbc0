/*
 * Sequence item holding expression text for a numeric amount that is added as is to the current
 * time.
 */
package com.espertech.esper.eeutil.scenario.parser;

public class SequenceItemTimePlusExpression extends SequenceItem
{
    private String amount;

    public SequenceItemTimePlusExpression(int lineNum, String itemText, String amount)
    {
        super(lineNum, itemText);
        this.amount = amount;
    }

    public String getAmount()
    {
        return amount;
    }
}
