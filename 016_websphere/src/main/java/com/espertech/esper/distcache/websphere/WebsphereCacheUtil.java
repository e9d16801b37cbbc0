/*
 * Static helpers for the ObjectGrid cache: creating a local grid or connecting to a remote one,
 * wrapping session begin, commit and map access so that checked grid exceptions surface as
 * RuntimeException, and reading or changing cache rows. The row helpers take the calling thread's
 * session from WebsphereCacheManagerSingleton, fetch the named map, begin the session, act, and
 * commit in a finally block, so the transaction ends whether or not the action fails. getAllRows
 * instead relies on its caller having begun the session.
 */
package com.espertech.esper.distcache.websphere;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.BeanGetter;
import com.ibm.websphere.objectgrid.ClientClusterContext;
import com.ibm.websphere.objectgrid.ConnectException;
import com.ibm.websphere.objectgrid.ObjectGrid;
import com.ibm.websphere.objectgrid.ObjectGridException;
import com.ibm.websphere.objectgrid.ObjectGridManagerFactory;
import com.ibm.websphere.objectgrid.ObjectMap;
import com.ibm.websphere.objectgrid.Session;
import com.ibm.websphere.objectgrid.TransactionException;
import com.ibm.websphere.objectgrid.UndefinedMapException;
import com.ibm.websphere.objectgrid.query.ObjectQuery;

