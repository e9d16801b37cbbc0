/*
 * Answers an exact-key lookup on the Hazelcast map by taking one key from the keys array and
 * fetching that single entry. A null key, a missing entry or a value that the bean getter maps to
 * null each yield the shared empty set; otherwise the result holds exactly one event.
 */
package com.espertech.esper.distcache.hazelcast;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;
import com.hazelcast.core.IMap;

import java.util.Collections;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HazelcastCacheLookupKeyed implements CacheLookup {
    private static Log log = LogFactory.getLog(HazelcastCacheLookupKeyed.class);

    private final HazelcastVirtualDW vdw;
    /**
     * Index of the key to use within the keys array that lookup receives.
     */
    private final int keyNumber;

    public HazelcastCacheLookupKeyed(HazelcastVirtualDW vdw, int keyNumber) {
        this.vdw = vdw;
        this.keyNumber = keyNumber;
    }

    public Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream) {
        Object key = keys[keyNumber];

        if (log.isDebugEnabled()) {
            vdw.logDebugIncludeContext("key lookup with key value '" + key + "'");
        }
        if (key == null) {
            return CommonCacheUtil.EMPTY_SET;
        }
        // Reading through IMap fetches this one entry directly instead of scanning the map.
        Object value = ((IMap) vdw.getCache()).get(key);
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
