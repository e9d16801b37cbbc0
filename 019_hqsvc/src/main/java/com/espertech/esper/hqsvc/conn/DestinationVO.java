/*
 * Receives JMS byte messages for one endpoint, decodes each body into event messages through the
 * endpoint's type mapping, and passes them to the publisher service for fan-out. Reading, decoding
 * and publishing each catch their own failure, log it and stop work on that message. The finally
 * block acknowledges the message once the try block ends, so a message that failed to read, decode
 * or publish is still acknowledged and not processed again by this listener.
 */
package com.espertech.esper.hqsvc.conn;

import com.espertech.esper.eeutil.domain.message.EventMessageBase;
import com.espertech.esper.eeutil.io.TypeMappingImpl;
import com.espertech.esper.eeutil.publish.PublisherHelper;
import com.espertech.esper.hqsvc.forward.PublisherService;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DestinationVO implements MessageListener
{
    private static Log log = LogFactory.getLog(DestinationVO.class);

    private final String endpoint;
    private final PublisherService publisherService;
    /**
     * Owned by ServerConnectionVO and shared by all its destinations, so types it registers later
     * apply to messages decoded after that.
     */
    private final TypeMappingImpl typeMappingImpl;

    public DestinationVO(String endpoint, PublisherService publisherService, TypeMappingImpl typeMappingImpl)
    {
        this.endpoint = endpoint;
        this.publisherService = publisherService;
        this.typeMappingImpl = typeMappingImpl;
    }

    public void onMessage(Message message)
    {
        try
        {
            BytesMessage bytesMsg = (BytesMessage) message;

            byte[] bytes;
            try
            {
                if (log.isDebugEnabled())
                {
                    log.debug("Processing message " + message.getJMSMessageID());
                }
                // The array is sized from the reported body length, so a single readBytes call
                // fills it with the whole body.
                bytes = new byte[(int) bytesMsg.getBodyLength()];
                bytesMsg.readBytes(bytes);
            }
            catch (JMSException e)
            {
                log.error("Error getting byte message body: " + e.getMessage(), e);
                // Returning here still runs the finally block, so the unreadable message is
                // acknowledged.
                return;
            }

            EventMessageBase[] messages;
            try
            {
                // Only RuntimeException is caught, so a decode failure is logged and the message
                // is dropped, but acknowledged.
                messages = PublisherHelper.unmarshal(bytes, typeMappingImpl);
            }
            catch (RuntimeException e)
            {
                log.error("Error unmarshalling message: " + e.getMessage(), e);
                return;
            }

            try
            {
                if (log.isDebugEnabled())
                {
                    log.debug("Starting fan-out for message " + message.getJMSMessageID());
                }
                publisherService.onMessage(endpoint, messages);
                if (log.isDebugEnabled())
                {
                    log.debug("Completed fan-out for message " + message.getJMSMessageID());
                }
            }
            catch (Throwable t)
            {
                log.error("Error processing message: " + t.getMessage(), t);
            }
        }
        finally
        {
            try
            {
                // Acknowledgement failures are only logged.
                message.acknowledge();
            }
            catch (JMSException e)
            {
                log.error("Failed to ack message: " + e.getMessage(), e);
            }
        }
    }

    /**
     * Called from ServerConnectionVO.close for each listener, and does nothing here.
     */
    public void destroy()
    {
    }
}