import java.io.StringWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebsphereCacheUtil {

    private final static Log log = LogFactory.getLog(WebsphereCacheUtil.class);

    /**
     * Connects to the endpoint cep with both optional connect arguments null and returns the named
     * grid from that cluster; a connect failure is rethrown carrying only its message.
     */
    public static ObjectGrid connectRemote(String cep, String gridName) {
        ClientClusterContext ccc = null;
        try {
            ccc = ObjectGridManagerFactory.getObjectGridManager().connect(cep, null, null);
        } catch (ConnectException e) {
            throw new RuntimeException("Exception connecting to object grid '" + cep + "': " + e.getMessage());
        }
        return ObjectGridManagerFactory.getObjectGridManager().getObjectGrid(ccc, gridName);
    }

    /**
     * Creates a new in-process grid on every call; getInstance calls it only once.
     */
    public static ObjectGrid connectLocal() {
        try {
            ObjectGrid grid = ObjectGridManagerFactory.getObjectGridManager().createObjectGrid();
            return grid;
        } catch (ObjectGridException e) {
            throw new RuntimeException("Exception creating object grid: " + e.getMessage(), e);
        }
    }

    /**
     * The query selects every value in the map; null values and values the bean getter cannot
     * convert are skipped, and the cache argument only supplies the name for the debug count.
     */
    public static Set<EventBean> getAllRows(Session session, BeanGetter beanGetter, ObjectMap cache, String cacheName) {
        Set<EventBean> result = new HashSet<EventBean>();
        ObjectQuery query = session.createObjectQuery("select m from " + cacheName + " m");
        Iterator it = query.getResultIterator();
        while (it.hasNext()) {
            Object value = it.next();

            if (value == null) {
                continue;
            }
            EventBean event = beanGetter.valueToBean(value);
            if (event != null) {
                result.add(event);
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Found " + result.size() + " values for cache " + cache.getName());
        }
        return result;
    }

    public static void beginSessionChecked(Session session) {
        try {
            session.begin();
        } catch (TransactionException e) {
            throw new RuntimeException("Exception in session transaction from object grid: " + e.getMessage(), e);
        }
    }

    /**
     * Catches any Exception, not just transaction ones, so a commit failure of any kind reaches
     * the caller unchecked.
     */
    public static void commitSessionChecked(Session session) {
        try {
            session.commit();
        } catch (Exception e) {
            throw new RuntimeException("Exception in session transaction from object grid: " + e.getMessage(), e);
        }
    }

    public static ObjectMap getObjectMapChecked(String namedWindowName, Session session, String cacheName) {
        try {
            return session.getMap(cacheName);
        } catch (UndefinedMapException e) {
            throw new RuntimeException("For named window '" + namedWindowName + "' cache by name '" + cacheName + "' could not be obtained: " + e.getMessage(), e);
        }
    }

    /**
     * Clears the map and then puts each entry in iteration order; a failing clear or put is
     * rethrown through handleException, so the later steps do not run.
     */
    public static void clearAndLoadCache(String cacheName, Map<Object, Object> entries) {
        Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
        ObjectMap cache = getObjectMapChecked(cacheName, session, cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        try {
            cache.clear();
        } catch (ObjectGridException e) {
            handleException("clear", e);
        }
        try {
            for (Map.Entry<Object, Object> entry : entries.entrySet()) {
                cache.put(entry.getKey(), entry.getValue());
            }
        } catch (ObjectGridException e) {
            handleException("put", e);
        }
    }

    /**
     * Always throws, so it never returns normally.
     */
    public static void handleException(String operation, ObjectGridException e) {
        throw new RuntimeException("Object grid operation '" + operation + "' failed: " + e.getMessage(), e);
    }

    public static String printCache(String cacheName) {
        Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
        ObjectMap cache = getObjectMapChecked(cacheName, session, cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        beginSessionChecked(session);
        try {
            StringWriter buf = new StringWriter();
            ObjectQuery query = session.createObjectQuery("select m from " + cacheName + " m");
            Iterator it = query.getResultIterator();
            // The output is a header line followed by one indented line per value, so a cache
            // holding x and y prints three lines.
            buf.append("Cache '" + cacheName + ":");
            buf.append("\n");
            while (it.hasNext()) {
                Object value = it.next();
                buf.append("  Value " + value);
                buf.append("\n");
            }
            return buf.toString();
        } finally {
            commitSessionChecked(session);
        }
    }

    /**
     * Each object becomes both key and value; LinkedHashMap keeps the array order, and equal
     * objects collapse into one entry, so [a, b, a] loads a and b.
     */
    public static void clearAndLoadCache(String cacheName, Object[] objects) {
        Map<Object, Object> cache = new LinkedHashMap<Object, Object>();
        for (Object object : objects) {
            cache.put(object, object);
        }
        clearAndLoadCache(cacheName, cache);
    }

    public static void clearCache(String cacheName) {
        Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
        ObjectMap cache = getObjectMapChecked(cacheName, session, cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        beginSessionChecked(session);
        try {
            ObjectQuery query = session.createObjectQuery("select m from " + cacheName + " m");
            Iterator it = query.getResultIterator();
            while (it.hasNext()) {
                cache.remove(it.next());
            }
        } catch (ObjectGridException e) {
            handleException("get", e);
        } finally {
            commitSessionChecked(session);
        }
    }

    public static Object getRowForKey(String cacheName, Object rowKey) {
        Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
        ObjectMap cache = getObjectMapChecked(cacheName, session, cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        beginSessionChecked(session);
        try {
            return cache.get(rowKey);
        } catch (ObjectGridException e) {
            handleException("get", e);
            // Never reached because handleException always throws, but the compiler still needs a
            // return here.
            return null;
        } finally {
            commitSessionChecked(session);
        }
    }

    public static void addRow(String cacheName, Object key, Object row) {
        Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
        ObjectMap cache = getObjectMapChecked(cacheName, session, cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        // Each call runs as its own transaction, so the put takes effect at the commit in finally.
        beginSessionChecked(session);
        try {
            cache.put(key, row);
        } catch (ObjectGridException e) {
            handleException("get", e);
        } finally {
            commitSessionChecked(session);
        }
    }

    public static void removeRow(String cacheName, Object key) {
        Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
        ObjectMap cache = getObjectMapChecked(cacheName, session, cacheName);
        if (cache == null) {
            throw new RuntimeException("Invalid cache named '" + cacheName + "' does not exist");
        }

        beginSessionChecked(session);
        try {
            cache.remove(key);
        } catch (ObjectGridException e) {
            handleException("get", e);
        } finally {
            commitSessionChecked(session);
        }
    }
}
