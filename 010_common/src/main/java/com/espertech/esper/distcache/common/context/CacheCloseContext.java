/*
 * Immutable holder built by NamedWindowStopObserver and passed to cache-close functions. It pairs
 * the named window name with the cache instance being closed; the cache is typed as Object.
 */
package com.espertech.esper.distcache.common.context;

public class CacheCloseContext {
    private final String namedWindowName;
    private final Object cache;

    public CacheCloseContext(String namedWindowName, Object cache) {
        this.namedWindowName = namedWindowName;
        this.cache = cache;
    }

    public String getNamedWindowName() {
        return namedWindowName;
    }

    public Object getCache() {
        return cache;
    }
}
