package com.espertech.esper.hqsvc.directory;

/**
 * Protocol state for the server-side subscription
 */
public enum ServerResourceState
{
    /**
     * Initial state of every new ServerResourceEntry.
     */
    UNSUBSCRIBED,
    SUBSCRIBED,
}
