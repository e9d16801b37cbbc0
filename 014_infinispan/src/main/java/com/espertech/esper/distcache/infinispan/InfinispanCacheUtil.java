/*
 * Static helpers that treat Infinispan caches as plain Maps. The read helpers take a cache and a
 * BeanGetter and turn stored values into events, skipping null values and values the getter
 * rejects; the window's lookups and iterator are built on them. The name-based helpers instead
 * fetch the cache from the shared manager singleton, then clear it, load it, print it or read and
 * write single rows.
 */
package com.espertech.esper.distcache.infinispan;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.distcache.common.base.BeanGetter;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;
import com.espertech.esper.distcache.common.util.MapCacheKeyIterator;

import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.infinispan.manager.DefaultCacheManager;

public class InfinispanCacheUtil {

    private final static Log log = LogFactory.getLog(InfinispanCacheUtil.class);

    /**
     * Reads the entry set once and collects results into a HashSet, so events equal under equals
     * collapse into one; an empty cache returns the shared empty set rather than a new one.
     */
    public static Set<EventBean> getAllRows(String cacheName, BeanGetter beanGetter, Map cache) {

        Set<Map.Entry> entries = cache.entrySet();

        if (log.isDebugEnabled()) {
            log.debug("Found " + entries.size() + " entries for cache " + cacheName);
        }

        if (entries.isEmpty()) {
            return CommonCacheUtil.EMPTY_SET;
        }

        Set<EventBean> result = new HashSet<EventBean>();
        for (Map.Entry entry : entries) {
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
     * Returns a lazy iterator over the key set instead of copying values; MapCacheKeyIterator gets
     * the cache and bean getter so it can resolve each key while iterating. An empty key set
     * yields the shared empty iterator.
     */
    public static Iterator<EventBean> getIteratorAllEvents(String cacheName, BeanGetter beanGetter, Map cache) {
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
     * Fetches each requested key on its own; absent keys and values that do not convert are
     * skipped, so the result can be smaller than keys, and an empty keys collection gives an empty
     * new set.
     */
    public static Set<EventBean> getEventBeans(BeanGetter beanGetter, Map cache, Collection keys) {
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
     * Replaces the named cache's contents: clear runs first, then entries are put one by one in
     * the map's iteration order. Throws if the manager returns null for the name.
     */
    public static void clearAndLoadCache(String cacheName, Map<Object, Object> entries) {

        DefaultCacheManager defaultCacheManager = InfinispanCacheManagerSingleton.getInstance().getDefaultCacheManager();
        Map cache = defaultCacheManager.getCache(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        cache.clear();

        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            cache.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Builds a multi-line dump: a header with the key count, then one line per key with its value,
     * each read by a separate get.
     */
    public static String printCache(String cacheName) {
        DefaultCacheManager defaultCacheManager = InfinispanCacheManagerSingleton.getInstance().getDefaultCacheManager();
        Map cache = defaultCacheManager.getCache(cacheName);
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
     * A null pair gives fixed text; otherwise both key and value are dereferenced via toString, so
     * both must be non-null.
     */
    public static String printElement(Pair<Object, Object> element) {
        if (element == null) {
            return "Null element";
        }
        StringWriter buf = new StringWriter();
        buf.append("Element key ");
        buf.append(element.getFirst().toString());
        buf.append(" value ");
        buf.append(element.getSecond().toString());
        return buf.toString();
    }

    public static void clearAndLoadCache(String cacheName, Object[] objects) {
        // Each object serves as both key and value; LinkedHashMap keeps array order and merges
        // duplicates, e.g. {a, b, a} loads a->a and b->b.
        Map<Object, Object> cache = new LinkedHashMap<Object, Object>();
        for (Object object : objects) {
            cache.put(object, object);
        }
        clearAndLoadCache(cacheName, cache);
    }

    public static void clearCache(String cacheName) {
        DefaultCacheManager defaultCacheManager = InfinispanCacheManagerSingleton.getInstance().getDefaultCacheManager();
        Map cache = defaultCacheManager.getCache(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        cache.clear();
    }

    /**
     * Single-row access by cache name; each call looks the cache up again through the manager
     * singleton.
     */
    public static Object getRowForKey(String cacheName, Object rowKey) {
        DefaultCacheManager defaultCacheManager = InfinispanCacheManagerSingleton.getInstance().getDefaultCacheManager();
        Map cache = defaultCacheManager.getCache(cacheName);
        return cache.get(rowKey);
    }

    public static void addRow(String cacheName, Object key, Object row) {
        DefaultCacheManager defaultCacheManager = InfinispanCacheManagerSingleton.getInstance().getDefaultCacheManager();
        Map cache = defaultCacheManager.getCache(cacheName);
        cache.put(key, row);
    }

    public static void removeRow(String cacheName, Object key) {
        DefaultCacheManager defaultCacheManager = InfinispanCacheManagerSingleton.getInstance().getDefaultCacheManager();
        Map cache = defaultCacheManager.getCache(cacheName);
        cache.remove(key);
    }

}
