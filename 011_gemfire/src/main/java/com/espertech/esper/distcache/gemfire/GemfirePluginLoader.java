/*
 * Plugs the Gemfire virtual data window into the engine: init stores the loader context, and
 * postInitialize, which depends on that context and so must follow init, registers the window
 * factory and adds an import.
 */
package com.espertech.esper.distcache.gemfire;

import com.espertech.esper.client.annotation.ExternalDWKey;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.epl.spec.PluggableObjectCollection;
import com.espertech.esper.epl.spec.PluggableObjectType;
import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

public class GemfirePluginLoader implements PluginLoader {
    private PluginLoaderInitContext pluginLoaderInitContext;

    public void init(PluginLoaderInitContext pluginLoaderInitContext) {
        this.pluginLoaderInitContext = pluginLoaderInitContext;
    }

    public void postInitialize() {
        EPServiceProviderSPI spi = (EPServiceProviderSPI) pluginLoaderInitContext.getEpServiceProvider();
        PluggableObjectCollection pluggables = spi.getServicesContext().getPlugInViews();
        // Registers GemfireVirtualDWFactory as a virtual data window under namespace "gemfire" and
        // name "cache", passing the plugin's configured properties along.
        pluggables.addObject("gemfire", "cache", GemfireVirtualDWFactory.class, PluggableObjectType.VIRTUALDW, pluginLoaderInitContext.getProperties());

        // Adds a wildcard import of the package holding ExternalDWKey so statements can use its
        // annotations without qualifying them.
        spi.getEPAdministrator().getConfiguration().addImport(ExternalDWKey.class.getPackage().getName() + ".*");
    }

    /**
     * The loader holds only the init context, so there is nothing to release.
     */
    public void destroy() {
    }
}
