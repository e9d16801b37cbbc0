/*
 * Wraps a cached value directly as an EventBean of the factory's underlying type. The value's
 * class must be that type, a subclass of it, or an implementation of it. A null value yields null,
 * and a mismatched type yields null plus an error log naming the named window.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventBeanFactory;
import com.espertech.esper.util.JavaClassHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BeanGetterUnderlying implements BeanGetter {
    private static Log log = LogFactory.getLog(BeanGetterUnderlying.class);

    private final String namedWindowName;
    private final EventBeanFactory factory;

    public BeanGetterUnderlying(String namedWindowName, EventBeanFactory factory) {
        this.namedWindowName = namedWindowName;
        this.factory = factory;
    }

    public EventBean valueToBean(Object value) {

        if (value == null) {
            return null;
        }

        // underlying object must conform to the underlying type
        Class expected = factory.getUnderlyingType();
        // An exact class match skips the hierarchy check. A subclass or implementing class fails
        // this test but passes the next one.
        if (value.getClass() != expected) {
            if (!JavaClassHelper.isSubclassOrImplementsInterface(value.getClass(), expected)) {
                log.error("For named window '" + namedWindowName + " expected underlying object type '" + expected + "' but received type '" + value.getClass() + "'");
                return null;
            }
        }

        return factory.wrap(value);
    }
}
