/*
 * Connects an Esper virtual data window to an Ehcache Cache, which comes either from a shared
 * Terracotta CacheManager by name or from a descriptor object. One of the two initialize methods
 * must set the cache before lookups, update, iteration or listener registration, because all of
 * them dereference it. update removes the keys of old events, stores the key and value of each new
 * event, and passes the batch to the output stream when the cache listener is off. When the
 * listener is on and registered, the Ehcache put, update and remove callbacks turn stored values
 * back into events and pass them to cacheListenerDispatch. Filtered, full-scan and keyed lookups
 * are built as separate classes that read the same cache.
 */
package com.espertech.esper.distcache.terracotta;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.KeyGetter;
import com.espertech.esper.distcache.common.base.VDWCacheBase;
import com.espertech.esper.distcache.common.util.CacheType;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheException;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;
import net.sf.ehcache.event.CacheEventListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Virtual data window implementation using Terracotta.
 */
public class TerracottaVirtualDW extends VDWCacheBase implements CacheEventListener {

    private static Log log = LogFactory.getLog(TerracottaVirtualDW.class);
    /**
     * Shared by the lookups, update, iteration and listener methods; Ehcache's getCache returns
     * null when the manager has no cache of the given name, so it can stay null after
     * initializeCacheFromName.
     */
    private Cache cache;

    public TerracottaVirtualDW(VirtualDataWindowFactoryContext context) {
        super(CacheType.TERRACOTTA, context, true);
    }

