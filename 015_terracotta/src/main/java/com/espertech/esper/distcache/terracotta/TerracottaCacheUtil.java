/*
 * Static helpers around an Ehcache cache. They read all events out of a cache, either eagerly into
 * a set or lazily through TerracottaCacheKeyIterator, and they load, clear, print and edit rows of
 * a cache looked up by name in a CacheManager. Event conversion goes through a BeanGetter, which
 * may return null for values that are not events, and those entries are skipped. Helpers that take
 * only a cache name use the CacheManager held by TerracottaCacheManagerSingleton.
 */
package com.espertech.esper.distcache.terracotta;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.BeanGetter;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;

import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TerracottaCacheUtil {

    private static final Log log = LogFactory.getLog(TerracottaCacheUtil.class);

    public static Set<EventBean> getAllEvents(BeanGetter beanGetter, Cache cache) {
        // Takes the key list first and then fetches each element by key, so an empty cache returns
        // the shared empty set without any element reads.
        List keys = cache.getKeys();
        if (log.isDebugEnabled()) {
            log.debug("Found " + keys.size() + " values for cache " + cache.getName());
        }
        if (keys.isEmpty()) {
            return CommonCacheUtil.EMPTY_SET;
        }
        return getEventBeans(beanGetter, cache, keys);
    }

    /**
     * Unlike getAllEvents, elements are read only as the returned iterator is advanced.
     */
    public static Iterator<EventBean> getIteratorAllEvents(BeanGetter beanGetter, Cache cache) {
        List keys = cache.getKeys();
        if (log.isDebugEnabled()) {
            log.debug("Found " + keys.size() + " keys for cache " + cache.getName());
        }
        if (keys.isEmpty()) {
            return CommonCacheUtil.EMPTY_ITERATOR;
        }
        return new TerracottaCacheKeyIterator(beanGetter, cache, keys.iterator());
    }

    /**
     * Keys with no element are skipped, and the HashSet collapses events that are equal.
     */
    public static Set<EventBean> getEventBeans(BeanGetter beanGetter, Cache cache, Collection keys) {
        Set<EventBean> result = new HashSet<EventBean>();
        for (Object key : keys) {
            Element value = cache.get(key);
            if (value == null) {
                continue;
            }
            EventBean event = beanGetter.valueToBean(value.getValue());
            if (event != null) {
                result.add(event);
            }

        }
        return result;
    }

    /**
     * Throws when the cache name is unknown. Otherwise it removes all entries before putting each
     * map entry as a new element, so earlier entries do not survive the load.
     */
    public static void clearAndLoadCache(CacheManager cacheManager, String cacheName, Map<Object, Object> entries) {
        Cache cache = cacheManager.getCache(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        cache.removeAll();
        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            cache.put(new Element(entry.getKey(), entry.getValue()));
        }
    }

    public static String printCache(CacheManager cacheManager, String cacheName) {
        Cache cache = cacheManager.getCache(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        StringWriter buf = new StringWriter();
        List<Object> keys = cache.getKeys();
        buf.append("Cache '" + cacheName + "' has " + keys.size() + " keys: ");
        buf.append("\n");
        for (Object key : keys) {
            // cache.get returns the Element, so the printed value is the element's string form
            // rather than only the stored object.
            Object value = cache.get(key);
            buf.append("  Key " + key + " value " + value);
            buf.append("\n");
        }

        return buf.toString();
    }

    public static String printElement(Element element) {
        if (element == null) {
            return "Null element";
        }
        StringWriter buf = new StringWriter();
        buf.append("Element key ");
        buf.append(element.getKey().toString());
        buf.append(" value ");
        buf.append(element.getValue().toString());
        return buf.toString();
    }

    /**
     * Each object becomes both key and value. The LinkedHashMap keeps array order, and a repeated
     * object is stored once.
     */
    public static void clearAndLoadCache(String cacheName, Object[] objects) {
        Map<Object, Object> cache = new LinkedHashMap<Object, Object>();
        for (Object object : objects) {
            cache.put(object, object);
        }
        clearAndLoadCache(TerracottaCacheManagerSingleton.getCacheMgr(), cacheName, cache);
    }

    public static void clearCache(CacheManager cacheMgr, String cacheName) {
        Cache cache = cacheMgr.getCache(cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        cache.removeAll();
    }

    /**
     * Returns the stored object of the element under rowKey in the named cache of the singleton
     * manager.
     */
    public static Object getRowForKey(String cacheName, Object rowKey) {
        Cache cache = TerracottaCacheManagerSingleton.getCacheMgr().getCache(cacheName);
        Element element = cache.get(rowKey);
        return element.getObjectValue();
    }

    /**
     * Putting an element replaces any existing element with the same key.
     */
    public static void addRow(CacheManager cacheMgr, String cacheName, Object key, Object row) {
        Cache cache = cacheMgr.getCache(cacheName);
        cache.put(new Element(key, row));
    }

    public static void removeRow(CacheManager cacheMgr, String cacheName, Object key) {
        Cache cache = cacheMgr.getCache(cacheName);
        cache.remove(key);
    }
}
