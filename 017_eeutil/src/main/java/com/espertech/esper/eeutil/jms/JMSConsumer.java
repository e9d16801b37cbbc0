package com.espertech.esper.eeutil.jms;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;

/**
 * A consumer of one destination.
 */
public class JMSConsumer
{
    private final MessageConsumer consumer;

    public JMSConsumer(MessageConsumer consumer)
    {
        this.consumer = consumer;
    }

    /**
     * Messages arriving from now on go to the listener.
     */
    public void setListener(MessageListener listener)
    {
        try
        {
            consumer.setMessageListener(listener);
        }
        catch (JMSException ex)
        {
            throw new RuntimeException("Error setting message listener: " + ex.getMessage(), ex);
        }
    }
}
