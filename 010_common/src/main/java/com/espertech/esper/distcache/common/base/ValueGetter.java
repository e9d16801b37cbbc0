/*
 * Maps an event bean to a single value, with one strategy per implementation.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;

public interface ValueGetter {
    Object beanToValue(EventBean event);
}
