/*
 * Plugs the Hazelcast virtual data window into the engine. init stores the loader context, and
 * postInitialize, which needs that context, registers the factory and an import.
 */
package com.espertech.esper.distcache.hazelcast;

import com.espertech.esper.client.annotation.ExternalDWKey;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.epl.spec.PluggableObjectCollection;
import com.espertech.esper.epl.spec.PluggableObjectType;
import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

public class HazelcastPluginLoader implements PluginLoader {

    /**
     * Configuration key name formed from the fully qualified class name plus a fixed suffix.
     */
    public static String CACHEMGR_DEBUG_MODE = HazelcastPluginLoader.class.getName() + ".CacheManagerDebugMode";

    private PluginLoaderInitContext pluginLoaderInitContext;

    public HazelcastPluginLoader() {
    }

    public void init(PluginLoaderInitContext pluginLoaderInitContext) {
        this.pluginLoaderInitContext = pluginLoaderInitContext;
    }

    public void postInitialize() {
        EPServiceProviderSPI spi = (EPServiceProviderSPI) pluginLoaderInitContext.getEpServiceProvider();
        PluggableObjectCollection pluggables = spi.getServicesContext().getPlugInViews();
        // Registers HazelcastVirtualDWFactory as a virtual data window under namespace hazelcast
        // and name cache, passing along the loader's configured properties.
        pluggables.addObject("hazelcast", "cache", HazelcastVirtualDWFactory.class, PluggableObjectType.VIRTUALDW, pluginLoaderInitContext.getProperties());
        // Imports the annotation package with a wildcard so that statements can use ExternalDWKey
        // by its simple name.
        spi.getEPAdministrator().getConfiguration().addImport(ExternalDWKey.class.getPackage().getName() + ".*");
    }

    public void destroy() {
    }
}
