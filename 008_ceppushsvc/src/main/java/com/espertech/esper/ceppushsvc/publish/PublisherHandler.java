package com.espertech.esper.ceppushsvc.publish;

/**
 * Interface for a publisher.
 */
public interface PublisherHandler
{
    /**
     * Destroy the handler.
     */
    public void destroy();
}
