/*
 * Adapts a GigaSpaces space to an Esper virtual data window. The base class handles configuration
 * and event conversion, while this class supplies the space handle, the lookup strategies and the
 * writes. One of the two initializeCache methods must set the space before any lookup, iteration
 * or update, since all of them use it. Keyed and filtered lookups both build the query-based
 * lookup, and a full scan reads every entry of the underlying type. update mirrors removed and
 * inserted events into the space before passing them downstream.
 */
package com.espertech.esper.distcache.gigaspaces;

import com.espertech.esper.client.ConfigurationException;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.KeyGetter;
import com.espertech.esper.distcache.common.base.VDWCacheBase;
import com.espertech.esper.distcache.common.util.CacheType;
import com.j_spaces.core.IJSpace;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openspaces.core.GigaSpace;
import org.openspaces.core.GigaSpaceConfigurer;
import org.openspaces.core.space.UrlSpaceConfigurer;

public class GigaspacesVirtualDW extends VDWCacheBase {

    private static Log log = LogFactory.getLog(GigaspacesVirtualDW.class);

    private GigaSpace gigaSpace;

    public GigaspacesVirtualDW(VirtualDataWindowFactoryContext context) throws ConfigurationException {
        super(CacheType.GIGASPACES, context, true);
    }

    @Override
    public void initializeCacheFromName(String cacheName) {
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtaining IJSpace instance from UrlSpaceConfigurer and '" + cacheName + "'");
        }
        // cacheName is treated as a space URL here, and each call opens a new connection.
        IJSpace space = new UrlSpaceConfigurer(cacheName).space();

        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtaining GigaSpace instance from GigaSpaceConfigurer and space " + space);
        }
        gigaSpace = new GigaSpaceConfigurer(space).create();
    }

    public void initializeCacheFromDescriptor(Object cacheDescriptor) {
        // The descriptor must already be a GigaSpace; any other type fails the cast.
        gigaSpace = (GigaSpace) cacheDescriptor;
        if (log.isDebugEnabled()) {
            logDebugIncludeContext("obtained GigaSpace instance " + gigaSpace);
        }
    }

    /**
     * keyNumber does not change the strategy; keyed lookups use the same query-building lookup as
     * filtered ones.
     */
    public CacheLookup getCacheLookupKeyed(VirtualDataWindowLookupContext lookupContext, int keyNumber) {
        return new GigaspacesCacheLookupFiltered(this, lookupContext);
    }

    public CacheLookup getCacheLookupFullScan(VirtualDataWindowLookupContext lookupContext) {
        return new GigaspacesCacheLookupUnqualified(this);
    }

    public CacheLookup getCacheLookupFiltered(VirtualDataWindowLookupContext lookupContext) {
        return new GigaspacesCacheLookupFiltered(this, lookupContext);
    }

    public GigaSpace getGigaSpace() {
        return gigaSpace;
    }

    public Object getCacheInstance() {
        return gigaSpace;
    }

    public Class getCacheInstanceFunctionClass() {
        return GigaSpace.class;
    }

    public Set<EventBean> getKeyValues(Collection keys) {
        Set<EventBean> result = new HashSet<EventBean>();
        for (Object template : keys) {
            // Each element of keys is used as a template, so one element can match several
            // entries. Equal events from different templates collapse in the result set.
            Object[] objects = gigaSpace.readMultiple(template);
            if (objects == null || objects.length == 0) {
                continue;
            }
            for (Object value : objects) {
                EventBean event = super.getBeanGetter().valueToBean(value);
                if (event != null) {
                    result.add(event);
                }
            }
        }
        return result;
    }

    public void addCacheListener() {
        logWarnIncludeContext("cache listener not supported for GigaSpaces");
    }

    public void removeCacheListener() {
    }

    public void update(EventBean[] newData, EventBean[] oldData) {
        // Old events are taken out before new ones are written, so a value present in both arrays
        // ends up stored. Events whose value converts to null are skipped.
        if (oldData != null) {
            for (EventBean event : oldData) {
                Object value = super.getValueGetter().beanToValue(event);
                if (value != null) {
                    if (log.isDebugEnabled()) {
                        logDebugIncludeContext("takeIfExists value " + value);
                    }
                    gigaSpace.takeIfExists(value);
                }
            }
        }

        if (newData != null) {
            for (EventBean event : newData) {
                Object value = super.getValueGetter().beanToValue(event);
                if (value != null) {
                    if (log.isDebugEnabled()) {
                        logDebugIncludeContext("write value " + value);
                    }
                    gigaSpace.write(value);
                }
            }
        }

        // Downstream consumers get the unchanged arrays, including events that were not written to
        // the space.
        super.getOutputStream().update(newData, oldData);
    }

    public Iterator<EventBean> getCacheIterator() {
        // Reads all entries into a set first, so the iterator is a snapshot, and later changes to
        // the space do not show through it.
        return GigaspacesCacheUtil.getAllEvents(super.getCacheName(), super.getBeanGetter(), gigaSpace, super.getContext().getEventFactory().getUnderlyingType()).iterator();
    }

    public KeyGetter getOverrideKeyGetter(String[] properties, EventType eventType) {
        return null;
    }
}
