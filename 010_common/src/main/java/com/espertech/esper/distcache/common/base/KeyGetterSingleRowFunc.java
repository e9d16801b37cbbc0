/*
 * Computes the key by reflectively calling a static method with the event's underlying object. The
 * reported key type is the method's declared return type, and the key name is the function name.
 * Reflection failures are logged with the function, method and named window names, and a null key
 * is returned.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KeyGetterSingleRowFunc implements KeyGetter {
    private static Log log = LogFactory.getLog(VDWCacheBase.class);

    private final String functionName;
    private final String namedWindowName;
    private final Method method;

    public KeyGetterSingleRowFunc(String functionName, String namedWindowName, Method method) {
        this.functionName = functionName;
        this.namedWindowName = namedWindowName;
        this.method = method;
    }

    public Class getKeyReturnType() {
        // A primitive return type is reported as is, for example int.class, even though invoke
        // hands back the boxed result.
        return method.getReturnType();
    }

    public String getKeyName() {
        return functionName;
    }

    public Object getKey(EventBean bean) {
        if (log.isDebugEnabled()) {
            log.debug("Invoking key-getter function " + method.getDeclaringClass().getName() + "." + method.getName() + "'");
        }
        try {
            // Only the underlying object is passed, not the EventBean, so the method's single
            // parameter must accept the event's underlying class.
            return method.invoke(null, bean.getUnderlying());
        } catch (IllegalAccessException e) {
            log.error(getMessage() + e.getMessage(), e);
        } catch (InvocationTargetException e) {
            log.error(getMessage() + e.getMessage(), e);
        }
        return null;
    }

    private String getMessage() {
        return "Exception invoking key-provider single-row function '" + functionName + "' method '" + method.getName() + "' for named window '" + namedWindowName + "': ";
    }

}
