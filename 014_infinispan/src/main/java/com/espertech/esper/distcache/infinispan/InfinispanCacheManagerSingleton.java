/*
 * Holds one process-wide Infinispan DefaultCacheManager, created lazily on the first getInstance
 * call, so every by-name cache access in this package shares that manager.
 */
package com.espertech.esper.distcache.infinispan;

import org.infinispan.manager.DefaultCacheManager;

public class InfinispanCacheManagerSingleton {

    private static InfinispanCacheManagerSingleton instance;

    private DefaultCacheManager defaultCacheManager;

    public InfinispanCacheManagerSingleton(DefaultCacheManager defaultCacheManager) {
        this.defaultCacheManager = defaultCacheManager;
    }

    /**
     * Synchronized so that concurrent first calls create only one manager; instances built with
     * the public constructor are not stored here.
     */
    public static synchronized InfinispanCacheManagerSingleton getInstance() {

        if (instance == null) {
            DefaultCacheManager defaultCacheManager = new DefaultCacheManager();
            instance = new InfinispanCacheManagerSingleton(defaultCacheManager);
        }
        return instance;
    }

    public DefaultCacheManager getDefaultCacheManager() {
        return defaultCacheManager;
    }
}
