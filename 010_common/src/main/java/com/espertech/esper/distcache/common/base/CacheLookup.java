/*
 * Finds cached events from per-index key values and the lookup events that triggered the query.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;

import java.util.Set;

public interface CacheLookup {
    Set<EventBean> lookup(Object[] lookupValues, EventBean[] lookupBeans);
}
