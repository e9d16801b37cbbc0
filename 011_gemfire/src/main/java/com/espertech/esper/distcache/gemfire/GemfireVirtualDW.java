/*
 * Backs an Esper virtual data window with a Gemfire region: it gets the Cache and Region by name
 * through GemfireCacheUtil or from a GemfireConnectionDescriptor, hands out lookup strategies that
 * read that region, and writes incoming events into it. update removes keys for old events and
 * puts values for new ones. Under unique semantics it also reports the values a put replaces as
 * removed events. Results go straight to the output stream, or, when cache listeners are enabled,
 * through the CacheListener callbacks on this same object. One of the initialize methods must run
 * first, because every other method reads the cache field.
 */
package com.espertech.esper.distcache.gemfire;

import com.espertech.esper.client.ConfigurationException;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.KeyGetter;
import com.espertech.esper.distcache.common.base.VDWCacheBase;
import com.espertech.esper.distcache.common.util.CacheType;
import com.gemstone.gemfire.cache.Cache;
import com.gemstone.gemfire.cache.CacheListener;
import com.gemstone.gemfire.cache.EntryEvent;
import com.gemstone.gemfire.cache.Region;
import com.gemstone.gemfire.cache.RegionEvent;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GemfireVirtualDW extends VDWCacheBase implements CacheListener<Object, Object> {
    private static Log log = LogFactory.getLog(GemfireVirtualDW.class);

    private Cache cacheManager;
    private Region<Object, Object> cache;

    public GemfireVirtualDW(VirtualDataWindowFactoryContext factoryContext) throws ConfigurationException {
        super(CacheType.GEMFIRE, factoryContext, true);
    }

    public KeyGetter getOverrideKeyGetter(String[] indexedPropertyNames, EventType cacheEventType) {
        return null;
    }

    public void initializeCacheFromName(String cacheName) {
        // The custom configuration must be a Properties instance or null; null becomes an empty
        // Properties so the cache factory always gets a non-null argument.
        Properties properties = (Properties) super.getContext().getCustomConfiguration();
        if (properties == null) {
            properties = new Properties();
        }

        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtaining Gemfire Cache from CacheFactory using properties " + properties.toString());
        }
        cacheManager = GemfireCacheUtil.getCacheManager(properties);

        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtaining Region '" + cacheName + "'");
        }
        cache = cacheManager.getRegion(cacheName);

        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtained Gemfire cache '" + cache.getFullPath() + "'");
        }
    }

    public void initializeCacheFromDescriptor(Object cacheDescriptor) {
        GemfireConnectionDescriptor desc = (GemfireConnectionDescriptor) cacheDescriptor;
        cacheManager = desc.getCache();
        cache = desc.getRegion();
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtained Gemfire cache '" + cache.getFullPath() + "'");
        }
    }

    public CacheLookup getCacheLookupFiltered(VirtualDataWindowLookupContext lookupContext) {
        return new GemfireCacheLookupFiltered(this, lookupContext);
    }

    public CacheLookup getCacheLookupFullScan(VirtualDataWindowLookupContext lookupContext) {
        return new GemfireCacheLookupUnqualified(this);
    }

    public CacheLookup getCacheLookupKeyed(VirtualDataWindowLookupContext lookupContext, int keyStreamNum) {
        return new GemfireCacheLookupKeyed(this, keyStreamNum);
    }

    /**
     * Builds a new descriptor on each call. initializeCacheFromDescriptor accepts the same type,
     * so this result can point another window at the same cache and region.
     */
    public Object getCacheInstance() {
        return new GemfireConnectionDescriptor(cacheManager, this.cache);
    }

    public Class getCacheInstanceFunctionClass() {
        return GemfireConnectionDescriptor.class;
    }

    public Cache getCacheManager() {
        return cacheManager;
    }

    public Region<Object, Object> getCache() {
        return cache;
    }

    public Set<EventBean> getKeyValues(Collection keys) {
        // Looks up each key in the region and turns the stored values into events with the base
        // class's bean getter.
        return GemfireCacheUtil.getEventsForKeys(super.getBeanGetter(), this.cache, keys);
    }

    public void addCacheListener() {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("adding CacheListener to region via attribute mutator");
        }
        // Registers this object on the region so that region changes call afterCreate, afterUpdate
        // and afterDestroy. removeCacheListener must be given this same instance to undo it.
        this.cache.getAttributesMutator().addCacheListener(this);
    }

    public void removeCacheListener() {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("removing CacheListener to region via attribute mutator");
        }
        this.cache.getAttributesMutator().removeCacheListener(this);
    }

    public void update(EventBean[] newData, EventBean[] oldData) {
        // Holds null, one EventBean, or an ArrayDeque of EventBeans. This avoids allocating a
        // collection when at most one value is replaced and there is no oldData.
        Object uniqueRemoveData = null;

        // Removals run before puts. A key removed here then reads as null in the unique check
        // below, so it is not reported as removed twice.
        if (oldData != null) {
            for (EventBean event : oldData) {
                Object key = super.getKeyGetter().getKey(event);
                if (log.isDebugEnabled()) {
                    logDebugIncludeContext("remove key " + key);
                }
                cache.remove(key);
            }
        }

        if (newData != null) {
            for (EventBean event : newData) {
                Object key = super.getKeyGetter().getKey(event);

                // check for unique update
                if (super.isUniqueSemantics()) {
                    // Read before the put below, so it returns the value this event is about to
                    // overwrite. This includes a value put by an earlier event with the same key
                    // in the same batch.
                    Object removedUnique = cache.get(key);
                    if (removedUnique != null) {
                        EventBean removedUniqueEvent = super.getBeanGetter().valueToBean(removedUnique);
                        if (removedUniqueEvent != null) {
                            if (uniqueRemoveData == null) {
                                // The first replaced value with oldData present starts a deque of
                                // all oldData plus this event. For example, 2 old events and 1
                                // replaced value give a deque of 3, so the original removals are
                                // kept when oldData is rebuilt below.
                                if (oldData != null) {
                                    ArrayDeque<EventBean> events = new ArrayDeque<EventBean>(oldData.length + newData.length);
                                    for (int i = 0; i < oldData.length; i++) {
                                        events.add(oldData[i]);
                                    }
                                    events.add(removedUniqueEvent);
                                    uniqueRemoveData = events;
                                }
                                else {
                                    // Without oldData, a single replaced event is kept bare.
                                    uniqueRemoveData = removedUniqueEvent;
                                }
                            }
                            else if (uniqueRemoveData instanceof Collection) {
                                ((Collection) uniqueRemoveData).add(removedUniqueEvent);
                            }
                            else {
                                // A second replaced event when the first was stored bare: both
                                // move into a deque.
                                ArrayDeque<EventBean> events = new ArrayDeque<EventBean>(newData.length);
                                events.add((EventBean) uniqueRemoveData);
                                events.add(removedUniqueEvent);
                                uniqueRemoveData = events;
                            }
                        }
                    }
                }

                Object value = super.getValueGetter().beanToValue(event);
                // Values that convert to null are not stored. The unique check above may still
                // have recorded a replaced event for that key.
                if (value != null) {
                    if (log.isDebugEnabled()) {
                        logDebugIncludeContext("put key " + key + " value " + value);
                    }
                    cache.put(key, value);
                }
            }
        }

        // If any stored value was replaced, oldData is rebuilt from the collected removals.
        // Because the deque already holds the incoming oldData, nothing from the caller is
        // dropped.
        if (uniqueRemoveData != null) {
            if (uniqueRemoveData instanceof EventBean) {
                oldData = new EventBean[]{(EventBean) uniqueRemoveData};
            }
            else {
                Collection<EventBean> events = (Collection<EventBean>) uniqueRemoveData;
                oldData = events.toArray(new EventBean[events.size()]);
            }
        }

        // dispatch unless cache listeners are enabled
        if (!super.isEnableCacheListener()) {
            // With listeners enabled, the region callbacks report these same changes, so
            // dispatching here as well would report each change twice.
            super.getOutputStream().update(newData, oldData);
        }
    }

    public Iterator<EventBean> getCacheIterator() {
        return GemfireCacheUtil.getIteratorAllEvents(super.getBeanGetter(), cache);
    }

    public void afterCreate(EntryEvent<Object, Object> created) {
        if (log.isDebugEnabled()) {
            log.debug("CacheListener indicates inserted " + created.getNewValue());
        }
        // valueToBean may return null for a value it cannot convert, and such entries produce no
        // dispatch.
        EventBean event = super.getBeanGetter().valueToBean(created.getNewValue());
        if (event != null) {
            cacheListenerDispatch(new EventBean[]{event}, null);
        }
    }

    public void afterUpdate(EntryEvent<Object, Object> entryEvent) {
        if (log.isDebugEnabled()) {
            log.debug("CacheListener indicates updated " + entryEvent.getNewValue() + " from " + entryEvent.getOldValue());
        }
        EventBean eventAdded = super.getBeanGetter().valueToBean(entryEvent.getNewValue());
        EventBean eventRemoved = super.getBeanGetter().valueToBean(entryEvent.getOldValue());

        // An update dispatches the new value as inserted and the old one as removed when both
        // convert. If only one converts, only that side is sent.
        if (eventAdded != null && eventRemoved != null) {
            cacheListenerDispatch(new EventBean[]{eventAdded}, new EventBean[]{eventRemoved});
        }
        else if (eventAdded != null) {
            cacheListenerDispatch(new EventBean[]{eventAdded}, null);
        }
        else if (eventRemoved != null) {
            cacheListenerDispatch(null, new EventBean[]{eventRemoved});
        }
    }

    /**
     * Invalidations produce no dispatch, so an invalidated entry stays in the window's output
     * until it is destroyed or updated.
     */
    public void afterInvalidate(EntryEvent<Object, Object> entryEvent) {
    }

    public void afterDestroy(EntryEvent<Object, Object> destroyed) {
        if (log.isDebugEnabled()) {
            log.debug("CacheListener indicates removed " + destroyed.getOldValue());
        }
        EventBean event = super.getBeanGetter().valueToBean(destroyed.getOldValue());
        if (event != null) {
            cacheListenerDispatch(null, new EventBean[]{event});
        }
    }

    public void afterRegionInvalidate(RegionEvent<Object, Object> regionEvent) {
        if (log.isDebugEnabled()) {
            log.debug("CacheListener indicates afterRegionInvalidate");
        }
    }

    public void afterRegionDestroy(RegionEvent<Object, Object> regionEvent) {
        if (log.isDebugEnabled()) {
            log.debug("CacheListener indicates afterRegionDestroy");
        }
    }

    public void afterRegionClear(RegionEvent<Object, Object> regionEvent) {
        if (log.isDebugEnabled()) {
            log.debug("CacheListener indicates afterRegionClear");
        }
    }

    public void afterRegionCreate(RegionEvent<Object, Object> regionEvent) {
        if (log.isDebugEnabled()) {
            log.debug("CacheListener indicates afterRegionCreate");
        }
    }

    public void afterRegionLive(RegionEvent<Object, Object> regionEvent) {
        if (log.isDebugEnabled()) {
            log.debug("CacheListener indicates afterRegionLive");
        }
    }

    /**
     * Only logs. The listener stays registered on the region until removeCacheListener is called.
     */
    public void close() {
        if (log.isDebugEnabled()) {
            log.debug("CacheListener indicates close");
        }
    }
}
