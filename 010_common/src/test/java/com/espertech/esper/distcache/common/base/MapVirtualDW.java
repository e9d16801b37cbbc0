/*
 * Provides a virtual data window for tests over plain concurrent maps held in the static CACHES
 * registry by @ExternalDW name, so tests can inspect what the common base wrote.
 * Factory.initialize builds one instance, and every create hands back that same instance after
 * attaching the context's output stream. update removes old events by their key, stores new events
 * as converted values, and then forwards both arrays to the output stream. Every lookup rebuilds
 * beans through MapCacheKeyIterator, from a single key or from all keys. The cache listener hooks
 * do nothing, so entries written directly into a map are never posted.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowContext;
import com.espertech.esper.client.hook.VirtualDataWindowFactory;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.distcache.common.util.CacheType;
import com.espertech.esper.distcache.common.util.MapCacheKeyIterator;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test window over a map, to drive the common base through the engine: keyed lookups read the
 * key, every other lookup reads all keys.
 */
public class MapVirtualDW extends VDWCacheBase {

    /**
     * Static, so it is shared by every window and test in the JVM; two windows with the same name
     * read and write the same map.
     */
    public static final Map<String, Map<Object, Object>> CACHES = new ConcurrentHashMap<String, Map<Object, Object>>();

    /**
     * Null until one of the initializeCacheFrom methods assigns it.
     */
    private Map<Object, Object> cache;

    public MapVirtualDW(VirtualDataWindowFactoryContext context) {
        // any type but GIGASPACES, so that the key annotation is required
        super(CacheType.HAZELCAST, context, true);
    }

    public Class getCacheInstanceFunctionClass() { return Map.class; }
    public void initializeCacheFromDescriptor(Object descriptor) { cache = (Map<Object, Object>) descriptor; }
    /**
     * computeIfAbsent creates the map once per name and returns the same map on later calls.
     */
    public void initializeCacheFromName(String name) { cache = CACHES.computeIfAbsent(name, n -> new ConcurrentHashMap<Object, Object>()); }
    /**
     * Both the filtered and the full-scan lookup return every entry; the lookup context is not
     * used to narrow them.
     */
    public CacheLookup getCacheLookupFiltered(VirtualDataWindowLookupContext ctx) { return (keys, events) -> getKeyValues(cache.keySet()); }
    public CacheLookup getCacheLookupFullScan(VirtualDataWindowLookupContext ctx) { return (keys, events) -> getKeyValues(cache.keySet()); }
    /**
     * keys[index] is the lookup value at the position of the key field, so only that one key is
     * read.
     */
    public CacheLookup getCacheLookupKeyed(VirtualDataWindowLookupContext ctx, int index) { return (keys, events) -> getKeyValues(java.util.Collections.singleton(keys[index])); }
    public Iterator<EventBean> getCacheIterator() { return new MapCacheKeyIterator(getBeanGetter(), cache, cache.keySet().iterator()); }
    public void addCacheListener() { }
    public void removeCacheListener() { }
    public Object getCacheInstance() { return cache; }
    public KeyGetter getOverrideKeyGetter(String[] properties, EventType eventType) { return null; }

    /**
     * Drains a key iterator into a new set, which reads only the keys it is given from the current
     * map.
     */
    public Set<EventBean> getKeyValues(Collection keys) {
        Set<EventBean> result = new HashSet<EventBean>();
        new MapCacheKeyIterator(getBeanGetter(), cache, keys.iterator()).forEachRemaining(result::add);
        return result;
    }

    /**
     * Removals run before puts, so an event whose key appears in both arrays ends up stored with
     * its new value.
     */
    public void update(EventBean[] newData, EventBean[] oldData) {
        for (int i = 0; oldData != null && i < oldData.length; i++) {
            cache.remove(getKeyGetter().getKey(oldData[i]));
        }
        for (int i = 0; newData != null && i < newData.length; i++) {
            cache.put(getKeyGetter().getKey(newData[i]), getValueGetter().beanToValue(newData[i]));
        }
        // Posts only after the map has been changed, so listeners that query the window see the
        // new state.
        getOutputStream().update(newData, oldData);
    }

    /**
     * Builds one window per initialize; create never makes a new one.
     */
    public static class Factory implements VirtualDataWindowFactory {
        private MapVirtualDW vdw;

        public void initialize(VirtualDataWindowFactoryContext context) { vdw = new MapVirtualDW(context); }
        /**
         * Each create overwrites the output stream with that of the latest context and returns the
         * shared instance.
         */
        public VirtualDataWindow create(VirtualDataWindowContext context) { vdw.setOutputStream(context.getOutputStream()); return vdw; }
        /**
         * Drops the instance; another create needs a new initialize first.
         */
        public void destroyAllContextPartitions() { vdw = null; }
        public Set<String> getUniqueKeyPropertyNames() { return null; }
    }
}
