// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.plugin;

import com.espertech.esper.client.EPServiceProvider;

import java.util.Properties;

public class PluginLoaderInitContext {
    private final String name;
    private final Properties properties;
    private final String configXml;
    private final EPServiceProvider epServiceProvider;

    public PluginLoaderInitContext(String name, Properties properties, String configXml, EPServiceProvider epServiceProvider) {
        this.name = name;
        this.properties = properties;
        this.configXml = configXml;
        this.epServiceProvider = epServiceProvider;
    }

    public String getName() { return name; }
    public Properties getProperties() { return properties; }
    public String getConfigXml() { return configXml; }
    public EPServiceProvider getEpServiceProvider() { return epServiceProvider; }
}
