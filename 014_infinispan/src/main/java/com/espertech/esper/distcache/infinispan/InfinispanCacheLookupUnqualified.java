/*
 * Answers lookups that have no usable key by scanning the window's whole cache and converting
 * every non-null value to an event; both lookup arguments are ignored.
 */
package com.espertech.esper.distcache.infinispan;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InfinispanCacheLookupUnqualified implements CacheLookup {
    private static Log log = LogFactory.getLog(InfinispanCacheLookupUnqualified.class);

    private final InfinispanVirtualDW vdw;

    public InfinispanCacheLookupUnqualified(InfinispanVirtualDW vdw) {
        this.vdw = vdw;
    }

    public Set<EventBean> lookup(Object[] objects, EventBean[] eventBeans) {
        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("full cache scan");
        }
        // The cost grows with the cache size, because every entry is read again on each call.
        return InfinispanCacheUtil.getAllRows(vdw.getCacheName(), vdw.getBeanGetter(), vdw.getCache());
    }
}
