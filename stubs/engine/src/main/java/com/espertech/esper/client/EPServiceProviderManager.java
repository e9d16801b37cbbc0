// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

import com.espertech.esper.core.service.EPServiceProviderImpl;

import java.util.LinkedHashMap;
import java.util.Map;

/** Engines by URI; a provider stays registered until destroyed. */
public final class EPServiceProviderManager {
    public static final String DEFAULT_URI = "default";
    private static final Map<String, EPServiceProviderImpl> providers = new LinkedHashMap<String, EPServiceProviderImpl>();

    private EPServiceProviderManager() { }

    public static EPServiceProvider getDefaultProvider() { return getProvider(DEFAULT_URI); }

    public static EPServiceProvider getDefaultProvider(Configuration configuration) { return getProvider(DEFAULT_URI, configuration); }

    public static EPServiceProvider getProvider(String providerURI) { return getProvider(providerURI, null); }

    public static EPServiceProvider getProvider(String providerURI, Configuration configuration) {
        String uri = providerURI == null ? DEFAULT_URI : providerURI;
        EPServiceProviderImpl provider;
        synchronized (providers) {
            EPServiceProviderImpl existing = providers.get(uri);
            if (existing != null && !existing.isDestroyed()) {
                return existing;
            }
            provider = new EPServiceProviderImpl(uri, configuration == null ? new Configuration() : configuration);
            providers.put(uri, provider);
        }
        // outside the lock: plug-in loaders started here may look the engine up by URI from other threads
        try {
            provider.initialize();
        } catch (RuntimeException e) {
            removeProvider(uri, provider);
            throw e;
        }
        return provider;
    }

    public static EPServiceProvider getExistingProvider(String providerURI) {
        synchronized (providers) {
            return providers.get(providerURI == null ? DEFAULT_URI : providerURI);
        }
    }

    public static String[] getProviderURIs() {
        synchronized (providers) {
            return providers.keySet().toArray(new String[0]);
        }
    }

    /** Called by a provider when it is destroyed. */
    public static void removeProvider(String providerURI, EPServiceProvider provider) {
        synchronized (providers) {
            if (providers.get(providerURI) == provider) {
                providers.remove(providerURI);
            }
        }
    }
}
