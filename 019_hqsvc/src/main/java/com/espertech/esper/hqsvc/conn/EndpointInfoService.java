package com.espertech.esper.hqsvc.conn;

import com.espertech.esper.hqsvc.config.ConfigJMSClientProvider;
import com.espertech.esper.hqsvc.config.ConfigRestEndpoint;

/**
 * Read-only lookups over the configured endpoints, keyed by endpoint name. The implementation here
 * answers null or false for a name it does not know.
 */
public interface EndpointInfoService
{
    /**
     * Returns all the endpoints configured.
     * @return endpoint names
     */
    public String[] getConfiguredEndpoints();

    /**
     * Returns true if default endpoint, false if not
     * @param endpoint - name
     * @return indicator
     */
    public boolean isDefaultEndpoint(String endpoint);

    /**
     * Returns endpoint info for the endpoint provided.
     * @param endpoint name
     * @return endpoint information
     */
    public EndpointInfo getRestEndpointInfo(String endpoint);

    /**
     * Returns the default endpoint, or null if none has been configured.
     *
     * @return default endpoint name.
     */
    public String getDefaultEndpoint();

    /**
     * Returns JMS configuration for name
     * @param endpoint name
     * @return JMS configuration
     */
    public ConfigJMSClientProvider getJMSConfig(String endpoint);

    /**
     * Returns Rest configuration for name
     * @param endpoint name
     * @return Rest configuration
     */
    public ConfigRestEndpoint getRestConfig(String endpoint);
}
