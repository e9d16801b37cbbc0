/*
 * Checked exception thrown when an endpoint lacks JMS or REST configuration.
 */
package com.espertech.esper.hqsvc.conn;

public class ServerConnectionException extends Exception
{
    public ServerConnectionException(String message)
    {
        super(message);
    }
}
