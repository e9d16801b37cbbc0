/*
 * Checked exception that EventletXMLUtil throws when eventlet XML cannot be read or written,
 * optionally carrying the underlying cause.
 */
package com.espertech.esper.hqsvc.util;

public class EventletXMLException extends Exception
{
    public EventletXMLException(String message)
    {
        super(message);
    }

    public EventletXMLException(String message, Throwable throwable)
    {
        super(message, throwable);
    }
}
