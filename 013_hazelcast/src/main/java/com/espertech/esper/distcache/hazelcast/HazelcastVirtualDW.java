/*
 * Backs an Esper virtual data window with a Hazelcast IMap. The map comes either by name from a
 * shared Hazelcast instance or from a supplied descriptor, and one of these initializers must run
 * before lookups, updates or listener calls, since all of them use the cache field. update writes
 * removals and insertions into the map and, unless cache listening is enabled, forwards new and
 * old events to the output stream. With listening enabled, the EntryListener callbacks turn map
 * entry events into dispatched events instead. Keyed, filtered and full-scan lookups are handed to
 * separate lookup objects that receive this window.
 */
package com.espertech.esper.distcache.hazelcast;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.KeyGetter;
import com.espertech.esper.distcache.common.base.VDWCacheBase;
import com.espertech.esper.distcache.common.util.CacheType;
import com.hazelcast.core.EntryEvent;
import com.hazelcast.core.EntryListener;
import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HazelcastVirtualDW extends VDWCacheBase implements EntryListener<Object, Object> {

    private static Log log = LogFactory.getLog(HazelcastVirtualDW.class);

    /**
     * Set only by initializeCacheFromName; stays null when the map arrives as a descriptor.
     */
    private HazelcastInstance hazelcast;
    /**
     * Null until one of the two initializers runs.
     */
    private IMap<Object, Object> cache;

    /**
     * Registration id returned by addEntryListener, so addCacheListener must run before
     * removeCacheListener.
     */
    private String listenerId;

    public HazelcastVirtualDW(VirtualDataWindowFactoryContext context) {
        super(CacheType.HAZELCAST, context, true);
    }

    public void initializeCacheFromName(String cacheName) {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtaining Hazelcast map (IMap) from Hazelcast.getMap(...) using name '" + cacheName + "'");
        }
        hazelcast = HazelcastInstanceSingleton.getInstance().getHazelcastInstance();
        // Hazelcast returns the distributed map registered under this name, so windows using the
        // same name share one map.
        cache = hazelcast.getMap(cacheName);
    }

    public void initializeCacheFromDescriptor(Object cacheDescriptor) {
        // Unchecked cast: a descriptor that is not an IMap fails here with ClassCastException.
        cache = (IMap<Object, Object>) cacheDescriptor;
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtained Hazelcast map (IMap) named '" + cache.getName() + "'");
        }
    }

    public CacheLookup getCacheLookupFiltered(VirtualDataWindowLookupContext lookupContext) {
        return new HazelcastCacheLookupFiltered(this, lookupContext);
    }

    public CacheLookup getCacheLookupFullScan(VirtualDataWindowLookupContext lookupContext) {
        // A full scan needs no lookup context, so it is not passed on.
        return new HazelcastCacheLookupUnqualified(this);
    }

    public CacheLookup getCacheLookupKeyed(VirtualDataWindowLookupContext lookupContext, int keyNumber) {
        return new HazelcastCacheLookupKeyed(this, keyNumber);
    }

    public Set<EventBean> getKeyValues(Collection keys) {
        // Reads the given keys from the map and converts the stored values to events with the bean
        // getter.
        return HazelcastCacheUtil.getEventBeans(super.getBeanGetter(), cache, keys);
    }

    public IMap<Object, Object> getCache() {
        return cache;
    }

    public Object getCacheInstance() {
        return cache;
    }

    public Class getCacheInstanceFunctionClass() {
        return IMap.class;
    }

    public void addCacheListener() {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("adding EntryListener to map");
        }
        // Passing true asks Hazelcast to include values in entry events, which the entry callbacks
        // below need to rebuild events.
        listenerId = cache.addEntryListener(this, true);
    }

    public void removeCacheListener() {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("removing EntryListener from map");
        }
        cache.removeEntryListener(listenerId);
    }

    /**
     * Old events are removed before new ones are put, so a key present in both arrays ends up
     * holding the new value.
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
        // Holds either a single EventBean or a Collection of them, so the common case of one
        // replaced value without old data needs no deque.
        Object uniqueRemoveData = null;
        if (newData != null) {
            for (EventBean event : newData) {
                Object key = super.getKeyGetter().getKey(event);

                // with unique semantics, a value replaced under the same key is reported as removed
                if (super.isUniqueSemantics()) {
                    // Read before the put below, so this is the previous value; e.g. key K holds
                    // v1 and a new event for K arrives, then v1 becomes an old event.
                    Object removedUnique = cache.get(key);
                    if (removedUnique != null) {
                        EventBean removedUniqueEvent = getBeanGetter().valueToBean(removedUnique);
                        if (removedUniqueEvent != null) {
                            if (uniqueRemoveData == null) {
                                if (oldData != null) {
                                    // The deque is seeded with every old event so that replaced
                                    // values follow them in the combined old data.
                                    ArrayDeque<EventBean> events = new ArrayDeque<EventBean>(oldData.length + newData.length);
                                    for (int i = 0; i < oldData.length; i++) {
                                        events.add(oldData[i]);
                                    }
                                    events.add(removedUniqueEvent);
                                    uniqueRemoveData = events;
                                } else {
                                    uniqueRemoveData = removedUniqueEvent;
                                }
                            } else {
                                if (uniqueRemoveData instanceof Collection) {
                                    ((Collection<EventBean>) uniqueRemoveData).add(removedUniqueEvent);
                                } else {
                                    // Reached on the second replaced value when there was no old
                                    // data; the single held event is moved into a deque.
                                    ArrayDeque<EventBean> events = new ArrayDeque<EventBean>(newData.length);
                                    events.add((EventBean) uniqueRemoveData);
                                    events.add(removedUniqueEvent);
                                    uniqueRemoveData = events;
                                }
                            }
                        }
                    }
                }

                // An event whose value converts to null is not stored, yet it still stays in
                // newData sent to the output stream.
                Object value = super.getValueGetter().beanToValue(event);
                if (value == null) {
                    continue;
                }
                if (log.isDebugEnabled()) {
                    logDebugIncludeContext("put key " + key + " value " + value);
                }
                cache.put(key, value);
            }
        }

        // Example: no old data and two new events replacing existing keys; the first leaves one
        // bean, the second turns it into a deque, and oldData becomes a two-element array here.
        if (uniqueRemoveData != null) {
            if (uniqueRemoveData instanceof EventBean) {
                oldData = new EventBean[] {(EventBean) uniqueRemoveData};
            } else {
                Collection<EventBean> events = (Collection<EventBean>) uniqueRemoveData;
                oldData = events.toArray(new EventBean[events.size()]);
            }
        }

        // when the cache listener is enabled, output is produced from the entry events instead
        if (!super.isEnableCacheListener()) {
            // Otherwise the entry callbacks would report the same changes a second time.
            super.getOutputStream().update(newData, oldData);
        }
    }

    public Iterator<EventBean> getCacheIterator() {
        return HazelcastCacheUtil.getIteratorAllEvents(super.getCacheName(), super.getBeanGetter(), cache);
    }

    public void entryAdded(EntryEvent entryEvent) {
        if (log.isDebugEnabled()) {
            log.debug("EntryListener indicates inserted " + entryEvent.getValue());
        }
        // Values the bean getter cannot convert yield null and are ignored.
        EventBean event = super.getBeanGetter().valueToBean(entryEvent.getValue());
        if (event != null) {
            cacheListenerDispatch(new EventBean[] {event}, null);
        }
    }

    public void entryRemoved(EntryEvent entryEvent) {
        if (log.isDebugEnabled()) {
            log.debug("EntryListener indicates deleted " + entryEvent.getValue());
        }
        EventBean event = super.getBeanGetter().valueToBean(entryEvent.getValue());
        if (event != null) {
            cacheListenerDispatch(null, new EventBean[] {event});
        }
    }

    public void entryUpdated(EntryEvent entryEvent) {
        if (log.isDebugEnabled()) {
            log.debug("EntryListener indicates updated " + entryEvent.getValue() + " from " + entryEvent.getOldValue());
        }
        EventBean eventAdded = super.getBeanGetter().valueToBean(entryEvent.getValue());
        EventBean eventRemoved = super.getBeanGetter().valueToBean(entryEvent.getOldValue());
        // Dispatches only the sides whose value converted to an event; if neither did, nothing is
        // sent.
        if (eventAdded != null && eventRemoved != null) {
            cacheListenerDispatch(new EventBean[] {eventAdded}, new EventBean[] {eventRemoved});
        } else if (eventAdded != null) {
            cacheListenerDispatch(new EventBean[] {eventAdded}, null);
        } else if (eventRemoved != null) {
            cacheListenerDispatch(null, new EventBean[] {eventRemoved});
        }
    }

    /**
     * Evictions are only logged; no removal is dispatched for them.
     */
    public void entryEvicted(EntryEvent entryEvent) {
        if (log.isDebugEnabled()) {
            log.debug("EntryListener indicates evicted " + entryEvent.getValue());
        }
    }

    public KeyGetter getOverrideKeyGetter(String[] properties, EventType eventType) {
        // No override key getter is supplied for any property set.
        return null;
    }
}
