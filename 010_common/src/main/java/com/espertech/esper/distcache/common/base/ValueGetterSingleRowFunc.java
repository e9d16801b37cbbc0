/*
 * Derives a value from an event by reflectively calling a single-row function that takes the event
 * as its only argument. If the method cannot be accessed or throws, the error is logged with the
 * function, method and named window names, and the getter returns null.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ValueGetterSingleRowFunc implements ValueGetter {
    private static Log log = LogFactory.getLog(VDWCacheBase.class);

    private final String functionName;
    private final String namedWindowName;
    private final Method method;

    public ValueGetterSingleRowFunc(String functionName, String namedWindowName, Method method) {
        this.functionName = functionName;
        this.namedWindowName = namedWindowName;
        this.method = method;
    }

    public Object beanToValue(EventBean event) {
        if (log.isDebugEnabled()) {
            log.debug("Invoking bean-to-value function " + method.getDeclaringClass().getName() + "." + method.getName() + "'");
        }
        try {
            // The target is null, so the method must be static and accept the event as its sole
            // parameter; whatever it returns is passed back as is.
            return method.invoke(null, event);
        } catch (IllegalAccessException e) {
            log.error(getMessage() + e.getMessage(), e);
        } catch (InvocationTargetException e) {
            log.error(getMessage() + e.getMessage(), e);
        }
        // Reached only after a logged invocation failure, so callers get null both here and when
        // the function itself returns null.
        return null;
    }

    private String getMessage() {
        return "Exception invoking value-provider single-row function '" + functionName + "' method '" + method.getName() + "' for named window '" + namedWindowName + "': ";
    }
}
