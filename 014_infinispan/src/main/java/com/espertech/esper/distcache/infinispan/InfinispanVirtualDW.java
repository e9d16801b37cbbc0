/*
 * Implements a virtual data window whose rows live in an Infinispan Cache. The cache is bound by
 * name through the shared manager or from a descriptor object, and must be bound before lookups,
 * listener registration or updates run. Statement output arrives in update, which removes old rows
 * and puts new ones by key. With the cache listener enabled, the annotated callbacks turn cache
 * removals and modifications into events for cacheListenerDispatch; otherwise update forwards
 * events to the output stream itself.
 */
package com.espertech.esper.distcache.infinispan;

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
import java.util.Deque;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.infinispan.Cache;
import org.infinispan.manager.DefaultCacheManager;
import org.infinispan.notifications.Listener;
import org.infinispan.notifications.cachelistener.annotation.CacheEntryModified;
import org.infinispan.notifications.cachelistener.annotation.CacheEntryRemoved;
import org.infinispan.notifications.cachelistener.event.CacheEntryCreatedEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryModifiedEvent;
import org.infinispan.notifications.cachelistener.event.CacheEntryRemovedEvent;

@Listener
public class InfinispanVirtualDW extends VDWCacheBase {
    private static Log log = LogFactory.getLog(InfinispanVirtualDW.class);

    /**
     * Set by one of the two initialize methods; null until one of them runs.
     */
    private Cache<Object, Object> cache;

    public InfinispanVirtualDW(VirtualDataWindowFactoryContext context) {
        super(CacheType.INFINISPAN, context, true);
    }

    public void initializeCacheFromName(String cacheName) {

        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtaining Infinispan cache from DefaultCacheManager using getCache(...) and name '" + cacheName + "'");
        }

