/*
 * Answers a lookup that has no usable key or filter by reading every entry of the window's cache.
 * Both lookup arguments are ignored.
 */
package com.espertech.esper.distcache.coherence;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CoherenceCacheLookupUnqualified implements CacheLookup {
    /**
     * Logs under the keyed lookup's category, so its debug output is switched on and off together
     * with that class.
     */
    private static Log log = LogFactory.getLog(CoherenceCacheLookupKeyed.class);

    private final CoherenceVirtualDW vdw;

    public CoherenceCacheLookupUnqualified(CoherenceVirtualDW vdw) {
        this.vdw = vdw;
    }

    public Set<EventBean> lookup(Object[] objects, EventBean[] eventBeans) {
        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("full cache scan");
        }
        // Each call reads and converts the whole cache.
        return CoherenceCacheUtil.getAllEvents(vdw.getBeanGetter(), vdw.getCache());
    }

}
