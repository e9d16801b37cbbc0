package com.espertech.esper.distcache.hazelcast;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.distcache.common.base.BeanGetter;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;
import com.espertech.esper.distcache.common.util.MapCacheKeyIterator;
import com.hazelcast.core.HazelcastInstance;

import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HazelcastCacheUtil {
    private static final Log log = LogFactory.getLog(HazelcastCacheUtil.class);

    /**
     * Returns all rows in a cache, as event beans.  Potentially and probably an expensive operation, use with care.
     *
     * @param cacheName     name of cache
     * @param beanGetter    transforms value to beans
     * @param cache backing cache
     * @return all events in cache, or empty collection if the cache is empty
     */
    public static Set<EventBean> getAllRows(String cacheName, BeanGetter beanGetter, Map cache) {
        // Entries with null values, or values the bean getter maps to null, are skipped. The
        // result can therefore be smaller than the logged entry count.
        Set<Map.Entry<?,?>> entries = cache.entrySet();

        if (log.isDebugEnabled()) {
            log.debug("Found " + entries.size() + " entries for cache " + cacheName);
        }

        if (entries.isEmpty()) {
            return CommonCacheUtil.EMPTY_SET;
        }

        Set<EventBean> result = new HashSet<EventBean>();
        for (Map.Entry<?,?> entry : entries) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            EventBean event = beanGetter.valueToBean(value);
            if (event != null) {
                result.add(event);
            }
        }

        return result;
    }

    /**
     * Returns all rows in a cache as an iterator
     *
     * @param cacheName  name of cache
     * @param beanGetter transforms value to beans
     * @param cache      backing cache
     * @return iterator
     */
    public static Iterator<EventBean> getIteratorAllEvents(String cacheName, BeanGetter beanGetter, Map cache) {
        // Only the key set is read here. Values are fetched by MapCacheKeyIterator as it advances.
        Set<Object> keys = cache.keySet();

        if (log.isDebugEnabled()) {
            log.debug("Found " + keys.size() + " keys for cache " + cacheName);
        }

        if (keys.isEmpty()) {
            return CommonCacheUtil.EMPTY_ITERATOR;
        }

        return new MapCacheKeyIterator(beanGetter, cache, keys.iterator());
    }

    /**
     * Returns all rows for the specified keys.
     *
     * @param beanGetter transforms value to beans
     * @param cache backing cache
     * @param keys into the cache
     * @return collection of events found (possibly empty)
     */
    public static Set<EventBean> getEventBeans(BeanGetter beanGetter, Map cache, Collection keys) {
        // Keys with no cached value are skipped. Because the result is a HashSet, beans that are
        // equal collapse into one entry.
        Set<EventBean> result = new HashSet<EventBean>();
        for (Object key : keys) {
            Object value = cache.get(key);
            if (value == null) {
                continue;
            }
            EventBean event = beanGetter.valueToBean(value);
            if (event != null) {
                result.add(event);
            }
        }
        return result;
    }

    /**
     * Load the cache with the supplied key-values, removing any previously cached entries.
     *
     * @param hazelcastInstance cache manager instance
     * @param cacheName         name of cache
     * @param entries           key-value pairs
     */
    public static void clearAndLoadCache(HazelcastInstance hazelcastInstance, String cacheName, Map<Object, Object> entries) {
        Map cache = hazelcastInstance.getMap(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        // The existing content is cleared first. Entries are then put one at a time, not replaced
        // in a single step.
        cache.clear();
        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            cache.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Convenience rendering method to print out the cache contents.
     *
     * @param hazelcastInstance cache manager instance
     * @param cacheName         cache name
     * @return string rendering
     */
    public static String printCache(HazelcastInstance hazelcastInstance, String cacheName) {
        Map cache = hazelcastInstance.getMap(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        StringWriter buf = new StringWriter();
        Set<Object> keys = cache.keySet();
        buf.append("Cache '" + cacheName + "' has " + keys.size() + " keys: ");
        buf.append("\n");
        for (Object key : keys) {
            // Each value is fetched separately by key. A key removed in the meantime prints as
            // null.
            Object value = cache.get(key);
            buf.append("  Key " + key + " value " + value);
            buf.append("\n");
        }
        return buf.toString();
    }

    /**
     * Convenience rendering method to print a cache element.
     *
     * @param element to print
     * @return string rendering
     */
    public static String printElement(Pair<Object, Object> element) {
        if (element == null) {
            return "Null element";
        }
        StringWriter buf = new StringWriter();
        buf.append("Element key ");
        // Only the element itself is checked for null. Its key and value must be non-null.
        buf.append(element.getFirst().toString());
        buf.append(" value ");
        buf.append(element.getSecond().toString());
        return buf.toString();
    }

    /**
     * Load the cache with the supplied values, using themselves as the key, removing any previously cached entries.
     *
     * @param hazelcastInstance cache manager instance
     * @param cacheName         name of cache
     * @param resultsArray      values
     */
    public static void clearAndLoadCache(HazelcastInstance hazelcastInstance, String cacheName, Object[] resultsArray) {
        // LinkedHashMap keeps array order for the puts. Each value is its own key, so equal values
        // collapse: [a, b, a] loads two entries.
        Map<Object, Object> cache = new LinkedHashMap<Object, Object>();
        for (Object object : resultsArray) {
            cache.put(object, object);
        }
        clearAndLoadCache(hazelcastInstance, cacheName, cache);
    }

    /**
     * Removes all rows from the cache.
     *
     * @param hazelcastInstance cache manager instance
     * @param cacheName         name of cache
     */
    public static void clearCache(HazelcastInstance hazelcastInstance, String cacheName) {
        Map cache = hazelcastInstance.getMap(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        cache.clear();
    }

    /**
     * Returns the row for the key from the cache, if such exists.
     *
     * @param hazelcastInstance cache manager instance
     * @param cacheName         name of cache
     * @param rowKey            key to look up
     * @return row, or null if no row for key in cache
     */
    public static Object getRowForKey(HazelcastInstance hazelcastInstance, String cacheName, Object rowKey) {
        Map cache = hazelcastInstance.getMap(cacheName);
        return cache.get(rowKey);
    }

    /**
     * Adds a row to cache
     *
     * @param hazelcastInstance cache manager instance
     * @param cacheName         name of cache
     * @param key               key
     * @param row               row
     */
    public static void addRow(HazelcastInstance hazelcastInstance, String cacheName, Object key, Object row) {
        Map<Object, Object> cache = hazelcastInstance.getMap(cacheName);
        cache.put(key, row);
    }

    /**
     * Removes a row from the cache
     *
     * @param hazelcastInstance cache manager instance
     * @param cacheName         name of cache
     * @param key               key into cache
     */
    public static void removeRow(HazelcastInstance hazelcastInstance, String cacheName, Object key) {
        Map cache = hazelcastInstance.getMap(cacheName);
        cache.remove(key);
    }
}
