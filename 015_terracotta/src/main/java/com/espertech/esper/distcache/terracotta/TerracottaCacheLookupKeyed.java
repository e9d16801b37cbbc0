/*
 * Looks up at most one event by using one of the lookup key values directly as the cache key. A
 * null key, a missing element or value, or a value the bean getter cannot convert each produce the
 * shared empty set. Otherwise the result is a singleton set holding the converted event.
 */
package com.espertech.esper.distcache.terracotta;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;

import java.util.Collections;
import java.util.Set;

import net.sf.ehcache.Element;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TerracottaCacheLookupKeyed implements CacheLookup {

    private static Log log = LogFactory.getLog(TerracottaCacheLookupKeyed.class);
    private final TerracottaVirtualDW vdw;
    /**
     * Position in the keys array passed to lookup that holds the cache key.
     */
    private final int keyNumber;

    public TerracottaCacheLookupKeyed(TerracottaVirtualDW vdw, int keyNumber) {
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

        // the element or its value may be null for a key
        Element value = vdw.getCache().get(key);

        if (value == null || value.getValue() == null) {
            return CommonCacheUtil.EMPTY_SET;
        }
        EventBean event = vdw.getBeanGetter().valueToBean(value.getValue());

        if (event == null) {
            return CommonCacheUtil.EMPTY_SET;
        }

        return Collections.singleton(event);
    }
}
