package com.espertech.esper.ceppushsvc.endpoint;

import com.espertech.esper.ceppushsvc.client.config.ConfigurationException;
import com.espertech.esper.ceppushsvc.client.config.ConfigurationPushSvc;
import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Engine plugin loader that starts the push services: reads the push-service configuration named by the
 * init-arg "configuration" (a class-path resource, else a file) and creates and starts the endpoint. The
 * endpoint connects to its JMS provider after all loaders are initialized, so an embedded broker declared by
 * another loader of the same engine is running by then.
 */
public class EsperPushSvcPlugin implements PluginLoader
{
    private static final String CONFIGURATION = "configuration";

    private URL configURL;
    private EsperPushSvcEndpoint endpoint;

    public void init(PluginLoaderInitContext context)
    {
        String name = context.getProperties().getProperty(CONFIGURATION);
        if (name == null)
        {
            throw new ConfigurationException("Required parameter '" + CONFIGURATION + "' is not provided");
        }
        configURL = Thread.currentThread().getContextClassLoader().getResource(name);
        if (configURL == null && new File(name).isFile())
        {
            try
            {
                configURL = new File(name).toURI().toURL();
            }
            catch (MalformedURLException ex)
            {
                throw new ConfigurationException("Invalid push service configuration file '" + name + "'", ex);
            }
        }
        if (configURL == null)
        {
            throw new ConfigurationException("Push service configuration '" + name + "' not found as a resource or file");
        }
    }

    public void postInitialize()
    {
        endpoint = new EsperPushSvcEndpoint(new ConfigurationPushSvc().configure(configURL));
        endpoint.start();
    }

    public void destroy()
    {
        if (endpoint != null)
        {
            endpoint.destroy();
            endpoint = null;
        }
    }
}