        DefaultCacheManager manager = InfinispanCacheManagerSingleton.getInstance().getDefaultCacheManager();
        cache = manager.getCache(cacheName);
    }

    public void initializeCacheFromDescriptor(Object cacheDescriptor) {
        // Unchecked cast: the descriptor must be an Infinispan Cache, otherwise a
        // ClassCastException is thrown.
        cache = (Cache<Object, Object>) cacheDescriptor;

        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtained Infinispan map (IMap) named '" + cache.getName() + "'");
        }
    }

    public CacheLookup getCacheLookupFiltered(VirtualDataWindowLookupContext lookupContext) {
        // Only keyed and full-scan lookups are available; asking for a filtered lookup always
        // throws.
        throw new UnsupportedOperationException("Non-key query-based lookup is not supported for Infinispan");
    }

    public CacheLookup getCacheLookupFullScan(VirtualDataWindowLookupContext lookupContext) {
        return new InfinispanCacheLookupUnqualified(this);
    }

    public CacheLookup getCacheLookupKeyed(VirtualDataWindowLookupContext lookupContext, int keyNumber) {
        return new InfinispanCacheLookupKeyed(this, keyNumber);
    }

    public Set<EventBean> getKeyValues(Collection keys) {
        return InfinispanCacheUtil.getEventBeans(super.getBeanGetter(), cache, keys);
    }

    public Cache getCache() {
        return cache;
    }

    public Object getCacheInstance() {
        return cache;
    }

    public Class getCacheInstanceFunctionClass() {
        return Cache.class;
    }

    public void addCacheListener() {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("adding EntryListener to map");
        }
        // Registers this @Listener-annotated object, so Infinispan invokes the @CacheEntryRemoved
        // and @CacheEntryModified methods below.
        cache.addListener(this);
    }

    public void removeCacheListener() {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("removing EntryListener from map");
        }
        cache.removeListener(this);
    }

    public void update(EventBean[] newData, EventBean[] oldData) {

        // Removals run before puts, so a key that is removed and re-added in the same call ends up
        // present.
        if (oldData != null) {
            for (EventBean event : oldData) {
                Object key = super.getKeyGetter().getKey(event);

                if (log.isDebugEnabled()) {
                    logDebugIncludeContext("remove key " + key);
                }

                cache.remove(key);
            }
        }

        // handle unique value
        Object uniqueRemoveData = null;

        if (newData != null) {
            for (EventBean event : newData) {
                Object key = super.getKeyGetter().getKey(event);

                // Under unique semantics, a new event whose key already has a value displaces it;
                // the displaced row is converted to an event and added to the old data sent
                // downstream.
                if (super.isUniqueSemantics()) {
                    Object removedUnique = cache.get(key);
                    if (removedUnique != null) {
                        EventBean removedUniqueEvent = getBeanGetter().valueToBean(removedUnique);
                        if (removedUniqueEvent != null) {
                            // uniqueRemoveData is null, a single EventBean, or a Deque, growing
                            // only as needed. E.g. two old events and one displaced row give a
                            // deque of 3; no old data and two displaced rows give a single event,
                            // then a deque of 2.
                            if (uniqueRemoveData == null) {
                                if (oldData != null) {
                                    Deque<EventBean> events = new ArrayDeque<EventBean>(oldData.length + newData.length);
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
                                    Deque<EventBean> events = new ArrayDeque<EventBean>(newData.length);
                                    events.add((EventBean) uniqueRemoveData);
                                    events.add(removedUniqueEvent);
                                    uniqueRemoveData = events;
                                }
                            }
                        }
                    }
                }

                // Events whose value getter returns null are not stored, but they still go
                // downstream in newData.
                Object value = super.getValueGetter().beanToValue(event);

                if (value != null) {
                    if (log.isDebugEnabled()) {
                        logDebugIncludeContext("put key " + key + " value " + value);
                    }

                    cache.put(key, value);
                }
            }
        }

        // oldData is replaced only when a row was displaced; the new array already contains any
        // original old events.
        if (uniqueRemoveData != null) {
            if (uniqueRemoveData instanceof EventBean) {
                oldData = new EventBean[]{(EventBean) uniqueRemoveData};
            } else {
                Collection<EventBean> events = (Collection<EventBean>) uniqueRemoveData;
                oldData = events.toArray(new EventBean[events.size()]);
            }
        }

        // dispatch to non-cache listeners
        if (!super.isEnableCacheListener()) {
            // Without the cache listener, events go straight to the output stream; with it
            // enabled, downstream delivery comes from the cache callbacks instead.
            super.getOutputStream().update(newData, oldData);
        }
    }

    public Iterator<EventBean> getCacheIterator() {
        return InfinispanCacheUtil.getIteratorAllEvents(super.getCacheName(), super.getBeanGetter(), cache);
    }

    public void handleCreated(CacheEntryCreatedEvent event) {
        // create events are not handled
    }

    @CacheEntryRemoved
    public void handleRemoved(CacheEntryRemovedEvent event) {
        if (log.isDebugEnabled()) {
            log.debug("EntryListener indicates deleted " + event.getValue());
        }
        // The removed value is dispatched as old data only, and nothing is dispatched if
        // conversion yields null.
        EventBean eventBean = super.getBeanGetter().valueToBean(event.getValue());
        if (eventBean != null) {
            cacheListenerDispatch(null, new EventBean[]{eventBean});
        }
    }

    @CacheEntryModified
    public void handleModified(CacheEntryModifiedEvent event) {

        // CacheEntryModified is called twice, for pre-event and post-event
        if (event.isPre()) {
            // Ignoring the pre notification means each change is dispatched once, carrying the new
            // value as new data and no old data.
            return;
        }

        if (log.isDebugEnabled()) {
            log.debug("EntryListener indicates updated " + event.getValue() + " from " + "?");
        }
        EventBean eventBean = super.getBeanGetter().valueToBean(event.getValue());
        if (eventBean != null) {
            cacheListenerDispatch(new EventBean[]{eventBean}, null);
        }
    }

    public KeyGetter getOverrideKeyGetter(String[] properties, EventType eventType) {
        return null;  // use default
    }
}
