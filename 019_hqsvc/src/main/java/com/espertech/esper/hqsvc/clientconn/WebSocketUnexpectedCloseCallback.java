/*
 * Receives the client id when that client's bound socket closes.
 */
package com.espertech.esper.hqsvc.clientconn;

public interface WebSocketUnexpectedCloseCallback
{
    public void handleClose(String clientId);
}
