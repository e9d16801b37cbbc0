package com.espertech.esper.hqsvc.conn;

/**
 * Callback to indicate that a session at an endpoint is no longer usable.
 */
public interface SessionDeadCallback
{
    /**
     * Called to indicate the session is dead.
     *
     * @param endpoint for which the session is dead
     */
    public void endpointDead(String endpoint);
}
