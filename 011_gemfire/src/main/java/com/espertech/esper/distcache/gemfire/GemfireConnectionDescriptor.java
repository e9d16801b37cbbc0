/*
 * Holds a Gemfire Cache together with one Region, both fixed at construction and exposed through
 * getters, so the two travel as one value.
 */
package com.espertech.esper.distcache.gemfire;

import com.gemstone.gemfire.cache.Cache;
import com.gemstone.gemfire.cache.Region;

public class GemfireConnectionDescriptor {
    private final Cache cache;
    private final Region<Object,Object> region;

    public GemfireConnectionDescriptor(Cache cache, Region<Object, Object> region) {
        this.cache = cache;
        this.region = region;
    }

    public Cache getCache() {
        return cache;
    }

    public Region<Object, Object> getRegion() {
        return region;
    }
}
