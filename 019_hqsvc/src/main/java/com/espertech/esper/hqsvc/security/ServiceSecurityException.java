/*
 * Checked exception for a failed authentication or a rejecting request filter; only the two-string
 * constructor records userName, and the cause constructor leaves it null.
 */
package com.espertech.esper.hqsvc.security;

public class ServiceSecurityException extends Exception
{
    private String userName;

    public ServiceSecurityException(String userName, String message)
    {
        super(message);
        this.userName = userName;
    }

    public ServiceSecurityException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
