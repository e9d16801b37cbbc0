/*
 * Lookup variant that hands the function's returned collection to the owning VDWCacheBase's
 * getKeyValues, which produces the resulting event set.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Set;

public class CacheLookupFunctionKeyset extends CacheLookupFunctionBase {
    public CacheLookupFunctionKeyset(String functionName, Method method, VDWCacheBase vdw, VirtualDataWindowLookupContext lookupContext) {
        super(functionName, method, vdw, lookupContext);
    }

    public Set<EventBean> convertBeanSet(Collection beans) {
        return getVdw().getKeyValues(beans);
    }
}
