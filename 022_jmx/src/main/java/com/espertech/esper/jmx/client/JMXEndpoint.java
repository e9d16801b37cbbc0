/*
 * Starts and stops a JMX agent for one engine, with the connector type in the configuration
 * deciding which MBean server is used. start() picks a server supplied by the configuration, the
 * JVM platform server, or a new server behind an RMI connector with an optional registry and SSL
 * settings. It then builds a notification thread pool and a ServiceContext and hands them to
 * EsperJMX. The serviceContext, esperJMX and registry fields keep what start() acquired so that
 * destroy() can undo it in order: unregister the mbeans, stop the connector, unexport the registry
 * and release any server created here. Both methods are synchronized on the instance.
 */
package com.espertech.esper.jmx.client;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.jmx.agent.EsperJMX;
import com.espertech.esper.jmx.agent.ServiceConfig;
import com.espertech.esper.jmx.agent.ServiceContext;
import com.espertech.esper.jmx.agent.notif.NotificationThreadPool;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.MalformedURLException;
import java.rmi.NoSuchObjectException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.rmi.ssl.SslRMIClientSocketFactory;
import javax.rmi.ssl.SslRMIServerSocketFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A JMX endpoint creates a JMX connector agent for an {@link EPServiceProvider}.
 * <p>
 * The plug-in loader {@link EsperJMXPlugin} uses this class to start and stop the agent.
 * </p>
 */
public class JMXEndpoint
{
    private static Log log = LogFactory.getLog(JMXEndpoint.class);

    /**
     * The default name of the domain.
     */
    public static final String DEFAULT_MBS_DOMAIN = "com.espertech.esper";

    private final EPServiceProvider serviceProvider;
    private final JMXEndpointConfiguration config;
    /**
     * Set at the end of start() and cleared by destroy(); null means the endpoint was never
     * started or is already destroyed, which destroy() checks.
     */
    private ServiceContext serviceContext;
    private EsperJMX esperJMX;
    /**
     * Set only when start() creates an RMI registry successfully; unexportRegistry() unexports it
     * and sets it back to null, so it is unexported at most once.
     */
    private Registry registry;

    /**
     * Ctor.
     * @param serviceProvider to use
     * @param rmiRegistryPort rmi registry port to establish
     */
    public JMXEndpoint(EPServiceProvider serviceProvider, int rmiRegistryPort)
    {
        // Replaces the platform default of a new configuration with an RMI registry setup whose
        // registry and connector share the given port, so start() takes the RMI branch; all other
        // settings keep their defaults.
        JMXEndpointConfiguration configuration = new JMXEndpointConfiguration();
        ConnectorConfigRMIRegistry registryConfig = new ConnectorConfigRMIRegistry(rmiRegistryPort);
        configuration.setConnectorConfiguration(registryConfig);
        this.serviceProvider = serviceProvider;
        this.config = configuration;
    }

    /**
     * Ctor.
     * @param serviceProvider to use
     * @param config configures the JMX connector
     */
    public JMXEndpoint(EPServiceProvider serviceProvider, JMXEndpointConfiguration config)
    {
        this.serviceProvider = serviceProvider;
        this.config = config;
    }

