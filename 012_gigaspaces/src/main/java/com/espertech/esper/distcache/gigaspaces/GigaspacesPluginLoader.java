/*
 * Registers the GigaSpaces virtual data window with an Esper engine as a plugin. init must run
 * before postInitialize, because postInitialize reads the stored context.
 */
package com.espertech.esper.distcache.gigaspaces;

import com.espertech.esper.client.annotation.ExternalDWKey;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.epl.spec.PluggableObjectCollection;
import com.espertech.esper.epl.spec.PluggableObjectType;
import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

public class GigaspacesPluginLoader implements PluginLoader {

    private PluginLoaderInitContext pluginLoaderInitContext;

    public void init(PluginLoaderInitContext pluginLoaderInitContext) {
        this.pluginLoaderInitContext = pluginLoaderInitContext;
    }

    public void postInitialize() {
        EPServiceProviderSPI spi = (EPServiceProviderSPI) pluginLoaderInitContext.getEpServiceProvider();
        PluggableObjectCollection pluggables = spi.getServicesContext().getPlugInViews();
        // Makes the window available under namespace "gigaspaces" and name "cache", and passes the
        // loader's configured properties on to the factory.
        pluggables.addObject("gigaspaces", "cache", GigaspacesVirtualDWFactory.class, PluggableObjectType.VIRTUALDW, pluginLoaderInitContext.getProperties());
        // The wildcard import of the annotation package lets statements refer to ExternalDWKey and
        // the other classes in that package by simple name.
        spi.getEPAdministrator().getConfiguration().addImport(ExternalDWKey.class.getPackage().getName() + ".*");
    }

    public void destroy() {
    }
}
