/*
 * Holds the settings that JMXEndpoint.start() reads and builds them from a Properties object.
 * load() treats null as empty, then parse() reads each key with its default, warns about unknown
 * keys, and chooses the connector type. That is the platform MBean server unless
 * use-platform-mbean-server is false, in which case it is an RMI registry configuration with a
 * port and a service URL. Integer and Boolean values stored in the Properties are honored as well
 * as strings, and any parse failure is rethrown as a ConfigurationException.
 */
package com.espertech.esper.jmx.client;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Configuration for starting a JMX connector.
 */
public class JMXEndpointConfiguration
{
    private static Log log = LogFactory.getLog(JMXEndpointConfiguration.class);

    /**
     * Determines the port that the RMI registry publishes or listens on.
     */
    public static final String RMI_REGISTRY_PORT = "rmi-registry-port";

    /**
     * The service URL for connecting to the RMI connector server(port).
     */
    public static final String SERVICE_URL = "service-url";

    /**
     * True to use the platform mbean server, false to create a custom mbean server.
     */
    public static final String USE_PLATFORM_MBEAN_SERVER = "use-platform-mbean-server";

    /**
     * Domain name for a custom mbean server.
     */
    public static final String DOMAIN_NAME = "domain-name";

    /**
     * Number of threads for notifications.
     */
    public static final String NUM_NOTIFICATION_THREADS = "num-notification-threads";

    /**
     * Indicate whether to create named window mbeans.
     */
    public static final String CREATE_NAMED_WINDOW_MBEAN = "create-named-window-mbean";

    /**
     * Indicates to create mbeans for each statement listener.
     */
    public static final String CREATE_LISTENER_MBEAN = "create-stmt-listener-mbean";

    /**
     * Indicates to create mbeans for each statement.
     */
    public static final String CREATE_STATEMENT_MBEAN = "create-stmt-mbean";

    /**
     * Server management only flag.
     */
    public static final String SERVER_MANAGMEMT_ONLY = "server-mgmt-only";

    /**
     * Used only to warn about unrecognized keys; an unknown key never makes loading fail.
     */
    private static final Set<String> KNOWN_PROPERTIES = new HashSet<String>();

    static
    {
        KNOWN_PROPERTIES.add(RMI_REGISTRY_PORT);
        KNOWN_PROPERTIES.add(SERVICE_URL);
        KNOWN_PROPERTIES.add(USE_PLATFORM_MBEAN_SERVER);
        KNOWN_PROPERTIES.add(DOMAIN_NAME);
        KNOWN_PROPERTIES.add(NUM_NOTIFICATION_THREADS);
        KNOWN_PROPERTIES.add(CREATE_NAMED_WINDOW_MBEAN);
        KNOWN_PROPERTIES.add(CREATE_LISTENER_MBEAN);
        KNOWN_PROPERTIES.add(CREATE_STATEMENT_MBEAN);
        KNOWN_PROPERTIES.add(SERVER_MANAGMEMT_ONLY);
    }

    /**
     * Statement and named window mbeans are on by default and listener mbeans are off; parse()
     * applies the same defaults for missing keys.
     */
    private boolean createStmtMBean = true;
    private boolean createStmtListenerMBean = false;
    private boolean createNamedWindowMBean = true;

    private String customMBeanServerDomain;
    private int numNotificationThreads = 1;
    /**
     * A fresh instance targets the platform MBean server; start() only takes its RMI branch when
     * this is replaced.
     */
    private ConnectorConfig connectorConfiguration = new ConnectorConfigPlatform();

    public int getNumNotificationThreads()
    {
        return numNotificationThreads;
    }

    public void setNumNotificationThreads(int numNotificationThreads)
    {
        this.numNotificationThreads = numNotificationThreads;
    }

    public boolean isCreateStmtListenerMBean()
    {
        return createStmtListenerMBean;
    }

    public void setCreateStmtListenerMBean(boolean createStmtListenerMBean)
    {
        this.createStmtListenerMBean = createStmtListenerMBean;
    }

    public boolean isCreateNamedWindowMBean()
    {
        return createNamedWindowMBean;
    }

    public void setCreateNamedWindowMBean(boolean createNamedWindowMBean)
    {
        this.createNamedWindowMBean = createNamedWindowMBean;
    }

    public String getCustomMBeanServerDomain()
    {
        return customMBeanServerDomain;
    }

    public void setCustomMBeanServerDomain(String customMBeanServerDomain)
    {
        this.customMBeanServerDomain = customMBeanServerDomain;
    }

