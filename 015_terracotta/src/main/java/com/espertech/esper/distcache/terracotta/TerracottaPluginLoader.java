/*
 * Registers a virtual data window factory with the engine. init keeps the context. postInitialize
 * adds TerracottaVirtualDWFactory under namespace terracotta and name cache, passing the plugin's
 * configured properties. It also adds a wildcard import for the package of ExternalDWKey so that
 * EPL statements can use that package's types by simple name.
 */
package com.espertech.esper.distcache.terracotta;

import com.espertech.esper.client.annotation.ExternalDWKey;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.epl.spec.PluggableObjectCollection;
import com.espertech.esper.epl.spec.PluggableObjectType;
import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

public class TerracottaPluginLoader implements PluginLoader {

    private PluginLoaderInitContext pluginLoaderInitContext;

    public void init(PluginLoaderInitContext pluginLoaderInitContext) {
        this.pluginLoaderInitContext = pluginLoaderInitContext;
    }

    /**
     * Relies on init having run first, since it reads the stored context. It casts the service
     * provider to EPServiceProviderSPI to reach the plug-in view registry.
     */
    public void postInitialize() {

        // Use information already at hand
        EPServiceProviderSPI spi = (EPServiceProviderSPI) pluginLoaderInitContext.getEpServiceProvider();
        PluggableObjectCollection pluggables = spi.getServicesContext().getPlugInViews();

        // add single view factory
        pluggables.addObject("terracotta", "cache", TerracottaVirtualDWFactory.class, PluggableObjectType.VIRTUALDW, pluginLoaderInitContext.getProperties());

        // add commonly-used imports
        spi.getEPAdministrator().getConfiguration().addImport(ExternalDWKey.class.getPackage().getName() + ".*");
    }

    public void destroy() {
    }
}
