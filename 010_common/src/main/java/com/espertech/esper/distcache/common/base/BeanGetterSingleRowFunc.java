/*
 * Turns a cached value into an EventBean by reflectively calling a static method, passing the
 * value and an EventBeanFactory. Reflection failures are logged with the function, method and
 * named window names. In that case the caller receives null rather than an exception.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventBeanFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BeanGetterSingleRowFunc implements BeanGetter {
    private static Log log = LogFactory.getLog(VDWCacheBase.class);

    private final String functionName;
    private final String namedWindowName;
    private final Method method;
    private final EventBeanFactory factory;

    public BeanGetterSingleRowFunc(String functionName, String namedWindowName, Method method, EventBeanFactory factory) {
        this.functionName = functionName;
        this.namedWindowName = namedWindowName;
        this.method = method;
        this.factory = factory;
    }

    public EventBean valueToBean(Object value) {
        if (log.isDebugEnabled()) {
            log.debug("Invoking value-to-bean function " + method.getDeclaringClass().getName() + "." + method.getName() + "'");
        }
        try {
            // The null target means the method must be static. It must take the value and then the
            // factory, and its result is cast to EventBean.
            return (EventBean) method.invoke(null, value, factory);
        } catch (IllegalAccessException e) {
            log.error(getMessage() + e.getMessage(), e);
        } catch (InvocationTargetException e) {
            log.error(getMessage() + e.getMessage(), e);
        }
        // Reached only after a logged reflection failure. The value-set lookup drops such null
        // beans, so a failing value just goes missing from its result.
        return null;
    }

    private String getMessage() {
        return "Exception invoking bean-provider single-row function '" + functionName + "' method '" + method.getName() + "' for named window '" + namedWindowName + "': ";
    }
}
