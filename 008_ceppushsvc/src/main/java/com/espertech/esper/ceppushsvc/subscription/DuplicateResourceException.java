/*
 * Unchecked exception raised when an already active resource is registered again.
 */
package com.espertech.esper.ceppushsvc.subscription;

public class DuplicateResourceException extends RuntimeException
{
    public DuplicateResourceException(String message)
    {
        super(message);
    }
}
