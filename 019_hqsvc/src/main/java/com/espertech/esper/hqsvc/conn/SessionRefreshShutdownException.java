/*
 * ServerConnectionException subtype that getAssertSession throws once the service is shut down.
 */
package com.espertech.esper.hqsvc.conn;

public class SessionRefreshShutdownException extends ServerConnectionException
{
    public SessionRefreshShutdownException(String message) {
        super(message);
    }
}
