/*
 * Answers a lookup by a single primary key: it takes one element of the key array, reads that key
 * straight from the Gemfire region and returns at most one event.
 */
package com.espertech.esper.distcache.gemfire;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;
import com.gemstone.gemfire.cache.Region;

import java.util.Collections;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GemfireCacheLookupKeyed implements CacheLookup {
    private final static Log log = LogFactory.getLog(GemfireCacheLookupKeyed.class);

    private final GemfireVirtualDW vdw;
    /**
     * Index into the keys array passed to lookup that holds the region key.
     */
    private final int keyNumber;

    public GemfireCacheLookupKeyed(GemfireVirtualDW vdw, int keyNumber) {
        this.vdw = vdw;
        this.keyNumber = keyNumber;
    }

    public Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream) {

        Object key = keys[keyNumber];
        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("key lookup with key value '" + key + "'");
        }
        // A null key returns the empty set without touching the region; so does a missing entry or
        // a value the bean getter cannot convert.
        if (key == null) {
            return CommonCacheUtil.EMPTY_SET;
        }

        Object value = ((Region) vdw.getCache()).get(key);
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
