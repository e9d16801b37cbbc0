/*
 * Answers a keyed lookup against the Infinispan-backed data window. It picks one value out of the
 * lookup key array by position, fetches the cached value for it and converts that value to an
 * event through the window's bean getter, so the result holds at most one event.
 */
package com.espertech.esper.distcache.infinispan;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;

import java.util.Collections;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InfinispanCacheLookupKeyed implements CacheLookup {
    private static Log log = LogFactory.getLog(InfinispanCacheLookupKeyed.class);

    private final InfinispanVirtualDW vdw;
    private final int keyNumber;

    public InfinispanCacheLookupKeyed(InfinispanVirtualDW vdw, int keyNumber) {
        this.vdw = vdw;
        this.keyNumber = keyNumber;
    }

    public Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream) {
        // keyNumber picks which incoming key applies; e.g. with keyNumber 1 and keys {"a", 7}, the
        // cache is queried with 7.
        Object key = keys[keyNumber];

        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("key lookup with key value '" + key + "'");
        }

        // A null key, a missing cache entry and a value the bean getter cannot convert each return
        // the shared empty set, never null.
        if (key == null) {
            return CommonCacheUtil.EMPTY_SET;
        }
        Object value = vdw.getCache().get(key);
        if (value == null) {
            return CommonCacheUtil.EMPTY_SET;
        }

        EventBean event = vdw.getBeanGetter().valueToBean(value);
        if (event == null) {
            return CommonCacheUtil.EMPTY_SET;
        }

        return Collections.singleton(event);
    }
}
