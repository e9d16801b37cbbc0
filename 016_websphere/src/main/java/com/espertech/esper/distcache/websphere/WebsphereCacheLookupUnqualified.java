/*
 * Answers lookups that have no key conditions by reading every row of the cache and converting
 * each row to an event, ignoring the keys and events passed in.
 */
package com.espertech.esper.distcache.websphere;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.ibm.websphere.objectgrid.ObjectMap;
import com.ibm.websphere.objectgrid.Session;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Looks up by full scan
 */
public class WebsphereCacheLookupUnqualified implements CacheLookup {
    private static Log log = LogFactory.getLog(WebsphereCacheLookupUnqualified.class);

    private final WebsphereVirtualDW vdw;

    public WebsphereCacheLookupUnqualified(WebsphereVirtualDW vdw) {
        this.vdw = vdw;
    }

    public Set<EventBean> lookup(Object[] objects, EventBean[] eventBeans) {
        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("full cache scan");
        }
        Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
        ObjectMap cache = WebsphereCacheUtil.getObjectMapChecked(vdw.getContext().getNamedWindowName(), session, vdw.getCacheName());

        // The map is fetched before begin, getAllRows runs inside this open transaction, and the
        // commit in finally runs even if the scan throws.
        WebsphereCacheUtil.beginSessionChecked(session);
        try {
            return WebsphereCacheUtil.getAllRows(session, vdw.getBeanGetter(), cache, vdw.getCacheName());
        } finally {
            WebsphereCacheUtil.commitSessionChecked(session);
        }
    }
}
