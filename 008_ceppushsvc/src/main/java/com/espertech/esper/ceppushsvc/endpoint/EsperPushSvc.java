/*
 * Owns the JMS connection context and publisher service handed over by the endpoint, and releases
 * both in destroy.
 */
package com.espertech.esper.ceppushsvc.endpoint;

import com.espertech.esper.ceppushsvc.publish.PublisherService;
import com.espertech.esper.eeutil.jms.JMSConnectionContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EsperPushSvc
{
	private static Log log = LogFactory.getLog(EsperPushSvc.class);

    private JMSConnectionContext connContext;
    private PublisherService publisherService;

	public EsperPushSvc(JMSConnectionContext connContext, PublisherService publisherService)
	{
        this.connContext = connContext;
        this.publisherService = publisherService;
	}

	/**
	 * Destroy: release resources
	 */
	public void destroy()
	{
        // Each resource is released in its own try block, so a RuntimeException from the
        // connection context is logged and the publisher service is still destroyed. A field is
        // nulled only after its destroy returns, so a repeated call skips what was already
        // released.
        try
        {
            if (connContext != null)
            {
                connContext.destroy();
            }
            connContext = null;
        }
        catch (RuntimeException ex)
        {
            String message = "Error destroying control bus connection";
            log.error(message, ex);
        }

        try
        {
            if (publisherService != null)
            {
                publisherService.destroy();
            }
            publisherService = null;
        }
        catch (RuntimeException ex)
        {
            String message = "Error destroying control bus connection";
            log.error(message, ex);
        }
    }
}