    public void initializeCacheFromName(String cacheName) {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("Obtaining Terracotta CacheManager");
        }
        // The manager comes from a singleton, so every window initialized by name draws its cache
        // from the same manager.
        CacheManager cacheManager = TerracottaCacheManagerSingleton.getCacheMgr();
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("Obtaining Cache instance from CacheManager by name '" + cacheName + "'");
        }
        cache = cacheManager.getCache(cacheName);
    }

    public void initializeCacheFromDescriptor(Object cacheDescriptor) {
        // The descriptor must be an Ehcache Cache, or this cast throws ClassCastException.
        cache = (Cache) cacheDescriptor;
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("Obtained Cache instance named '" + cache.getName() + "'");
        }
    }

    public Cache getCache() {
        return cache;
    }

    public Class getCacheInstanceFunctionClass() {
        return Cache.class;
    }

    public CacheLookup getCacheLookupFiltered(VirtualDataWindowLookupContext lookupContext) {
        return new TerracottaCacheLookupFiltered(this, lookupContext);
    }

    public CacheLookup getCacheLookupFullScan(VirtualDataWindowLookupContext lookupContext) {
        return new TerracottaCacheLookupUnqualified(this);
    }

    /**
     * keyNumber is passed unchanged to the keyed lookup, which uses it to pick the key to match.
     */
    public CacheLookup getCacheLookupKeyed(VirtualDataWindowLookupContext lookupContext, int keyNumber) {
        return new TerracottaCacheLookupKeyed(this, keyNumber);
    }

    public Set<EventBean> getKeyValues(Collection keys) {
        // Reads the given keys from the cache and converts the stored values to events through the
        // base's bean getter.
        return TerracottaCacheUtil.getEventBeans(super.getBeanGetter(), cache, keys);
    }

    public void addCacheListener() {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("adding CacheEventListener to cache instance");
        }
        // After this, the cache's put, update and remove events reach the notifyElement methods
        // below.
        cache.getCacheEventNotificationService().registerListener(this);
    }

    public void removeCacheListener() {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("removing CacheEventListener to cache instance");
        }
        cache.getCacheEventNotificationService().unregisterListener(this);
    }

    public Object getCacheInstance() {
        return cache;
    }

    public void update(EventBean[] newData, EventBean[] oldData) {
        // Removals run before insertions, so a key found in both old and new data ends up holding
        // its new value.
        if (oldData != null) {
            for (EventBean event : oldData) {
                Object key = super.getKeyGetter().getKey(event);
                if (log.isDebugEnabled()) {
                    logDebugIncludeContext("remove key " + key);
                }
                cache.remove(key);
            }
        }
        // Events displaced by a unique-key overwrite: null when there are none, a single EventBean
        // for the first, or an ArrayDeque once a second one arrives or oldData has to be merged
        // in.
        Object uniqueRemoveData = null;
        if (newData != null) {
            for (EventBean event : newData) {
                Object key = super.getKeyGetter().getKey(event);

                if (super.isUniqueSemantics()) {
                    // Under unique semantics the put below replaces any entry under the same key,
                    // so the replaced event is read first and later reported as removed.
                    Element removedUnique = cache.get(key);
                    if (removedUnique != null && removedUnique.getValue() != null) {
                        EventBean removedUniqueEvent = getBeanGetter().valueToBean(removedUnique.getValue());
                        if (removedUniqueEvent != null) {
                            if (uniqueRemoveData == null) {
                                // When oldData exists, the deque starts with all of it, so
                                // replaced events are reported alongside it; for example, with two
                                // old events and one replacement the deque holds three.
                                if (oldData != null) {
                                    ArrayDeque<EventBean> events = new ArrayDeque<EventBean>(oldData.length + newData.length);
                                    for (int i = 0; i < oldData.length; i++) {
                                        events.add(oldData[i]);
                                    }
                                    events.add(removedUniqueEvent);
                                    uniqueRemoveData = events;
                                } else {
                                    uniqueRemoveData = removedUniqueEvent;
                                }
                            } else if (uniqueRemoveData instanceof Collection) {
                                ((Collection)uniqueRemoveData).add(removedUniqueEvent);
                            }
                            else {
                                // A second displaced event when there is no oldData: the single
                                // bean is moved into a deque that holds both.
                                ArrayDeque<EventBean> events = new ArrayDeque<EventBean>(newData.length);
                                events.add((EventBean) uniqueRemoveData);
                                events.add(removedUniqueEvent);
                                uniqueRemoveData = events;
                            }
                        }
                    }
                }

                Object value = super.getValueGetter().beanToValue(event);
                // A null value is not stored, but its event still goes to the output stream in
                // newData.
                if (value != null) {
                    if (log.isDebugEnabled()) {
                        logDebugIncludeContext("put key " + key + " value " + value);
                    }
                    cache.put(new Element(key, value));
                }
            }
        }

        // handle unique matches
        if (uniqueRemoveData != null) {
            // Displaced events take the place of the caller's oldData; when oldData existed it
            // already sits at the front of the deque, so old [A] plus replaced B yields [A, B].
            if (uniqueRemoveData instanceof EventBean) {
                oldData = new EventBean[]{(EventBean) uniqueRemoveData};
            }
            else {
                Collection<EventBean> events = (Collection<EventBean>) uniqueRemoveData;
                oldData = events.toArray(new EventBean[events.size()]);
            }
        }

        // With the cache listener enabled, output comes from the notify callbacks through
        // cacheListenerDispatch instead of from here.
        if (!super.isEnableCacheListener()) {
            super.getOutputStream().update(newData, oldData);
        }
    }

    public Iterator<EventBean> getCacheIterator() {
        return TerracottaCacheUtil.getIteratorAllEvents(super.getBeanGetter(), cache);
    }

    public void notifyElementRemoved(Ehcache ehcache, Element element) throws CacheException {
        if (log.isDebugEnabled()) {
            log.debug("CacheEventListener indicates removed " + element.getValue());
        }
        // The removed value is converted back to an event and sent as old data; a value that does
        // not convert is dropped.
        EventBean event = super.getBeanGetter().valueToBean(element.getValue());
        if (event != null) {
            cacheListenerDispatch(null, new EventBean[]{event});
        }
    }

    public void notifyElementPut(Ehcache ehcache, Element element) throws CacheException {
        if (log.isDebugEnabled()) {
            log.debug("CacheEventListener indicates added " + element.getValue());
        }
        EventBean eventAdded = super.getBeanGetter().valueToBean(element.getValue());
        if (eventAdded != null) {
            cacheListenerDispatch(new EventBean[]{eventAdded}, null);
        }
    }

    /**
     * Ehcache provides only the new value, so an update is sent as new data with no old data, the
     * same way a put is.
     */
    public void notifyElementUpdated(Ehcache ehcache, Element element) throws CacheException {
        if (log.isDebugEnabled()) {
            log.debug("CacheEventListener indicates updated " + element.getValue() + " (old value not provided)");
        }
        EventBean eventAdded = super.getBeanGetter().valueToBean(element.getValue());
        if (eventAdded != null) {
            cacheListenerDispatch(new EventBean[]{eventAdded}, null);
        }
    }

    /**
     * Expiry, eviction and remove-all produce no output.
     */
    public void notifyElementExpired(Ehcache ehcache, Element element) {
    }

    public void notifyElementEvicted(Ehcache ehcache, Element element) {
    }

    public void notifyRemoveAll(Ehcache ehcache) {
    }

    public void dispose() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public KeyGetter getOverrideKeyGetter(String[] properties, EventType eventType) {
        return null;
    }
}
