/*
 * Serves lookups that carry no usable key by returning every row of the cache as events, ignoring
 * both arguments.
 */
package com.espertech.esper.distcache.hazelcast;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HazelcastCacheLookupUnqualified implements CacheLookup {
    private static Log log = LogFactory.getLog(HazelcastCacheLookupUnqualified.class);

    private final HazelcastVirtualDW vdw;

    public HazelcastCacheLookupUnqualified(HazelcastVirtualDW vdw) {
        this.vdw = vdw;
    }

    public Set<EventBean> lookup(Object[] objects, EventBean[] eventBeans) {
        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("full cache scan");
        }
        // Delegates to getAllRows, which reads every entry, so cost grows with the size of the
        // cache.
        return HazelcastCacheUtil.getAllRows(vdw.getCacheName(), vdw.getBeanGetter(), vdw.getCache());
    }
}
