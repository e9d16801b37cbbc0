/*
 * Sends byte payloads to one JMS topic through a session and producer that are created at
 * construction. The constructor connects at once. It opens a non-transacted, auto-acknowledge
 * session and creates the topic and a producer with non-persistent delivery. Any failure throws a
 * RuntimeException, after closing the session if it was already open. send reports failures only
 * in the log and returns, so callers get no error signal. disconnect closes the producer and then
 * the session, and throws if either close fails.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.jms.JMSConnectionContext;

import javax.jms.BytesMessage;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.Topic;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherJMSSender
{
    private static Log log = LogFactory.getLog(com.espertech.esper.ceppushsvc.publish.PublisherService.class);

    private Session session;
    private MessageProducer producer;
    private String topicName;

    public PublisherJMSSender(JMSConnectionContext jmsContext, String topicName)
    {
        this.topicName = topicName;
        connect(jmsContext, topicName);
    }

    public String getTopicName()
    {
        return topicName;
    }

    /**
     * Each step's JMSException is logged and the message dropped; a failure at any step skips the
     * later steps.
     */
    public void send(byte[] bytes)
    {
        // write out the event to a bytes message
        BytesMessage bytesMsg;
        try {
            bytesMsg = session.createBytesMessage();
        } catch (JMSException e) {
            String error = "Error creating bytes message: " + e.getMessage();
            log.error(error, e);
            return;
        }
        try {
            bytesMsg.writeBytes(bytes);
        } catch (JMSException e) {
            String error = "Error writing to bytes message: " + e.getMessage();
            log.error(error, e);
            return;
        }

        // send the message
        try {
            // Delivery mode was set to non-persistent once in connect and applies to every send.
            producer.send(bytesMsg);
        }
        catch (JMSException e) {
            String error = "Error sending bytes message: " + e.getMessage();
            log.error(error, e);
        }
    }

    private void connect(JMSConnectionContext jmsContext, String defaultDataTopic)
    {
        try {
            // The false argument means no transaction, so sends need no commit.
            session = jmsContext.getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
        } catch (JMSException e) {
            String error = "Error creating session: " + e.getMessage();
            log.error(error, e);
            throw new RuntimeException(error, e);
        }

        Topic topic;
        try
        {
            topic = session.createTopic(defaultDataTopic);
        }
        catch (JMSException e)
        {
            String error = "Error creating destination: " + e.getMessage();
            log.error(error, e);
            // The session is closed before rethrowing so that a sender which failed to build does
            // not leave it open.
            closeSessionQuietly();
            throw new RuntimeException(error, e);
        }

        try
        {
            producer = session.createProducer(topic);
            producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
        }
        catch (JMSException e)
        {
            String error = "Error creating producer: " + e.getMessage();
            log.error(error, e);
            closeSessionQuietly();
            throw new RuntimeException(error, e);
        }
    }

    /**
     * Logs a close failure instead of throwing, so the constructor rethrows the original creation
     * error.
     */
    private void closeSessionQuietly()
    {
        try {
            session.close();
        } catch (JMSException ex) {
            log.error("Error closing session: " + ex.getMessage(), ex);
        }
    }

    public void disconnect()
    {
        // A null producer is skipped. A failure closing the producer throws before the session is
        // closed.
        if(producer != null)
        {
            try {
                producer.close();
            } catch (JMSException e) {
                String error = "Error closing producer: " + e.getMessage();
                log.error(error, e);
                throw new RuntimeException(error, e);
            }
            // Cleared so that a second disconnect does not close the producer again.
            producer = null;
        }
        if(session != null) {
            try {
                session.close();
            } catch (JMSException e) {
                String error = "Error closing session: " + e.getMessage();
                log.error(error, e);
                throw new RuntimeException(error, e);
            }
        }
    }
}
