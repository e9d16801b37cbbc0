package com.espertech.esper.eeutil.jms;

import java.util.Properties;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Connects to a JMS provider: looks up the connection factory under the object name in the JNDI
 * context that the properties describe, and opens a connection, not yet started.
 */
public class JMSConnectionContextFactory
{
    public static JMSConnectionContext getConnection(String objectName, Properties context) throws NamingException, JMSException
    {
        InitialContext initialContext = new InitialContext(context);
        try
        {
            ConnectionFactory factory = (ConnectionFactory) initialContext.lookup(objectName);
            Connection connection = factory.createConnection();
            return new JMSConnectionContext(connection);
        }
        finally
        {
            initialContext.close();
        }
    }
}
