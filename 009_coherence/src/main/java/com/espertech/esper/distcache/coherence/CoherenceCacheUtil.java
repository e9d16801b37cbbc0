/*
 * Static helpers that sit between a Coherence NamedCache and Esper events. The read helpers take a
 * cache and a BeanGetter, turn stored values into EventBeans, and skip entries whose value or
 * converted event is null. The maintenance helpers fetch a cache by name from CacheFactory, then
 * clear, load, print, read, add or remove rows in it.
 */
package com.espertech.esper.distcache.coherence;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.BeanGetter;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;
import com.espertech.esper.distcache.common.util.MapCacheKeyIterator;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;

import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CoherenceCacheUtil {

    private final static Log log = LogFactory.getLog(CoherenceCacheUtil.class);

    /**
     * The result is a HashSet, so its order has nothing to do with the cache's order, and events
     * that are equal collapse into one.
     */
    public static Set<EventBean> getAllEvents(BeanGetter beanGetter, NamedCache cache) {

        Set<Map.Entry<?, ?>> entries = cache.entrySet();
        if (log.isDebugEnabled()) {
            log.debug("Found " + entries.size() + " entries for cache " + cache.getCacheName());
        }
        if (entries.isEmpty()) {
            return CommonCacheUtil.EMPTY_SET;
        }

        Set<EventBean> result = new HashSet<EventBean>();

        for (Map.Entry<?, ?> entry : entries) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            EventBean event = beanGetter.valueToBean(value);
            if (event == null) {
                continue;
            }
            result.add(event);
        }

        return result;
    }

    /**
     * Only the keys are fetched here. The key iterator, the cache and the bean getter are handed
     * to MapCacheKeyIterator, and an empty key set gives the shared empty iterator.
     */
    public static Iterator<EventBean> getIteratorAllEvents(BeanGetter beanGetter, NamedCache cache) {
        Set<Object> keys = cache.keySet();
        if (log.isDebugEnabled()) {
            log.debug("Found " + keys.size() + " keys for cache " + cache.getCacheName());
        }
        if (keys.isEmpty()) {
            return CommonCacheUtil.EMPTY_ITERATOR;
        }
        return new MapCacheKeyIterator(beanGetter, cache, keys.iterator());
    }

    /**
     * Each key costs one cache get. Keys with no value, or whose value does not convert, are
     * skipped.
     */
    public static Set<EventBean> getEventsForKeys(BeanGetter beanGetter, NamedCache cache, Collection<Object> keys) {
        if (keys.isEmpty()) {
            return CommonCacheUtil.EMPTY_SET;
        }

        Set<EventBean> result = new HashSet<EventBean>();
        for (Object key : keys) {
            Object value = cache.get(key);
            if (value == null) {
                continue;
            }
            EventBean event = beanGetter.valueToBean(value);
            if (event == null) {
                continue;
            }
            result.add(event);
        }
        return result;
    }

    /**
     * The cache is cleared before loading, so afterwards it holds exactly the given entries.
     * Unlike the three single-row helpers at the end, this method throws if CacheFactory returns
     * null.
     */
    public static void clearAndLoadCache(String cacheName, Map<Object, Object> entries) {
        NamedCache cache = CacheFactory.getCache(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        cache.clear();
        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            cache.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Builds a header with the key count, then one line per key in the form "  Key k value v",
     * doing a separate get for each key.
     */
    public static String printCache(String cacheName) {
        NamedCache cache = CacheFactory.getCache(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        StringWriter buf = new StringWriter();
        Set<Object> keys = cache.keySet();
        buf.append("Cache '" + cacheName + "' has " + keys.size() + " keys: ");
        buf.append("\n");
        for (Object key : keys) {
            Object value = cache.get(key);
            buf.append("  Key " + key + " value " + value);
            buf.append("\n");
        }
        return buf.toString();
    }

    /**
     * Each object is used as both its key and its value. LinkedHashMap keeps the array order, and
     * equal objects collapse into one entry.
     */
    public static void clearAndLoadCache(String cacheName, Object[] objects) {
        Map<Object, Object> cache = new LinkedHashMap<Object, Object>();
        for (Object object : objects) {
            cache.put(object, object);
        }
        clearAndLoadCache(cacheName, cache);
    }

    public static void clearCache(String cacheName) {
        NamedCache cache = CacheFactory.getCache(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        cache.clear();
    }

    /**
     * Each of these single-row helpers looks the cache up by name again through CacheFactory on
     * every call.
     */
    public static Object getRowForKey(String cacheName, Object rowKey) {
        NamedCache cache = CacheFactory.getCache(cacheName);
        return cache.get(rowKey);
    }

    public static void addRow(String cacheName, Object key, Object row) {
        NamedCache cache = CacheFactory.getCache(cacheName);
        cache.put(key, row);
    }

    public static void removeRow(String cacheName, Object key) {
        NamedCache cache = CacheFactory.getCache(cacheName);
        cache.remove(key);
    }
}
