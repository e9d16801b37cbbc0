/*
 * Checked exception thrown by removeSequenceExecution when no execution matches.
 */
package com.espertech.esper.cepmgmtsvc.sim;

public class SequenceNotFoundException extends Exception
{
    public SequenceNotFoundException(String message)
    {
        super(message);
    }
}
