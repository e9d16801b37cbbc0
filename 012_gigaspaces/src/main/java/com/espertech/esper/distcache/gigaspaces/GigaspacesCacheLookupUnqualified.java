/*
 * Serves lookups that have no usable key fields by reading every entry of the window's underlying
 * type from the space and converting each entry to an event; the key and event arguments are
 * ignored.
 */
package com.espertech.esper.distcache.gigaspaces;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The key for the full cache scan lookup strategy is an unused object. Therefore declare anything you wish
 */
public class GigaspacesCacheLookupUnqualified implements CacheLookup
{
    private static Log log = LogFactory.getLog(GigaspacesCacheLookupUnqualified.class);

    private final GigaspacesVirtualDW vdw;

    public GigaspacesCacheLookupUnqualified(GigaspacesVirtualDW vdw) {
        this.vdw = vdw;
    }

    public Set<EventBean> lookup(Object[] objects, EventBean[] eventBeans) {
        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("full cache scan");
        }

        // Each call runs a new full read, so the cost grows with the number of stored entries.
        return GigaspacesCacheUtil.getAllEvents(vdw.getCacheName(), vdw.getBeanGetter(), vdw.getGigaSpace(), vdw.getContext().getEventFactory().getUnderlyingType());
    }
}
