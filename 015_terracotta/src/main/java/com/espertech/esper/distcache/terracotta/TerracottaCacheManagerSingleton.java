/*
 * Holds one process-wide Ehcache CacheManager that is created on first use.
 */
package com.espertech.esper.distcache.terracotta;

import net.sf.ehcache.CacheManager;

/**
 * Singleton used as an entry point for handling interactions with a Cache
 */
public class TerracottaCacheManagerSingleton {
    
    private static TerracottaCacheManagerSingleton instance;
    private CacheManager cacheManager;

    public TerracottaCacheManagerSingleton(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    /**
     * Creates the default CacheManager on the first call. The method is synchronized so that
     * concurrent first calls build only one instance.
     */
    public static synchronized TerracottaCacheManagerSingleton getInstance() {
        if (instance == null) {
            CacheManager mgr = new CacheManager();
            instance = new TerracottaCacheManagerSingleton(mgr);
        }
        return instance;
    }

    public static synchronized CacheManager getCacheMgr() {
        return getInstance().getCacheManager();
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }
}
