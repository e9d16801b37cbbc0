/*
 * Registers the ObjectGrid-backed virtual data window factory with the engine after
 * initialization, under namespace websphere and name cache, passing along the loader's properties.
 */
package com.espertech.esper.distcache.websphere;

import com.espertech.esper.client.annotation.ExternalDWKey;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.epl.spec.PluggableObjectCollection;
import com.espertech.esper.epl.spec.PluggableObjectType;
import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

public class WebspherePluginLoader implements PluginLoader {
    private PluginLoaderInitContext pluginLoaderInitContext;

    /**
     * postInitialize reads this stored context, so init must run first.
     */
    public void init(PluginLoaderInitContext pluginLoaderInitContext) {
        this.pluginLoaderInitContext = pluginLoaderInitContext;
    }

    public void postInitialize() {
        EPServiceProviderSPI spi = (EPServiceProviderSPI) pluginLoaderInitContext.getEpServiceProvider();
        PluggableObjectCollection pluggables = spi.getServicesContext().getPlugInViews();
        pluggables.addObject("websphere", "cache", WebsphereVirtualDWFactory.class, PluggableObjectType.VIRTUALDW, pluginLoaderInitContext.getProperties());
        // Importing the package of ExternalDWKey lets statements use the annotations in that
        // package without qualifying them.
        spi.getEPAdministrator().getConfiguration().addImport(ExternalDWKey.class.getPackage().getName() + ".*");
    }

    public void destroy() {
    }
}
