/*
 * Static helpers used by the Gemfire lookups: building a Cache from properties, turning region
 * entries into EventBeans through a BeanGetter, and clearing, loading, printing and editing
 * regions found by name on a Cache. The event helpers read the keys first and then fetch each
 * value, skipping keys whose value is gone or does not convert.
 */
package com.espertech.esper.distcache.gemfire;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.distcache.common.base.BeanGetter;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;
import com.espertech.esper.distcache.common.util.MapCacheKeyIterator;
import com.gemstone.gemfire.cache.Cache;
import com.gemstone.gemfire.cache.CacheFactory;
import com.gemstone.gemfire.cache.Region;

import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GemfireCacheUtil {

    private final static Log log = LogFactory.getLog(GemfireCacheUtil.class);

    /**
     * Copies each property into the CacheFactory as a string via toString on the value; null
     * properties give a factory with no settings, and null values are skipped.
     */
    public static Cache getCacheManager(Properties properties) {
        CacheFactory cacheFactory = new CacheFactory();
        if (properties != null) {
            for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                // The cast expects every property key to be a String; any other key type throws
                // ClassCastException.
                String key = (String) entry.getKey();
                if (entry.getValue() == null) {
                    continue;
                }
                String value = entry.getValue().toString();
                if (log.isDebugEnabled()) {
                    log.debug("Setting CacheFactory property '" + key + "' to value '" + value + "'");
                }
                cacheFactory.set(key, value);
            }
        }
        return cacheFactory.create();
    }

    /**
     * Returns the shared empty set for an empty region; otherwise fetches and converts the value
     * of every key.
     */
    public static Set<EventBean> getAllEvents(BeanGetter beanGetter, Region cache) {
        Set<Object> keys = cache.keySet();
        if (log.isDebugEnabled()) {
            log.debug("Found " + keys.size() + " keys for cache " + cache.getFullPath());
        }
        if (keys.isEmpty()) {
            return CommonCacheUtil.EMPTY_SET;
        }
        return getEventsForKeys(beanGetter, cache, keys);
    }

    /**
     * Takes the key set now and hands its iterator, the bean getter and the region to
     * MapCacheKeyIterator, which yields the events; an empty region gives the shared empty
     * iterator.
     */
    public static Iterator<EventBean> getIteratorAllEvents(BeanGetter beanGetter, Region cache) {
        Set<Object> keys = cache.keySet();
        if (log.isDebugEnabled()) {
            log.debug("Found " + keys.size() + " keys for cache " + cache.getFullPath());
        }
        if (keys.isEmpty()) {
            return CommonCacheUtil.EMPTY_ITERATOR;
        }
        return new MapCacheKeyIterator(beanGetter, cache, keys.iterator());
    }

    /**
     * A key whose value is null at fetch time, for example one removed after the keys were read,
     * is skipped, as is a value the bean getter maps to null.
     */
    public static Set<EventBean> getEventsForKeys(BeanGetter beanGetter, Region<Object, Object> cache, Collection keys) {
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
     * Fails with a RuntimeException if no region has that name; otherwise the region's earlier
     * contents are cleared before the given entries are put.
     */
    public static void clearAndLoadCache(Cache cacheManager, String cacheName, Map<Object, Object> entries) {
        Region cache = cacheManager.getRegion(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        cache.clear();

        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            cache.put(entry.getKey(), entry.getValue());
        }
    }

    public static String printCache(Cache cacheManager, String cacheName) {
        Region cache = cacheManager.getRegion(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        StringWriter buf = new StringWriter();
        Set<Object> keys = cache.keySet();
        // Produces a header with the key count followed by one indented "Key k value v" line per
        // entry.
        buf.append("Cache '" + cacheName + "' has " + keys.size() + " keys: ");
        buf.append("\n");

        for (Object key : keys) {
            Object value = cache.get(key);
            buf.append("  Key " + key + " value " + value);
            buf.append("\n");
        }

        return buf.toString();
    }

    public static String printElement(Pair<Object, Object> element) {
        if (element == null) {
            return "Null element";
        }
        StringWriter buf = new StringWriter();
        buf.append("Element key ");
        // Both halves of the pair must be non-null, since toString is called on each.
        buf.append(element.getFirst().toString());
        buf.append(" value ");
        buf.append(element.getSecond().toString());
        return buf.toString();
    }

    /**
     * Each object is stored under itself as key; the LinkedHashMap keeps array order and collapses
     * equal objects into one entry.
     */
    public static void clearAndLoadCache(Cache cacheManager, String cacheName, Object[] objects) {
        Map<Object, Object> entries  = new LinkedHashMap<Object, Object>();
        for (Object object : objects) {
            entries.put(object, object);
        }
        clearAndLoadCache(cacheManager, cacheName, entries);
    }

    public static void clearCache(Cache cacheManager, String cacheName) {
        Region cache = cacheManager.getRegion(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        cache.clear();
    }

    /**
     * getRowForKey, addRow and removeRow find the region by name on every call and do a single
     * get, put or remove on it.
     */
    public static Object getRowForKey(Cache cacheManager, String cacheName, Object rowKey) {
        Region cache = cacheManager.getRegion(cacheName);
        return cache.get(rowKey);
    }

    public static void addRow(Cache cacheManager, String cacheName, Object key, Object row) {
        Region<Object,Object> cache = cacheManager.getRegion(cacheName);
        cache.put(key, row);
    }

    public static void removeRow(Cache cacheManager, String cacheName, Object key) {
        Region cache = cacheManager.getRegion(cacheName);
        cache.remove(key);
    }
}
