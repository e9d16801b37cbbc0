/*
 * Extends the publisher handler contract with a refresh call that is keyed by an activation id.
 */
package com.espertech.esper.ceppushsvc.publish;

public interface PublisherHandlerRefreshable extends PublisherHandler
{
    public void refresh(String activationId);
}
