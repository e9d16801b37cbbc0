/*
 * Answers a lookup with a single direct get on the named cache, using the key at the position
 * fixed at construction. The result holds at most one event.
 */
package com.espertech.esper.distcache.coherence;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;

import java.util.Collections;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CoherenceCacheLookupKeyed implements CacheLookup {
    private static Log log = LogFactory.getLog(CoherenceCacheLookupKeyed.class);

    private final CoherenceVirtualDW vdw;
    /**
     * Index into the keys array passed to lookup.
     */
    private final int keyNumber;

    public CoherenceCacheLookupKeyed(CoherenceVirtualDW vdw, int keyNumber) {
        this.vdw = vdw;
        this.keyNumber = keyNumber;
    }

    public Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream) {

        Object key = keys[keyNumber];
        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("key lookup with key value '" + key + "'");
        }
        // A null key returns empty without touching the cache.
        if (key == null) {
            return CommonCacheUtil.EMPTY_SET;
        }

        Object value = vdw.getCache().get(key);
        if (value == null) {
            return CommonCacheUtil.EMPTY_SET;
        }
        // A stored value that the bean getter cannot convert also yields an empty result.
        EventBean event = vdw.getBeanGetter().valueToBean(value);
        if (event == null) {
            return CommonCacheUtil.EMPTY_SET;
        }
        return Collections.singleton(event);
    }
}
