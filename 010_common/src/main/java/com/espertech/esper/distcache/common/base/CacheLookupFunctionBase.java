/*
 * Performs a lookup by reflectively calling a static method with a CacheLookupContext. That
 * context is built from the owning VDWCacheBase and the lookup inputs. The returned Collection is
 * handed to the subclass's convertBeanSet, which decides how its elements become events. A null
 * result, an empty result or a reflection failure each produce an empty set without calling
 * convertBeanSet.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.distcache.common.context.CacheLookupContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class CacheLookupFunctionBase implements CacheLookup {
    private static Log log = LogFactory.getLog(CacheLookupFunctionBase.class);

    private final String functionName;
    private final Method method;
    private final VDWCacheBase vdw;
    private final VirtualDataWindowLookupContext lookupContext;

    protected CacheLookupFunctionBase(String functionName, Method method, VDWCacheBase vdw, VirtualDataWindowLookupContext lookupContext) {
        this.functionName = functionName;
        this.method = method;
        this.vdw = vdw;
        this.lookupContext = lookupContext;
    }

    public abstract Set<EventBean> convertBeanSet(Collection beans);

    public Set<EventBean> lookup(Object[] keysPerIndex, EventBean[] lookupEvent) {
        if (log.isDebugEnabled()) {
            log.debug("Invoking function " + getMethod().getDeclaringClass().getName() + "." + getMethod().getName() + "'");
        }

        // A new context is built on every call, so the function always sees the current keys and
        // events together with the cache name, instance and window context.
        CacheLookupContext ctx = new CacheLookupContext(vdw.getCacheName(), vdw.getCacheInstance(),
                vdw.getContext(), lookupContext, keysPerIndex, lookupEvent);

        Collection value = null;
        try {
            // The method must accept a single CacheLookupContext and return a Collection or null.
            value = (Collection) method.invoke(null, ctx);
        } catch (IllegalAccessException e) {
            log.error(getMessage() + e.getMessage(), e);
        } catch (InvocationTargetException e) {
            log.error(getMessage() + e.getMessage(), e);
        }

        // A reflection failure leaves value null, so it produces the same empty set as a lookup
        // that found nothing.
        if (value == null || value.isEmpty()) {
            return Collections.emptySet();
        }

        return convertBeanSet(value);
    }

    private String getMessage() {
        return "Exception invoking query-provider single-row function '" + functionName + "' method '" + method.getName() + "' for named window '" + vdw.getContext().getNamedWindowName() + "': ";
    }

    public Method getMethod() {
        return method;
    }

    public VDWCacheBase getVdw() {
        return vdw;
    }
}
