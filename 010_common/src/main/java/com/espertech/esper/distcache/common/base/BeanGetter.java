/*
 * Converts one cached value into an EventBean; implementations decide how.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;

public interface BeanGetter {
    EventBean valueToBean(Object value);
}
