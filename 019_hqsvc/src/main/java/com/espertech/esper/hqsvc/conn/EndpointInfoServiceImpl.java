/*
 * Answers endpoint questions by reading the endpoint map held in the configuration on every call;
 * nothing is cached here. An unknown endpoint name yields null, or false for isDefaultEndpoint,
 * rather than an exception.
 */
package com.espertech.esper.hqsvc.conn;

import com.espertech.esper.hqsvc.config.ConfigEndpoint;
import com.espertech.esper.hqsvc.config.ConfigJMSClientProvider;
import com.espertech.esper.hqsvc.config.ConfigRestEndpoint;
import com.espertech.esper.hqsvc.config.EsperHQConfiguration;

import java.util.Map;
import java.util.Set;

public class EndpointInfoServiceImpl implements EndpointInfoService
{
    private final EsperHQConfiguration configuration;

    public EndpointInfoServiceImpl(EsperHQConfiguration configuration)
    {
        this.configuration = configuration;
    }

    public ConfigJMSClientProvider getJMSConfig(String endpoint)
    {
        // A name with no entry in the map gives null here, which ServerConnectionServiceImpl
        // reports as missing configuration.
        ConfigEndpoint config = configuration.getEndpoints().get(endpoint);
        if (config == null)
        {
            return null;
        }
        return config.getJmsClientProvider();
    }

    public ConfigRestEndpoint getRestConfig(String endpoint)
    {
        ConfigEndpoint config = configuration.getEndpoints().get(endpoint);
        if (config == null)
        {
            return null;
        }
        return config.getRestEndpoint();
    }

    public String[] getConfiguredEndpoints()
    {
        Set<String> endpoints = configuration.getEndpoints().keySet();
        // Copies the key set into a new array in the map's iteration order; an empty map gives an
        // empty array.
        return endpoints.toArray(new String[endpoints.size()]);
    }

    public boolean isDefaultEndpoint(String endpoint)
    {
        for (Map.Entry<String, ConfigEndpoint> entry : configuration.getEndpoints().entrySet())
        {
            // A linear scan by key; a name that matches no key, null included, gives false.
            if (entry.getKey().equals(endpoint))
            {
                return entry.getValue().isDefault();
            }
        }
        return false;
    }

    public EndpointInfo getRestEndpointInfo(String name)
    {
        for (Map.Entry<String, ConfigEndpoint> entry : configuration.getEndpoints().entrySet())
        {
            if (entry.getKey().equals(name))
            {
                ConfigRestEndpoint provider = entry.getValue().getRestEndpoint();
                // Copies the REST config's hosts, cepmgmtsvc token and ceppushsvc token, in that
                // order, into the constructor's hosts, management-token and push-token slots.
                return new EndpointInfo(provider.getHosts(), provider.getCepmgmtsvcToken(), provider.getCeppushsvcToken());
            }
        }
        return null;
    }

    public String getDefaultEndpoint()
    {
        for (Map.Entry<String, ConfigEndpoint> entry : configuration.getEndpoints().entrySet())
        {
            // If more than one entry is flagged as default, the first one in the map's iteration
            // order wins.
            if (entry.getValue().isDefault())
            {
                return entry.getKey();
            }
        }

        return null;
    }
}
