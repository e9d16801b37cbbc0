package com.espertech.esper.eeutil.jms;

import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;

/**
 * An open JMS connection; hands out consumers of destinations by name.
 */
public class JMSConnectionContext
{
    private final Connection connection;

    public JMSConnectionContext(Connection connection)
    {
        this.connection = connection;
    }

    public Connection getConnection()
    {
        return connection;
    }

    public void start() throws JMSException
    {
        connection.start();
    }

    /**
     * Closes the connection, its sessions and consumers.
     */
    public void destroy()
    {
        try
        {
            connection.close();
        }
        catch (JMSException ex)
        {
            throw new RuntimeException("Error closing JMS connection: " + ex.getMessage(), ex);
        }
    }

    /**
     * Makes a consumer of the named topic, or queue when isTopic is false, in its own session.
     */
    public JMSConsumer getEventReader(String destinationName, boolean isTopic)
    {
        try
        {
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Destination destination = isTopic ? session.createTopic(destinationName) : session.createQueue(destinationName);
            MessageConsumer consumer = session.createConsumer(destination);
            return new JMSConsumer(consumer);
        }
        catch (JMSException ex)
        {
            throw new RuntimeException("Error creating consumer for destination '" + destinationName + "': " + ex.getMessage(), ex);
        }
    }
}
