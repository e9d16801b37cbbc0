package com.espertech.esper.distcache.common.util;

/**
 * The cache product behind a virtual data window.
 */
public enum CacheType {
    COHERENCE,
    GEMFIRE,
    GIGASPACES,
    HAZELCAST,
    INFINISPAN,
    TERRACOTTA,
    WEBSPHERE
}
