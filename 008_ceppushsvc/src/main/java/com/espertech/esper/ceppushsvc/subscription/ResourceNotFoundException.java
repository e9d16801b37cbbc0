/*
 * Unchecked exception raised when a resource has no id or no registered entry.
 */
package com.espertech.esper.ceppushsvc.subscription;

public class ResourceNotFoundException extends RuntimeException
{
    public ResourceNotFoundException(String message)
    {
        super(message);
    }
}
