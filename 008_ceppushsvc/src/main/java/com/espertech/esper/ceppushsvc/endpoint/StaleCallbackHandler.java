/*
 * Reacts to a publisher's stale indication by logging it and asking the directory service to
 * remove subscriptions for the resource id given at construction.
 */
package com.espertech.esper.ceppushsvc.endpoint;

import com.espertech.esper.ceppushsvc.publish.PublisherStaleCallback;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StaleCallbackHandler implements PublisherStaleCallback
{
    private static Log log = LogFactory.getLog(StaleCallbackHandler.class);

    private PushApiServiceContext serviceContext;
    private int resourceId;

    public StaleCallbackHandler(PushApiServiceContext serviceContext, int resourceId)
    {
        this.serviceContext = serviceContext;
        this.resourceId = resourceId;
    }

    public void stale()
    {
        log.info("Handling stale indication for resource id " + resourceId);
        // The directory service is read from the context at call time rather than captured at
        // construction.
        serviceContext.getDirectoryService().removeSubscriptionsByResource(resourceId);
    }
}