    public ConnectorConfig getConnectorConfiguration()
    {
        return connectorConfiguration;
    }

    public void setConnectorConfiguration(ConnectorConfig connectorConfiguration)
    {
        this.connectorConfiguration = connectorConfiguration;
    }

    public boolean isCreateStmtMBean()
    {
        return createStmtMBean;
    }

    public void setCreateStmtMBean(boolean createStmtMBean)
    {
        this.createStmtMBean = createStmtMBean;
    }

    /**
     * Resolve properties from a properties instance. A null properties
     * instance is treated as empty.
     * @param properties to resolve properties for
     * @return configuration based on properties.
     * @throws ConfigurationException to indicate invalid settings encountered
     */
    public static JMXEndpointConfiguration load(Properties properties) throws ConfigurationException
    {
        Properties configuration = properties;
        if (configuration == null)
        {
            configuration = new Properties();
        }

        // Any exception from parse, such as a NumberFormatException for rmi-registry-port=abc, is
        // logged and wrapped. The message shows the original argument, which prints as null when
        // none was given.
        try
        {
            return parse(configuration);
        }
        catch (Exception ex)
        {
            String message = "Error configuring from properties " + properties + " : " + ex.getMessage();
            log.error(message, ex);
            throw new ConfigurationException(message, ex);
        }
    }

    private static JMXEndpointConfiguration parse(Properties configuration)
    {
        int registryPort = parseInt(configuration, RMI_REGISTRY_PORT, "1099");
        String serviceURL = configuration.getProperty(SERVICE_URL, "service:jmx:rmi:///jndi/rmi://localhost:" + registryPort + "/" + JMXEndpoint.DEFAULT_MBS_DOMAIN);
        // Defaults to true, so the registry port and service URL only take effect when this is
        // explicitly false.
        boolean useJVMConnectorServer = parseBool(configuration, USE_PLATFORM_MBEAN_SERVER, "true");
        // No default is given: a missing domain stays null, and start() then falls back to the
        // default domain.
        String customMBeanServerDomain = configuration.getProperty(DOMAIN_NAME);
        int numNotificationThreads = parseInt(configuration, NUM_NOTIFICATION_THREADS, "1");
        boolean createNamedWindowMBean = parseBool(configuration, CREATE_NAMED_WINDOW_MBEAN, "true");
        boolean createStmtListenerMBean = parseBool(configuration, CREATE_LISTENER_MBEAN, "false");
        boolean createStmtMBean = parseBool(configuration, CREATE_STATEMENT_MBEAN, "true");

        for (Object property : configuration.keySet())
        {
            if (!KNOWN_PROPERTIES.contains(property))
            {
                log.warn("The property '" + property + "' is not a known property");
            }
        }

        JMXEndpointConfiguration config = new JMXEndpointConfiguration();
        config.setNumNotificationThreads(numNotificationThreads);
        config.setCustomMBeanServerDomain(customMBeanServerDomain);
        config.setCreateStmtMBean(createStmtMBean);
        config.setCreateNamedWindowMBean(createNamedWindowMBean);
        config.setCreateStmtListenerMBean(createStmtListenerMBean);

        if (useJVMConnectorServer)
        {
            config.setConnectorConfiguration(new ConnectorConfigPlatform());
        }
        else
        {
            // This constructor sets the connector port equal to the registry port.
            ConnectorConfigRMIRegistry configRmi = new ConnectorConfigRMIRegistry(registryPort);
            configRmi.setServiceURL(serviceURL);
            config.setConnectorConfiguration(configRmi);
        }
        return config;
    }

    private static int parseInt(Properties configuration, String key, String defaultValue)
    {
        // Properties.getProperty ignores non-String values, so an Integer stored with put() is
        // read directly instead of silently falling back to the default. Strings go through
        // Integer.parseInt, which throws on text such as "abc".
        if (configuration.get(key) instanceof Integer) {
            return (Integer) configuration.get(key);
        }
        return Integer.parseInt(configuration.getProperty(key, defaultValue));
    }

    private static boolean parseBool(Properties configuration, String key, String defaultValue)
    {
        // Boolean values are read directly for the same reason. Strings parse as true only for
        // "true" in any letter case, so "yes" gives false without an error.
        if (configuration.get(key) instanceof Boolean) {
            return (Boolean) configuration.get(key);
        }
        return Boolean.parseBoolean(configuration.getProperty(key, defaultValue));
    }
}
