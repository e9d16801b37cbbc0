package com.espertech.esper.jmx.client;

import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Plugin loader that starts a JMX connector for an {@link EPServiceProvider} and thereby
 * enables the JMX mbeans for the engine.
 */
public class EsperJMXPlugin implements PluginLoader
{
    private static Log log = LogFactory.getLog(EsperJMXPlugin.class);

    private JMXEndpoint endpoint;

    /**
     * Ctor.
     */
    public EsperJMXPlugin()
    {
    }

    /**
     * The configuration is read from the plugin properties and the endpoint starts at once.
     */
    public void init(PluginLoaderInitContext context)
    {
        JMXEndpointConfiguration configuration = JMXEndpointConfiguration.load(context.getProperties());
        endpoint = new JMXEndpoint(context.getEpServiceProvider(), configuration);
        endpoint.start();
    }

    public void postInitialize() {
    }

    public void destroy()
    {
        // Relies on init() having assigned endpoint.
        endpoint.destroy();
    }
}
