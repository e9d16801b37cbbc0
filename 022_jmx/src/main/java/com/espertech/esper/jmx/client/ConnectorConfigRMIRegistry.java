package com.espertech.esper.jmx.client;

import java.util.HashMap;

/**
 * Connector configuration for using a RMI registry in the JVM to create a connector server and mbean server.
 */
public class ConnectorConfigRMIRegistry implements ConnectorConfig {
	
	/**
	 * Registry and connector ports start equal, except with the two-argument constructor, which
	 * leaves connectorPort at 0 and relies on the given service URL.
	 */
	private int registryPort;
	private int connectorPort;
	private String serviceURL;
	/**
	 * JMXEndpoint hands this same map to the connector server and adds the SSL entries to it for
	 * secure configs.
	 */
	private HashMap environment = new HashMap();

	/**
	 * Ctor - uses default port 1099 for registry and connector
	 */
	public ConnectorConfigRMIRegistry() {
		this(1099);
	}

	/**
	 * Ctor.
	 * @param registryPort to listen to for registry and connector
	 */
	public ConnectorConfigRMIRegistry(int registryPort) {
		this.registryPort = registryPort;
		this.connectorPort = registryPort;
	}

	/**
	 * Ctor.
	 * @param registryPort to listen to for registry
	 * @param serviceURL connector service URL
	 */
	public ConnectorConfigRMIRegistry(int registryPort, String serviceURL) {
		this.registryPort = registryPort;
		this.serviceURL = serviceURL;
	}
	
	/**
	 * Returns the port for the JMX agent to bind to.
	 * @return port
	 */
	public int getRegistryPort() {
		return registryPort;
	}
	
	/**
	 * Returns the service URL for constructing connector servers with.
	 * @return type
	 */
	public String getServiceURL() {
		return serviceURL;
	}
	
	/**
	 * Sets the port for the JMX agent to bind to.
	 * @param port for agent to bind to
	 */
	public void setRegistryPort(int port) {
		this.registryPort = port;
	}
	
	/**
	 * Provide the service URL string to a specific format used for JMX connector servers.
	 * @param serviceURL to use
	 */
	public void setServiceURL(String serviceURL) {
		this.serviceURL = serviceURL;
	}

	/**
	 * Returns the port the connector server listens on (the port in the service URL, not the rmi registry port).
	 * @return port
	 */
	public int getConnectorPort() {
		return connectorPort;
	}

	/**
	 * Set the connector integer typically the connector and registry is bound on the same port.
	 * @param connectorPort port
	 */
	public void setConnectorPort(int connectorPort) {
		this.connectorPort = connectorPort;
	}

	/**
	 * Adds environment parameters
	 * @param parameter name of parameter
	 * @param parameterValue hte value
	 */
	public void putEnvironment(String parameter, Object parameterValue) {
		environment.put(parameter, parameterValue);
	}

	/**
	 * Sets the environment parameters
	 * @param environment JMX environment
	 */
	public void setEnvironment(HashMap environment) {
		this.environment = environment;
	}

	/**
	 * Returns the environment parameters
	 * @return environment
	 */
	public HashMap getEnvironment() {
		return environment;
	}

    /**
     * Sets the port to use for both registry port and connector port.
     * @param newPort port
     */
    public void setReplacePort(Integer newPort) {
        if (serviceURL != null) {
            serviceURL = serviceURL.replaceAll(Integer.toString(registryPort), Integer.toString(newPort));
        }
        connectorPort = newPort;
        registryPort = newPort;
    }
}
