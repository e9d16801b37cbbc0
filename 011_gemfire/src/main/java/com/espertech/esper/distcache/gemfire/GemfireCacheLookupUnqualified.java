/*
 * Answers lookups that carry no usable key by scanning the whole region and converting every
 * stored value into an event.
 */
package com.espertech.esper.distcache.gemfire;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GemfireCacheLookupUnqualified implements CacheLookup {
    private final static Log log = LogFactory.getLog(GemfireCacheLookupUnqualified.class);

    private final GemfireVirtualDW vdw;

    public GemfireCacheLookupUnqualified(GemfireVirtualDW vdw) {
        this.vdw = vdw;
    }

    /**
     * Both arguments are ignored; the cost grows with the number of keys in the region.
     */
    public Set<EventBean> lookup(Object[] objects, EventBean[] eventBeans) {
        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("full cache scan");
        }

        return GemfireCacheUtil.getAllEvents(vdw.getBeanGetter(), vdw.getCache());
    }
}
