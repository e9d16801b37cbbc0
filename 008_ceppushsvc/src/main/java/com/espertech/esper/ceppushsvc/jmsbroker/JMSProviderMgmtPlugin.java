/*
 * Starts an embedded ActiveMQ broker when the plugin loader calls init, and stops it again in
 * destroy. init reads its settings from the context properties: broker type, connector URL,
 * optional data directory and JMX flag. The broker field links the two calls, so destroy only has
 * work to do after a successful init. Any failure while starting or stopping is logged and
 * rethrown as a RuntimeException.
 */
package com.espertech.esper.ceppushsvc.jmsbroker;

import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

import org.apache.activemq.broker.BrokerService;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * JMS Provider management plugin.
 */
public class JMSProviderMgmtPlugin implements PluginLoader
{
    private static Log log = LogFactory.getLog(JMSProviderMgmtPlugin.class);

    /**
     * The placeholder is matched in upper case here and in lower case on the next line, so
     * "${ESPEREE_BASE}" and "${esperee_base}" are both replaced; mixed-case spellings are not.
     */
    private static final String ESPEREE_BASE_REPLACE_STR = "${ESPEREE_BASE}".toUpperCase();
    private static final String ESPEREE_BASE_REPLACE_LOWER_STR = ESPEREE_BASE_REPLACE_STR.toLowerCase();

    private static final String BROKER_TYPE = "type";
    private static final String CONNECTOR_URL = "connectorURL";
    private static final String DATA_DIRECTORY = "dataDirectory";
    private static final String USE_JMX = "useJmx";

    private static final String APACHEACTIVEMQ = "ApacheActiveMQ";
    private BrokerService broker;

    public void init(PluginLoaderInitContext context)
    {
        String brokerType = context.getProperties().getProperty(BROKER_TYPE);
        // A missing type is accepted. Any other value must equal ApacheActiveMQ after trimming,
        // ignoring case.
        if (brokerType != null && !brokerType.trim().toUpperCase().equals(APACHEACTIVEMQ.toUpperCase()))
        {
            throw new RuntimeException("Broker type '" + brokerType + "' not supported");
        }

        String connectorURL = context.getProperties().getProperty(CONNECTOR_URL);
        if (connectorURL == null)
        {
            throw new RuntimeException("Required parameter '" + CONNECTOR_URL + "' is not provided");
        }

        String dataDirectory = context.getProperties().getProperty(DATA_DIRECTORY);
        if (dataDirectory != null && dataDirectory.contains(ESPEREE_BASE_REPLACE_STR))
        {
            // If the esperee.base system property is unset, the placeholder stays in the path
            // unchanged.
            if (System.getProperty("esperee.base") != null)
            {
                dataDirectory = dataDirectory.replace(ESPEREE_BASE_REPLACE_STR, System.getProperty("esperee.base"));
            }
        }
        if (dataDirectory != null && dataDirectory.contains(ESPEREE_BASE_REPLACE_LOWER_STR))
        {
            if (System.getProperty("esperee.base") != null)
            {
                dataDirectory = dataDirectory.replace(ESPEREE_BASE_REPLACE_LOWER_STR, System.getProperty("esperee.base"));
            }
        }

        // JMX stays on unless the property is present; parseBoolean turns any value other than
        // "true" (any case) into false.
        boolean useJmx = true;
        if (context.getProperties().getProperty(USE_JMX) != null)
        {
            useJmx = Boolean.parseBoolean(context.getProperties().getProperty(USE_JMX));
        }

        log.info("Using data directory '" + dataDirectory + "'");

        broker = new BrokerService();
        try
        {
            // With no shutdown hook, the broker only stops when destroy is called.
            broker.setUseShutdownHook(false);
            // Messages stored from an earlier run are discarded, so each start begins with an
            // empty store.
            broker.setDeleteAllMessagesOnStartup(true);
            if (dataDirectory != null)
            {
                broker.setDataDirectory(dataDirectory);
            }
            broker.addConnector(connectorURL);
            broker.setUseJmx(useJmx);
            broker.start();
        }
        catch (Exception e)
        {
            String message = "Error starting embedded JMS server: " + e.getMessage();
            log.error(message, e);
            throw new RuntimeException(message, e);
        }
    }

    public void postInitialize()
    {
    }

    public void destroy()
    {
        try
        {
            if (broker != null)
            {
                // Stored messages are deleted before stopping, so nothing is carried over to the
                // next start.
                broker.deleteAllMessages();
                broker.stop();
                broker.waitUntilStopped();
            }
            broker = null;
        }
        catch (Exception e)
        {
            String message = "Error stopping embedded JMS server: " + e.getMessage();
            log.error(message, e);
            throw new RuntimeException(message, e);
        }

    }
}
