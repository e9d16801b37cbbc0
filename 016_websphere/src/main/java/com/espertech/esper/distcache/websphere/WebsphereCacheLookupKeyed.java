/*
 * Finds at most one event by taking a single value from the key array and reading that entry
 * directly from the cache map, inside a transaction on the calling thread's session.
 */
package com.espertech.esper.distcache.websphere;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;
import com.ibm.websphere.objectgrid.ObjectGridException;
import com.ibm.websphere.objectgrid.ObjectMap;
import com.ibm.websphere.objectgrid.Session;

import java.util.Collections;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebsphereCacheLookupKeyed implements CacheLookup {
    private static Log log = LogFactory.getLog(WebsphereCacheLookupKeyed.class);

    private final WebsphereVirtualDW vdw;
    /**
     * Index into the lookup's key array of the value used as the map key.
     */
    private final int keyNumber;

    public WebsphereCacheLookupKeyed(WebsphereVirtualDW vdw, int keyNumber) {
        this.vdw = vdw;
        this.keyNumber = keyNumber;
    }

    public Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream) {
        Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
        ObjectMap cache = WebsphereCacheUtil.getObjectMapChecked(vdw.getContext().getNamedWindowName(), session, vdw.getCacheName());
        WebsphereCacheUtil.beginSessionChecked(session);

        try {
            Object key = keys[keyNumber];
            if (log.isDebugEnabled()) {
                vdw.logDebugIncludeContext("key lookup with key value '" + key + "'");
            }
            // A null key returns the empty set without a map read; the commit in finally still
            // runs because begin has already happened.
            if (key == null) {
                return CommonCacheUtil.EMPTY_SET;
            }

            Object value = cache.get(key);
            if (value == null) {
                return CommonCacheUtil.EMPTY_SET;
            }

            // A row that the bean getter cannot convert also gives an empty result; otherwise the
            // event is returned in an immutable one-element set.
            EventBean event = vdw.getBeanGetter().valueToBean(value);
            if (event == null) {
                return CommonCacheUtil.EMPTY_SET;
            }
            return Collections.singleton(event);
        } catch (ObjectGridException ex) {
            log.error("Exception looking up key '" + keys + "' : " + ex.getMessage(), ex);
            throw new RuntimeException("Exception looking up key : " + ex.getMessage(), ex);
        } finally {
            WebsphereCacheUtil.commitSessionChecked(session);
        }
    }
}
