/*
 * Checked exception carrying every validation problem found. The message is the first problem's
 * text, and getItems holds them all.
 */
package com.espertech.esper.cepmgmtsvc.sim;

import java.util.List;

public class SequenceValidationException extends Exception
{
    private List<SequenceValidationExceptionItem> items;

    public SequenceValidationException(String message, List<SequenceValidationExceptionItem> items)
    {
        super(message);
        this.items = items;
    }

    public List<SequenceValidationExceptionItem> getItems()
    {
        return items;
    }
}
