/*
 * Unchecked exception raised when a session id is not in the directory.
 */
package com.espertech.esper.ceppushsvc.subscription;

public class SessionNotFoundException extends RuntimeException
{
    public SessionNotFoundException(String message)
    {
        super(message);
    }
}
