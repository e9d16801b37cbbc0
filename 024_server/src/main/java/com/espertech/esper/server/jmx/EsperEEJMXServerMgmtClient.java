/*
 * Connects to the server management endpoint over JMX RMI and calls shutdown on the remote
 * management MBean. The endpoint configuration must hold an RMI registry connector config. The
 * service URL is taken from that config or, when absent, built the same way
 * EsperEEJMXServerMgmtService builds it, and the MBean is looked up by that service's
 * JMX_OBJECT_NAME.
 */
package com.espertech.esper.server.jmx;

import com.espertech.esper.jmx.client.ConfigurationException;
import com.espertech.esper.jmx.client.ConnectorConfigRMIRegistry;
import com.espertech.esper.jmx.client.JMXEndpointConfiguration;

import java.net.MalformedURLException;

import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client for shutdown.
 */
public class EsperEEJMXServerMgmtClient
{
    private static Log log = LogFactory.getLog(EsperEEJMXServerMgmtClient.class);

    private final JMXEndpointConfiguration config;

    public EsperEEJMXServerMgmtClient(JMXEndpointConfiguration config)
    {
        this.config = config;
    }

    public void shutdown()
    {
        String mbeanServerDomainName = EsperEEJMXServerMgmtService.DEFAULT_MBS_DOMAIN;
        if ((config.getCustomMBeanServerDomain() != null) && (config.getCustomMBeanServerDomain().trim().length() != 0))
        {
            mbeanServerDomainName = config.getCustomMBeanServerDomain();
        }

        log.info("Using a RMI registry and creating mbean server");
        // The cast throws ClassCastException for any other connector config kind, because only the
        // RMI registry form carries the ports and URL used below.
        ConnectorConfigRMIRegistry registryConfig = (ConnectorConfigRMIRegistry) config.getConnectorConfiguration();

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
                    "/" + EsperEEJMXServerMgmtService.DEFAULT_MBS_DOMAIN;
        }

        log.info("Using JMX Service URL " + url);

        // Construct the service URL
        JMXServiceURL jmxServiceURL;
        try
        {
            jmxServiceURL = new JMXServiceURL(url);
        }
        catch (MalformedURLException ex)
        {
            String message = "Invalid service URL :" + ex.getMessage();
            log.error(message, ex);
            // Only a malformed URL reaches the caller; connection and invocation failures below
            // are logged and swallowed.
            throw new ConfigurationException(message, ex);
        }

        JMXConnector jmxc = null;
        try
        {
            jmxc = JMXConnectorFactory.connect(jmxServiceURL, null);
            MBeanServerConnection mbsc = jmxc.getMBeanServerConnection();
            ObjectName mBeanName = new ObjectName(EsperEEJMXServerMgmtService.JMX_OBJECT_NAME);
            // The proxy turns the interface call into a remote operation invocation on the named
            // MBean; the true argument asks for a proxy that also implements notification
            // broadcasting.
            EsperEEJMXServerMgmtProviderMBean proxy = MBeanServerInvocationHandler.newProxyInstance(mbsc, mBeanName,
                    EsperEEJMXServerMgmtProviderMBean.class, true);
            proxy.shutdown();
        }
        catch (Exception ex)
        {
            log.error("Error connecting to JMX endpoint for server management: " + ex.getMessage(), ex);
        }
        finally
        {
            // The connector is closed whether or not shutdown succeeded, and a close failure is
            // only logged at debug level.
            if (jmxc != null)
            {
                try
                {
                    jmxc.close();
                }
                catch (Exception ex)
                {
                    log.debug("Error closing JMX connector: " + ex.getMessage(), ex);
                }
            }
        }
    }
}
