/*
 * Notifies user code after a cache lookup by reflectively calling a function with the
 * CacheLookupCompletedContext. Access errors and exceptions thrown by the function are logged with
 * the function, method and window names and are not rethrown. This lets VDWCacheLookup go on to
 * return its result after a failing observer.
 */
package com.espertech.esper.distcache.common.observer;

import com.espertech.esper.distcache.common.context.CacheLookupCompletedContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CacheLookupCompletedObserver {
    private static Log log = LogFactory.getLog(CacheLookupCompletedObserver.class);

    private final String functionName;
    private final String namedWindowName;
    private final Method method;

    public CacheLookupCompletedObserver(String functionName, String namedWindowName, Method method) {
        this.functionName = functionName;
        this.namedWindowName = namedWindowName;
        this.method = method;
    }

    public void handleLookup(CacheLookupCompletedContext context) {
        if (log.isDebugEnabled()) {
            log.debug("Invoking lookup-completed function " + method.getDeclaringClass().getName() + "." + method.getName() + "'");
        }
        try {
            // The target is null, so the method must be static with a single parameter that
            // accepts the context. Any return value is discarded.
            method.invoke(null, context);
        } catch (IllegalAccessException e) {
            // Reflection failures are logged here instead of propagating to the lookup caller.
            log.error(getMessage() + e.getMessage(), e);
        } catch (InvocationTargetException e) {
            log.error(getMessage() + e.getMessage(), e);
        }
    }

    private String getMessage() {
        return "Exception invoking cache-closed-provider single-row function '" + functionName + "' method '" + method.getName() + "' for named window '" + namedWindowName + "': ";
    }
}
