/*
 * Plugs the Coherence virtual data window into an Esper engine. init stores the loader context,
 * and postInitialize reads it, so init must be called first. postInitialize registers the window
 * factory and adds an annotation import to the engine configuration.
 */
package com.espertech.esper.distcache.coherence;

import com.espertech.esper.client.annotation.ExternalDWKey;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.epl.spec.PluggableObjectCollection;
import com.espertech.esper.epl.spec.PluggableObjectType;
import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

public class CoherencePluginLoader implements PluginLoader {

    private PluginLoaderInitContext pluginLoaderInitContext;

    public void init(PluginLoaderInitContext pluginLoaderInitContext) {
        this.pluginLoaderInitContext = pluginLoaderInitContext;
    }

    public void postInitialize() {

        // The provider is cast to the SPI type to reach the services context where plug-in views
        // are kept. Any other provider type throws a ClassCastException.
        EPServiceProviderSPI spi = (EPServiceProviderSPI) pluginLoaderInitContext.getEpServiceProvider();
        PluggableObjectCollection pluggables = spi.getServicesContext().getPlugInViews();

        // Register the virtual data window factory
        pluggables.addObject("coherence", "cache", CoherenceVirtualDWFactory.class, PluggableObjectType.VIRTUALDW, pluginLoaderInitContext.getProperties());

        // A wildcard import of ExternalDWKey's package lets EPL statements use the annotations in
        // that package without qualifying their names.
        spi.getEPAdministrator().getConfiguration().addImport(ExternalDWKey.class.getPackage().getName() + ".*");
    }

    public void destroy() {
    }
}
