/*
 * Starts a JMX endpoint for server management and exposes an MBean whose shutdown operation counts
 * down a latch supplied by the caller. start chooses the MBeanServer by connector config kind: a
 * provided server, the JVM platform server, or, for an RMI registry config, a newly created server
 * reached through an optional RMI registry and a started JMX connector server with optional SSL
 * and password settings. It then registers the management provider under JMX_OBJECT_NAME. destroy
 * undoes these steps and is also called by start when registration fails. Both methods are
 * synchronized because they share the fields holding the server, registry, connector and
 * registered name.
 */
package com.espertech.esper.server.jmx;

import com.espertech.esper.jmx.client.ConfigurationException;
import com.espertech.esper.jmx.client.ConnectorConfig;
import com.espertech.esper.jmx.client.ConnectorConfigPlatform;
import com.espertech.esper.jmx.client.ConnectorConfigProvided;
import com.espertech.esper.jmx.client.ConnectorConfigRMIRegistry;
import com.espertech.esper.jmx.client.ConnectorConfigRMIRegistrySecure;
import com.espertech.esper.jmx.client.JMXEndpointConfiguration;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.MalformedURLException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.rmi.ssl.SslRMIClientSocketFactory;
import javax.rmi.ssl.SslRMIServerSocketFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EsperEEJMXServerMgmtService
{
    private static Log log = LogFactory.getLog(EsperEEJMXServerMgmtService.class);

    /**
     * Built from the package and simple class name, giving
     * com.espertech.esper.server.jmx:type=EsperEEJMXServerMgmtService; the client looks up the
     * MBean by this same constant.
     */
    public static final String JMX_OBJECT_NAME = EsperEEJMXServerMgmtService.class.getPackage().getName() + ":type=" + EsperEEJMXServerMgmtService.class.getSimpleName();
    /**
     * Default domain for the created MBean server, and the last path segment of the default
     * service URL.
     */
    public static final String DEFAULT_MBS_DOMAIN = "jmxrmi";

    private final JMXEndpointConfiguration config;
    /**
     * Handed to the provider MBean at registration; its count-down is the shutdown signal seen by
     * whoever holds the latch.
     */
    private CountDownLatch shutdownLatch;

    /**
     * These fields are set by start and cleared by destroy, which skips any field that is still
     * null.
     */
    private MBeanServer mbeanServer;
    private Integer registryPortUsed;
    private JMXConnectorServer connectorServer;
    private Registry registry;
    private ObjectName registeredMBeanName;

    /**
     * Ctor.
     * @param config controls the setup of the JMX connection
     * @param shutdownLatch latch to count down when shutdown received
     */
    public EsperEEJMXServerMgmtService(JMXEndpointConfiguration config, CountDownLatch shutdownLatch)
    {
        this.config = config;
        this.shutdownLatch = shutdownLatch;
    }

    public synchronized void start() throws ConfigurationException
    {
        if (log.isInfoEnabled())
        {
            log.info("Starting JMX connector for server management.");
        }

        String mbeanServerDomainName = DEFAULT_MBS_DOMAIN;
        if ((config.getCustomMBeanServerDomain() != null) && (config.getCustomMBeanServerDomain().trim().length() != 0))
        {
            mbeanServerDomainName = config.getCustomMBeanServerDomain();
        }
        log.info("Using MBeanServer domain name '" + mbeanServerDomainName + "'");

        // The checks run in this order; a config that matches none of them reaches the final else,
        // and start throws.
        if (config.getConnectorConfiguration() instanceof ConnectorConfigProvided)
        {
            log.info("Using a provided mbean server");
            ConnectorConfigProvided provided = (ConnectorConfigProvided) config.getConnectorConfiguration();
            this.mbeanServer = provided.getMbeanServer();
        }
        else if (config.getConnectorConfiguration() instanceof ConnectorConfigPlatform)
        {
            log.info("Using a JVM platform mbean server");
            this.mbeanServer = ManagementFactory.getPlatformMBeanServer();
        }
        else if (config.getConnectorConfiguration() instanceof ConnectorConfigRMIRegistry)
        {
            log.info("Using a RMI registry and creating mbean server");
            ConnectorConfigRMIRegistry registryConfig = (ConnectorConfigRMIRegistry) config.getConnectorConfiguration();

            // register RMI registry
            if (registryConfig.getRegistryPort() > 0)
            {
                this.registryPortUsed = registryConfig.getRegistryPort();
                log.info("Creating RMI registry on port " + registryConfig.getRegistryPort());

                try {
                    this.registry = LocateRegistry.createRegistry(registryConfig.getRegistryPort());
                }
                catch (Exception e) {
                    // Failure to create the registry is not fatal: registry stays null, so destroy
                    // will not try to unexport it, and the connector server below is still built.
                    log.info("Unable to start registry, continuing", e);
                }
            }
            else
            {
                log.info("Not creating a RMI registry");
            }

            log.info("Creating mbean server using domain '" + DEFAULT_MBS_DOMAIN + "'");

            // create MBeanServer always with the default domain
            this.mbeanServer = MBeanServerFactory.createMBeanServer(DEFAULT_MBS_DOMAIN);

            // no service URL, assume localhost and registry port as well as connector port
            String url = registryConfig.getServiceURL();
            if (url == null)
            {
                if (registryConfig.getConnectorPort() == 0)
                {
                    registryConfig.setConnectorPort(registryConfig.getRegistryPort());
                }
                url = "service:jmx:rmi://localhost:" + registryConfig.getConnectorPort() +
                        "/jndi/rmi://localhost:" + registryConfig.getRegistryPort() +
                        "/" + DEFAULT_MBS_DOMAIN;
            }

            log.info("Using JMX Service URL " + url);

            // Construct the service URL
            JMXServiceURL jmxURL;
            try
            {
                jmxURL = new JMXServiceURL(url);
            }
            catch (MalformedURLException ex)
            {
                String message = "Invalid service URL :" + ex.getMessage();
                log.error(message, ex);
                throw new ConfigurationException(message, ex);
            }

            // copy environment variables
            HashMap env = registryConfig.getEnvironment();
            log.info("Creating connector server for URL '" + jmxURL + "' and environment " + env);

            // apply security settings
            if (registryConfig instanceof ConnectorConfigRMIRegistrySecure)
            {
                // The security entries are put into the map returned by getEnvironment: SSL socket
                // factories for both client and server sides, plus the password and access file
                // paths read by the JMX connector.
                ConnectorConfigRMIRegistrySecure secureConfig = (ConnectorConfigRMIRegistrySecure) registryConfig;

                RMIClientSocketFactory csf = new SslRMIClientSocketFactory();
                RMIServerSocketFactory ssf = new SslRMIServerSocketFactory();
                env.put(RMIConnectorServer.RMI_CLIENT_SOCKET_FACTORY_ATTRIBUTE, csf);
                env.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, ssf);
                env.put("jmx.remote.x.password.file", secureConfig.getPasswordFile());
                env.put("jmx.remote.x.access.file", secureConfig.getAccessFile());
            }

            // Construct server
            try
            {
                // Any failure to build or start the connector server becomes a
                // ConfigurationException. A connector that was built but failed to start stays in
                // connectorServer, where destroy can still stop it.
                connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(jmxURL, env, this.mbeanServer);
            }
            catch (IOException ex)
            {
                String message = "Cannot create connector server:" + ex.getMessage();
                log.error(message, ex);
                throw new ConfigurationException(message, ex);
            }

            // start server
            try
            {
                connectorServer.start();
            }
            catch (IOException ex)
            {
                String message = "Error starting connector server:" + ex.getMessage();
                log.error(message, ex);
                throw new ConfigurationException(message, ex);
            }
        }
        else
        {
            throw new ConfigurationException("No " + ConnectorConfig.class.getSimpleName() + " is provided as part of ths configuration");
        }

        log.info("Using mbean domain name as '" + mbeanServerDomainName + '\'');

        // Create an MBean and register the MBean
        try
        {
            // Registration applies to all three server kinds. On any failure, destroy tears down
            // whatever was started so far before the ConfigurationException is raised.
            ObjectName name = new ObjectName(JMX_OBJECT_NAME);
            EsperEEJMXServerMgmtProvider mbean = new EsperEEJMXServerMgmtProvider(shutdownLatch);
            mbeanServer.registerMBean(mbean, name);
            // The name is recorded only after registerMBean returns, so destroy unregisters only
            // what was actually registered.
            registeredMBeanName = name;
        }
        catch(Exception ex)
        {
            String message = "Failed to register MBean: " + ex.getMessage();
            log.error(message, ex);
            destroy();
            throw new ConfigurationException(message, ex);
        }
    }

    /**
     * Teardown order: stop the connector server, then unexport the registry, then unregister the
     * MBean and release the server. Each step logs its own failure and carries on, and each field
     * is set to null. A second call therefore finds every field null and does nothing beyond the
     * debug log.
     */
    public synchronized void destroy()
    {
        if (log.isDebugEnabled())
        {
            log.debug("Disconnecting JMX connector");
        }

        if (connectorServer != null)
        {
            try
            {
                connectorServer.stop();
            }
            catch (IOException e)
            {
                log.info("Error destroying JMX connector server: " + e.getMessage(), e);
            }
            connectorServer = null;
        }

        if (registry != null)
        {
            try
            {
                // Passing true forces the unexport even while calls are still in progress.
                UnicastRemoteObject.unexportObject(registry, true);
            }
            catch (IOException e)
            {
                log.info("Error unexporting RMI registry: " + e.getMessage(), e);
            }
            registry = null;
        }

        if (mbeanServer != null)
        {
            if (registeredMBeanName != null)
            {
                try
                {
                    mbeanServer.unregisterMBean(registeredMBeanName);
                }
                catch (Exception e)
                {
                    log.info("Error unregistering MBean: " + e.getMessage(), e);
                }
                registeredMBeanName = null;
            }
            try
            {
                // releaseMBeanServer drops the factory's reference to the server; a
                // RuntimeException from it is logged, and the field is still cleared.
                MBeanServerFactory.releaseMBeanServer(mbeanServer);
            }
            catch (RuntimeException e)
            {
                log.info("Error releasing MBean server: " + e.getMessage(), e);
            }
            mbeanServer = null;
        }
    }
}
