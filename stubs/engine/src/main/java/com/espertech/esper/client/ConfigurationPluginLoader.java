// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

import java.io.Serializable;
import java.util.Properties;

public class ConfigurationPluginLoader implements Serializable {
    private String loaderName;
    private String className;
    private Properties configProperties;

    public ConfigurationPluginLoader() { }

    public ConfigurationPluginLoader(String loaderName, String className, Properties configProperties) {
        this.loaderName = loaderName;
        this.className = className;
        this.configProperties = configProperties;
    }

    public String getLoaderName() { return loaderName; }
    public void setLoaderName(String loaderName) { this.loaderName = loaderName; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public Properties getConfigProperties() { return configProperties; }
    public void setConfigProperties(Properties configProperties) { this.configProperties = configProperties; }
}
