/*
 * Backs an Esper virtual data window with a Coherence NamedCache. One of the two initialize
 * methods sets the cache field, which every other member reads, so one of them must run first. The
 * lookup factory methods return strategies that read this object's cache and bean getter. update
 * writes removed and new window events into the cache and, unless the cache listener is enabled,
 * passes them on to the output stream. With the listener enabled, Coherence map events arrive
 * through the entry callbacks and go to cacheListenerDispatch instead.
 */
package com.espertech.esper.distcache.coherence;

import com.espertech.esper.client.ConfigurationException;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.KeyGetter;
import com.espertech.esper.distcache.common.base.VDWCacheBase;
import com.espertech.esper.distcache.common.util.CacheType;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import com.tangosol.util.MapEvent;
import com.tangosol.util.MapListener;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CoherenceVirtualDW extends VDWCacheBase implements MapListener {
    private static Log log = LogFactory.getLog(CoherenceVirtualDW.class);

    /**
     * Null until initializeCacheFromDescriptor or initializeCacheFromName assigns it.
     */
    private NamedCache cache;

    public CoherenceVirtualDW(VirtualDataWindowFactoryContext context) throws ConfigurationException {
        super(CacheType.COHERENCE, context, true);
    }

    public void initializeCacheFromDescriptor(Object cacheDescriptor) {
        this.cache = (NamedCache) cacheDescriptor;
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtained Coherence NamedCache cache '" + cache.getCacheName() + "'");
        }
    }

    public void initializeCacheFromName(String cacheName) {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtaining cache '" + cacheName + "' from CacheFactory.getCache(...)");
        }
        cache = CacheFactory.getCache(cacheName);
    }

    public NamedCache getCache() {
        return cache;
    }

    public Object getCacheInstance() {
        return cache;
    }

    public Class getCacheInstanceFunctionClass() {
        return NamedCache.class;
    }

    /**
     * A new lookup object is made on each call. The filtered lookup works out its casters once,
     * from this context.
     */
    public CacheLookup getCacheLookupFiltered(VirtualDataWindowLookupContext lookupContext) {
        return new CoherenceCacheLookupFiltered(this, lookupContext);
    }

    public CacheLookup getCacheLookupFullScan(VirtualDataWindowLookupContext lookupContext) {
        return new CoherenceCacheLookupUnqualified(this);
    }

    public CacheLookup getCacheLookupKeyed(VirtualDataWindowLookupContext lookupContext, int keyNumber) {
        return new CoherenceCacheLookupKeyed(this, keyNumber);
    }

    public Set<EventBean> getKeyValues(Collection keys) {
        return CoherenceCacheUtil.getEventsForKeys(super.getBeanGetter(), cache, keys);
    }

    public Iterator<EventBean> getCacheIterator() {
        return CoherenceCacheUtil.getIteratorAllEvents(super.getBeanGetter(), cache);
    }

    /**
     * Registers this object itself as the listener. Its entry callbacks then fire for all changes
     * to the cache, including the puts made by update.
     */
    public void addCacheListener() {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("adding MapListener to cache instance");
        }
        cache.addMapListener(this);
    }

    public void removeCacheListener() {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("removing MapListener from cache instance");
        }
        cache.removeMapListener(this);
    }

    /**
     * Removals are applied before puts, so a key that is both removed and re-added in one call
     * ends up holding the new value.
     */
    public void update(EventBean[] newData, EventBean[] oldData) {

        if (oldData != null) {
            for (EventBean event : oldData) {
                Object key = super.getKeyGetter().getKey(event);
                if (log.isDebugEnabled()) {
                    logDebugIncludeContext("remove key " + key);
                }
                cache.remove(key);
            }
        }

        // for unique-index semantics we must track unique removed events
        Object uniqueRemoveData = null;

        if (newData != null) {
            for (EventBean event : newData) {
                Object key = super.getKeyGetter().getKey(event);

                // for unique, add removed event if replacing an existing key
                if (super.isUniqueSemantics()) {
                    // The existing value must be read before the put below overwrites it,
                    // otherwise the replaced event would be lost.
                    Object removedUnique = cache.get(key);
                    if (removedUnique != null) {
                        EventBean removedUniqueEvent = getBeanGetter().valueToBean(removedUnique);
                        if (removedUniqueEvent != null) {
                            // uniqueRemoveData is null, a single EventBean, or an ArrayDeque. On
                            // the first replacement, any existing oldData is copied in so both
                            // kinds are reported together. For example, oldData [a] and new event
                            // b replacing c gives oldData [a, c].
                            if (uniqueRemoveData == null) {
                                if (oldData != null) {
                                    ArrayDeque<EventBean> events = new ArrayDeque<EventBean>(oldData.length + newData.length);
                                    for (int i = 0; i < oldData.length; i++) {
                                        events.add(oldData[i]);
                                    }
                                    events.add(removedUniqueEvent);
                                    uniqueRemoveData = events;
                                }
                                else {
                                    uniqueRemoveData = removedUniqueEvent;
                                }
                            } else if (uniqueRemoveData instanceof Collection) {
                                ((Collection<EventBean>)uniqueRemoveData).add(removedUniqueEvent);
                            } else {
                                // A second replacement with no oldData turns the single held event
                                // into a deque holding both.
                                ArrayDeque<EventBean> events = new ArrayDeque<EventBean>(newData.length);
                                events.add((EventBean) uniqueRemoveData);
                                events.add(removedUniqueEvent);
                                uniqueRemoveData = events;
                            }
                        }
                    }
                }

                // A new event whose value converts to null is not stored, but it still stays in
                // newData for the output stream.
                Object value = super.getValueGetter().beanToValue(event);
                if (value != null) {
                    if (log.isDebugEnabled()) {
                        logDebugIncludeContext("put key " + key + " value " + value);
                    }
                    cache.put(key, value);
                }
            }
        }

        // switch oldData to removed unique index data
        if (uniqueRemoveData != null)
        {
            // A single held event becomes a one-element array. A deque is copied out in insertion
            // order.
            if (uniqueRemoveData instanceof EventBean) {
                oldData = new EventBean[] {(EventBean) uniqueRemoveData};
            }
            else {
                @SuppressWarnings("unchecked")
                Collection<EventBean> events = (Collection<EventBean>) uniqueRemoveData;
                oldData = events.toArray(new EventBean[events.size()]);
            }
        }

        // When the cache listener is enabled, nothing is forwarded here, and the map event
        // callbacks below dispatch the changes instead.
        if (!super.isEnableCacheListener()) {
            super.getOutputStream().update(newData, oldData);
        }
    }

    /**
     * An insert reports only the new value as an added event, and only if it converts.
     */
    public void entryInserted(MapEvent mapEvent) {
        if (log.isDebugEnabled()) {
            log.debug("MapListener indicates inserted " + mapEvent.getNewValue());
        }
        EventBean event = super.getBeanGetter().valueToBean(mapEvent.getNewValue());
        if (event != null) {
            cacheListenerDispatch(new EventBean[] {event}, null);
        }
    }

    public void entryUpdated(MapEvent mapEvent) {
        if (log.isDebugEnabled()) {
            log.debug("MapListener indicates updated " + mapEvent.getNewValue() + " from " + mapEvent.getOldValue());
        }
        // Each side of the update is converted on its own. Whichever sides convert are dispatched,
        // and nothing is sent when neither converts.
        EventBean eventAdded = super.getBeanGetter().valueToBean(mapEvent.getNewValue());
        EventBean eventRemoved = super.getBeanGetter().valueToBean(mapEvent.getOldValue());
        if (eventAdded != null && eventRemoved != null) {
            cacheListenerDispatch(new EventBean[] {eventAdded}, new EventBean[] {eventRemoved});
        }
        else if (eventAdded != null) {
            cacheListenerDispatch(new EventBean[] {eventAdded}, null);
        }
        else if (eventRemoved != null) {
            cacheListenerDispatch(null, new EventBean[] {eventRemoved});
        }
    }

    /**
     * A delete reports the old value as a removed event when it converts.
     */
    public void entryDeleted(MapEvent mapEvent) {
        if (log.isDebugEnabled()) {
            log.debug("MapListener indicates deleted " + mapEvent.getOldValue());
        }
        EventBean event = super.getBeanGetter().valueToBean(mapEvent.getOldValue());
        if (event != null) {
            cacheListenerDispatch(null, new EventBean[] {event});
        }
    }

    /**
     * No Coherence-specific key getter is supplied.
     */
    public KeyGetter getOverrideKeyGetter(String[] properties, EventType eventType) {
        return null;
    }
}
