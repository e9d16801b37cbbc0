/*
 * Immutable pair of a named window name and a cache name, identifying which cache is opened for
 * which window.
 */
package com.espertech.esper.distcache.common.context;

public class CacheOpenContext {
    private final String namedWindowName;
    private final String cacheName;

    public CacheOpenContext(String namedWindowName, String cacheName) {
        this.namedWindowName = namedWindowName;
        this.cacheName = cacheName;
    }

    public String getCacheName() {
        return cacheName;
    }

    public String getNamedWindowName() {
        return namedWindowName;
    }
}