    /**
     * Start the connector server.
     * @throws ConfigurationException if a configuration problem occurs or an IO error occurs
     */
    public synchronized void start() throws ConfigurationException
    {
        if (log.isInfoEnabled())
        {
            log.info("Starting JMX connector for engine URI " + serviceProvider.getURI());
        }

        JMXConnectorServer connectorServer = null;
        boolean isReleaseMBeanServerWhenDone = false;

        String mbeanServerDomainName;
        // A null, empty or whitespace-only custom domain falls back to the default, so a value of
        // "  " yields com.espertech.esper. The chosen name only feeds the mbean domain name built
        // further down.
        if ((config.getCustomMBeanServerDomain() != null) && (!config.getCustomMBeanServerDomain().trim().isEmpty()))
        {
            mbeanServerDomainName = config.getCustomMBeanServerDomain();
        }
        else
        {
            mbeanServerDomainName = DEFAULT_MBS_DOMAIN;
        }
        log.info("Using MBeanServer domain name '" + mbeanServerDomainName + "'");

        // find or create the mbean server
        MBeanServer mbs;
        // The secure RMI type extends the plain RMI type, so both land in the third branch, and
        // the secure extras are applied inside it.
        if (config.getConnectorConfiguration() instanceof ConnectorConfigProvided)
        {
            log.info("Using a provided mbean server");
            ConnectorConfigProvided provided = (ConnectorConfigProvided) config.getConnectorConfiguration();
            mbs = provided.getMbeanServer();
        }
        else if (config.getConnectorConfiguration() instanceof ConnectorConfigPlatform)
        {
            log.info("Using a JVM platform mbean server");
            // The platform server is shared with the whole JVM, so isReleaseMBeanServerWhenDone
            // stays false and destroy() leaves it running.
            mbs = ManagementFactory.getPlatformMBeanServer();
        }
        else if (config.getConnectorConfiguration() instanceof ConnectorConfigRMIRegistry)
        {
            log.info("Using a RMI registry and creating mbean server");
            ConnectorConfigRMIRegistry registryConfig = (ConnectorConfigRMIRegistry) config.getConnectorConfiguration();

            // create the registry if needed
            if (registryConfig.getRegistryPort() > 0)
            {
                log.info("Creating RMI registry on port " + registryConfig.getRegistryPort());
                try
                {
                    // A failure here is only logged and start goes on with registry left null, so
                    // there is nothing to unexport later.
                    registry = LocateRegistry.createRegistry(registryConfig.getRegistryPort());
                }
                catch (Exception e)
                {
                    log.error("Unable to start registry for agent " + serviceProvider.getURI() + ", will try to continue", e);
                }
            }
            else
            {
                log.info("Not creating a RMI registry");
            }

            // create mbean server
            log.info("Creating mbean server using domain '" + DEFAULT_MBS_DOMAIN + "'");
            // This server is created here, so it is flagged for release on a failed start and in
            // destroy(); it uses the default domain even when a custom domain was configured.
            mbs = MBeanServerFactory.createMBeanServer(DEFAULT_MBS_DOMAIN);
            isReleaseMBeanServerWhenDone = true;

            // URL of our connector
            String url;
            if (registryConfig.getServiceURL() == null)
            {
                if (registryConfig.getConnectorPort() == 0)
                {
                    registryConfig.setConnectorPort(registryConfig.getRegistryPort());
                }
                
                url = "service:jmx:rmi://localhost:" + registryConfig.getConnectorPort() + "/jndi/rmi://localhost:" +
                        registryConfig.getRegistryPort() + "/" + DEFAULT_MBS_DOMAIN;
            }
            else
            {
                url = registryConfig.getServiceURL();
            }            
            log.info("Using JMX Service URL " + url);

            // parse the URL
            JMXServiceURL jmxURL;
            try
            {
                // A malformed URL releases the new server and any registry before failing, so a
                // later start can use the port again.
                jmxURL = new JMXServiceURL(url);
            }
            catch (MalformedURLException ex)
            {
                String message = "Invalid service URL :" + ex.getMessage();
                log.error(message, ex);
                releaseAfterFailedStart(mbs, null);
                throw new ConfigurationException(message, ex);
            }

            // create the connector server
            HashMap env = registryConfig.getEnvironment();
            log.info("Creating connector server for URL '" + jmxURL + "' and environment " + env);

            // set additional environment settings if this is a secure connector
            if (registryConfig instanceof ConnectorConfigRMIRegistrySecure)
            {
                // The puts below go into the map returned by getEnvironment(), which is the
                // configuration's own field, so these entries stay in the configuration after
                // start.
                ConnectorConfigRMIRegistrySecure secureConfig = (ConnectorConfigRMIRegistrySecure) registryConfig;

                SslRMIClientSocketFactory csf = new SslRMIClientSocketFactory();
                SslRMIServerSocketFactory ssf = new SslRMIServerSocketFactory();

                // Sets SSL socket factories for both client and server sides of the RMI
                // connection, plus the file names for the JMX remote password and access settings.
                env.put(RMIConnectorServer.RMI_CLIENT_SOCKET_FACTORY_ATTRIBUTE, csf);
                env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, ssf);

                env.put("jmx.remote.x.password.file", secureConfig.getPasswordFile());
                env.put("jmx.remote.x.access.file", secureConfig.getAccessFile());
            }

            try
            {
                // No connector exists yet when this fails, so only the server and registry are
                // released.
                connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(jmxURL, env, mbs);
            }
            catch (IOException ex)
            {
                String message = "Cannot create connector server:" + ex.getMessage();
                log.error(message, ex);
                releaseAfterFailedStart(mbs, null);
                throw new ConfigurationException(message, ex);
            }

            // start the connector
            try
            {
                // Once the connector has been created, a failed start must stop it as well as
                // release the server.
                connectorServer.start();
            }
            catch (IOException ex)
            {
                String message = "Error starting connector server:" + ex.getMessage();
                log.error(message, ex);
                releaseAfterFailedStart(mbs, connectorServer);
                throw new ConfigurationException(message, ex);
            }
        }
        else
        {
            // A null or unrecognized connector configuration fails before anything is created, so
            // there is nothing to release.
            throw new ConfigurationException("No " + ConnectorConfig.class.getSimpleName() + " is provided as part of ths configuration");
        }

