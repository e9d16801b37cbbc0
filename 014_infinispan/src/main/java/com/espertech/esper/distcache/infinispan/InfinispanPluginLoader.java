/*
 * Plugs the Infinispan virtual data window into the engine. init stores the loader context;
 * postInitialize, which needs that context, registers InfinispanVirtualDWFactory under namespace
 * "infinispan" and name "cache" with the loader's properties. It then imports the ExternalDWKey
 * annotation package so statements can use those annotations unqualified.
 */
package com.espertech.esper.distcache.infinispan;

import com.espertech.esper.client.annotation.ExternalDWKey;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.epl.spec.PluggableObjectCollection;
import com.espertech.esper.epl.spec.PluggableObjectType;
import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

public class InfinispanPluginLoader implements PluginLoader {

    public static String CACHEMGR_DEBUG_MODE = InfinispanPluginLoader.class.getName() + ".CacheManagerDebugMode";

    private PluginLoaderInitContext pluginLoaderInitContext;

    public void init(PluginLoaderInitContext pluginLoaderInitContext) {
        this.pluginLoaderInitContext = pluginLoaderInitContext;
    }

    public void destroy() {
        // nothing
    }

    public void postInitialize() {
        // The cast requires the engine's provider to implement the SPI interface, which exposes
        // the plug-in view registry and the administrator configuration.
        EPServiceProviderSPI spi = (EPServiceProviderSPI) pluginLoaderInitContext.getEpServiceProvider();
        PluggableObjectCollection pluggables = spi.getServicesContext().getPlugInViews();
        pluggables.addObject("infinispan", "cache", InfinispanVirtualDWFactory.class, PluggableObjectType.VIRTUALDW, pluginLoaderInitContext.getProperties());
        spi.getEPAdministrator().getConfiguration().addImport(ExternalDWKey.class.getPackage().getName() + ".*");
    }
}
