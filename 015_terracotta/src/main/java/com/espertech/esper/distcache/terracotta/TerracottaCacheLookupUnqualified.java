/*
 * Handles a lookup with no usable key criteria by scanning the whole cache:
 * TerracottaCacheUtil.getAllEvents reads each key's element and converts it to an event, so the
 * cost grows with the cache size. The key values and event arrays passed to lookup are ignored.
 */
package com.espertech.esper.distcache.terracotta;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TerracottaCacheLookupUnqualified implements CacheLookup {

    private static Log log = LogFactory.getLog(TerracottaCacheLookupUnqualified.class);
    private final TerracottaVirtualDW vdw;

    public TerracottaCacheLookupUnqualified(TerracottaVirtualDW vdw) {
        this.vdw = vdw;
    }

    public Set<EventBean> lookup(Object[] objects, EventBean[] eventBeans) {
        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("full cache scan");
        }

        return TerracottaCacheUtil.getAllEvents(vdw.getBeanGetter(), vdw.getCache());
    }
}
