/*
 * Notifies user code when a named window stops. It wraps the cache instance and the window name in
 * a CacheCloseContext and reflectively calls a configured function with it. Access errors and
 * exceptions thrown by the function are logged with the function, method and window names and are
 * not rethrown.
 */
package com.espertech.esper.distcache.common.observer;

import com.espertech.esper.distcache.common.context.CacheCloseContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NamedWindowStopObserver {
    private static Log log = LogFactory.getLog(NamedWindowStopObserver.class);

    private final String functionName;
    private final String namedWindowName;
    private final Method method;

    public NamedWindowStopObserver(String functionName, String namedWindowName, Method method) {
        this.functionName = functionName;
        this.namedWindowName = namedWindowName;
        this.method = method;
    }

    public void handleClose(Object cacheInstance) {
        if (log.isDebugEnabled()) {
            log.debug("Invoking cache-close function " + method.getDeclaringClass().getName() + "." + method.getName() + "'");
        }
        try {
            // A new context is built on each call. Because the target is null, the method must be
            // static and take one parameter that accepts CacheCloseContext; its return value is
            // ignored.
            method.invoke(null, new CacheCloseContext(namedWindowName,cacheInstance));
        } catch (IllegalAccessException e) {
            log.error(getMessage() + e.getMessage(), e);
        } catch (InvocationTargetException e) {
            log.error(getMessage() + e.getMessage(), e);
        }
    }

    private String getMessage() {
        return "Exception invoking cache-closed-provider single-row function '" + functionName + "' method '" + method.getName() + "' for named window '" + namedWindowName + "': ";
    }
}
