/*
 * Static helpers for reading, loading and clearing the entries of a GigaSpaces space. getAllEvents
 * and getEventBeans work on a space passed in by the caller and convert raw entries to events
 * through a BeanGetter. The clear, load, print and row helpers all go through the shared space
 * from GigaspacesCacheManagerSingleton. A query with empty criteria selects every entry of the
 * given class.
 */
package com.espertech.esper.distcache.gigaspaces;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.BeanGetter;
import com.j_spaces.core.IJSpace;
import com.j_spaces.core.client.SQLQuery;
import com.j_spaces.map.IMap;

import java.io.StringWriter;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openspaces.core.GigaSpace;
import org.openspaces.core.map.MapConfigurer;
import org.openspaces.core.space.UrlSpaceConfigurer;

public class GigaspacesCacheUtil {
    private final static Log log = LogFactory.getLog(GigaspacesCacheUtil.class);

    /**
     * Opens the space at the given URL and wraps it as a map view.
     */
    public static IMap getIMapFromURL(String url) {
        IJSpace space = new UrlSpaceConfigurer(url).space();
        IMap cache = new MapConfigurer(space).createMap();
        return cache;
    }

    public static Set<EventBean> getAllEvents(String cacheName, BeanGetter beanGetter, GigaSpace cache, Class underlyingType) {
        Object[] values = cache.readMultiple(new SQLQuery(underlyingType, ""));
        if (log.isDebugEnabled()) {
            log.debug("Found " + values.length + " values for space " + cache.getName());
        }
        return getEventBeans(beanGetter, values);
    }

    /**
     * Returns an immutable empty set for null or empty input. Otherwise it returns a HashSet of
     * converted events, dropping values the getter maps to null and collapsing equal events.
     */
    public static Set<EventBean> getEventBeans(BeanGetter beanGetter, Object[] values) {
        if (values == null || values.length == 0) {
            return Collections.emptySet();
        }
        Set<EventBean> result = new HashSet<EventBean>();
        for (Object value : values) {
            EventBean event = beanGetter.valueToBean(value);
            if (event != null) {
                result.add(event);
            }
        }
        return result;
    }

    public static void clearAndLoadCache(String cacheName, Map<Object, Object> entries, Class clazz) {
        GigaSpace cache = GigaspacesCacheManagerSingleton.getCacheMgr();
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        // Removes all existing entries of clazz before writing, so the space ends up holding
        // exactly the map's values for that class; the map keys are not used.
        cache.takeMultiple(new SQLQuery(clazz, ""));
        for (Map.Entry<Object, Object> entry : entries.entrySet()) {
            cache.write(entry.getValue());
        }
    }

    public static String printCache(String cacheName, Class clazz) {
        GigaSpace cache = GigaspacesCacheManagerSingleton.getCacheMgr();
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        // Entries are listed by their toString form, one per line, after a header with the count.
        Object[] keys = cache.readMultiple(new SQLQuery(clazz, ""));

        StringWriter buf = new StringWriter();
        buf.append("Cache '" + cacheName + "' has " + keys.length + " keys: ");
        buf.append("\n");
        for (Object key : keys) {
            buf.append("  Key " + key);
            buf.append("\n");
        }

        return buf.toString();
    }

    public static void clearAndLoadCache(String cacheName, Object[] objects, Class clazz) {
        // The LinkedHashMap keeps the array order for writing, while equal objects collapse into a
        // single entry.
        Map<Object,Object> cache = new LinkedHashMap<Object, Object>();
        for (Object object : objects) {
            cache.put(object, object);
        }
        clearAndLoadCache(cacheName, cache, clazz);
    }

    public static void clearCache(String cacheName, Class clazz) {
        GigaSpace cache = GigaspacesCacheManagerSingleton.getCacheMgr();
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }
        cache.takeMultiple(new SQLQuery(clazz, ""));
    }

    /**
     * Runs the caller's criteria text against clazz. It returns null for no match and the entry
     * for one match, and it throws for more than one.
     */
    public static Object getRowForKey(Class clazz, String query) {
        GigaSpace cache = GigaspacesCacheManagerSingleton.getCacheMgr();
        Object[] keys = cache.readMultiple(new SQLQuery(clazz, query));
        if (keys.length > 1) {
            throw new RuntimeException("Found multiple result rows");
        }
        if (keys.length == 0) {
            return null;
        }
        return  keys[0];
    }

    public static void addRow(Object row) {
        GigaSpace cache = GigaspacesCacheManagerSingleton.getCacheMgr();
        cache.write(row);
    }

    public static void removeRow(Object row) {
        GigaSpace cache = GigaspacesCacheManagerSingleton.getCacheMgr();
        // Uses row as a template and removes a matching entry if one exists; otherwise it does
        // nothing.
        cache.takeIfExists(row);
    }
}