        // make domain name
        String mBeanDomainName = getDomainName(serviceProvider.getURI(), mbeanServerDomainName);
        // getDomainName joins the server domain and the engine URI, so an engine URI of "trading"
        // gives com.espertech.esper-trading.
        log.info("Using mbean domain name as '" + mBeanDomainName + "'");
        
        log.info("Starting notification threadpool");
        // The configured thread count is passed for both of the first two sizes; the remaining
        // three arguments are fixed.
        NotificationThreadPool threadPool = new NotificationThreadPool(mBeanDomainName, config.getNumNotificationThreads(), config.getNumNotificationThreads(), 1000, 200, 990);

        ServiceConfig serviceConfig = new ServiceConfig(config.isCreateStmtMBean(), config.isCreateStmtListenerMBean(), config.isCreateNamedWindowMBean());
        // The context carries the connector server, which is null unless the RMI branch ran, and
        // the release flag that destroy() reads back.
        serviceContext = new ServiceContext(mBeanDomainName, mbs, true, threadPool, connectorServer, isReleaseMBeanServerWhenDone, serviceConfig);

        log.info("Registering JMX MBeans");
        // Constructing EsperJMX registers the mbeans, so it comes last, once the context it
        // receives is complete.
        esperJMX = new EsperJMX((EPServiceProviderSPI) serviceProvider, serviceContext);
    }

    /**
     * Destroy the connector iby unregistering the mbeans and closing the JMX connector server if any.
     */
    public synchronized void destroy()
    {
        if (log.isDebugEnabled())
        {
            log.debug("Disconnecting JMX connector");
        }

        // A second destroy, or a destroy after a failed start, only logs a warning.
        if (serviceContext == null)
        {
            log.warn("Connector already destroyed");
            return;
        }

        log.info("Unregistering JMX MBeans");
        // The mbeans are unregistered first, while the server they are registered in is still
        // available.
        esperJMX.destroy();

        if (serviceContext.getConnectorServer() != null)
        {
            try
            {
                log.info("Stopping connector server");
                // An IOException on stop is only logged and teardown continues, so the registry
                // and server are still released.
                serviceContext.getConnectorServer().stop();
            }
            catch (IOException e)
            {
                log.info("IOException stopping connector server:" + e.getMessage());
            }
        }

        unexportRegistry();

        // Only a server created by start() is released; platform and provided servers are left
        // running.
        if (serviceContext.isReleaseMBeanServerWhenDone())
        {
            log.info("Releasing MBeanServer " + serviceContext.getMbs().getDefaultDomain());
            MBeanServerFactory.releaseMBeanServer(serviceContext.getMbs());
        }

        // Clearing both fields marks the endpoint as destroyed for the null check above.
        esperJMX = null;
        serviceContext = null;
    }

    /**
     * Undoes what a failed start() acquired in the RMI branch: stops the connector if one was
     * created, releases the new server and unexports the registry. Passing null skips the stop for
     * failures that happen before the connector exists.
     */
    private void releaseAfterFailedStart(MBeanServer mbs, JMXConnectorServer connectorServer)
    {
        if (connectorServer != null)
        {
            try
            {
                connectorServer.stop();
            }
            catch (IOException e)
            {
                log.info("IOException stopping connector server:" + e.getMessage());
            }
        }
        MBeanServerFactory.releaseMBeanServer(mbs);
        unexportRegistry();
    }

    /**
     * The forced unexport (true) closes the registry even while calls are in progress. A
     * NoSuchObjectException only means it was not exported and is logged. Setting the field to
     * null makes later calls do nothing.
     */
    private void unexportRegistry()
    {
        if (registry != null)
        {
            try
            {
                UnicastRemoteObject.unexportObject(registry, true);
            }
            catch (NoSuchObjectException e)
            {
                log.info("RMI registry not exported:" + e.getMessage());
            }
            registry = null;
        }
    }

    /**
     * Make a domain name for a service provider URI.
     * @param serviceProviderURI the URI of the service provider
     * @param mbeanServerDomainName the domain name
     * @return domain name
     */
    public static String getDomainName(String serviceProviderURI, String mbeanServerDomainName)
    {
        // A null URI becomes default-provider, so the domain com.espertech.esper gives
        // com.espertech.esper-default-provider.
        String uri = serviceProviderURI;
        if (uri == null)
        {
            uri = "default-provider";
        }
        return mbeanServerDomainName + "-" + uri;
    }

    /**
     * Same as getDomainName with the default server domain; a URI of "a" gives
     * com.espertech.esper-a.
     */
    public static String getDefaultDomainName(String serviceProviderURI)
    {
        return getDomainName(serviceProviderURI, DEFAULT_MBS_DOMAIN);
    }
}
