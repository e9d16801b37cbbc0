package com.espertech.esper.jmx.client;

/**
 * Connector configuration for using a RMI registry in the JVM to create a secure connector server and mbean server.
 */
public class ConnectorConfigRMIRegistrySecure extends ConnectorConfigRMIRegistry {
	
	private String passwordFile;
	private String accessFile;
	
	/**
	 * Ctor.
	 * @param passwordFile file containing user names and passwords
	 * @param accessFile file containing access rights
	 */
	public ConnectorConfigRMIRegistrySecure(String passwordFile, String accessFile) {
		// The implicit super() applies the default values: registry and connector port 1099 and no
		// service URL. The file names enter the connector environment only when JMXEndpoint
		// starts.
		this.passwordFile = passwordFile;
		this.accessFile = accessFile;
	}
	
	/**
	 * Returns the password file.
	 * @return password file
	 */
	public String getPasswordFile() {
		return passwordFile;
	}
	
	/**
	 * Returns the access file.
	 * @return access file
	 */
	public String getAccessFile() {
		return accessFile;
	}
	
	/**
	 * Sets the password file.
	 * @param passwordFile filename
	 */
	public void setPasswordFile(String passwordFile) {
		this.passwordFile = passwordFile;
	}
	
	/**
	 * Sets the access file.
	 * @param accessFile filename
	 */
	public void setAccessFile(String accessFile) {
		this.accessFile = accessFile;
	}
}
