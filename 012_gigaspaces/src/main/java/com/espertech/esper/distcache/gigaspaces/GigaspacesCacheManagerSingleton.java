/*
 * Holds one lazily created GigaSpace connection in a static field, opened on the fixed space URL
 * "/./mySpace" the first time getInstance or getCacheMgr is called.
 */
package com.espertech.esper.distcache.gigaspaces;

import com.j_spaces.core.IJSpace;

import org.openspaces.core.GigaSpace;
import org.openspaces.core.GigaSpaceConfigurer;
import org.openspaces.core.space.UrlSpaceConfigurer;

public class GigaspacesCacheManagerSingleton
{
    private static GigaspacesCacheManagerSingleton instance;
    private GigaSpace cache;

    public GigaspacesCacheManagerSingleton(GigaSpace cache)
    {
        this.cache = cache;
    }

    /**
     * Synchronized so that concurrent first calls create only one space connection; later calls
     * return the stored instance.
     */
    public static synchronized GigaspacesCacheManagerSingleton getInstance()
    {
        if (instance == null) {
            IJSpace space = new UrlSpaceConfigurer("/./mySpace").space();
            GigaSpace cache = new GigaSpaceConfigurer(space).create();
            instance = new GigaspacesCacheManagerSingleton(cache);
        }
        return instance;
    }

    public static synchronized GigaSpace getCacheMgr()
    {
        return getInstance().getCacheManager();
    }

    public GigaSpace getCacheManager()
    {
        return this.cache;
    }
}
