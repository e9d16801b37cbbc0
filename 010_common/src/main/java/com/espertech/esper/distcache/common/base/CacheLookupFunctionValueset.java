/*
 * Lookup variant that treats the function's returned collection as cached values. Each value is
 * converted to an EventBean through the owning VDWCacheBase's BeanGetter.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CacheLookupFunctionValueset extends CacheLookupFunctionBase {

    public CacheLookupFunctionValueset(String functionName, Method method, VDWCacheBase vdw, VirtualDataWindowLookupContext lookupContext) {
        super(functionName, method, vdw, lookupContext);
    }

    public Set<EventBean> convertBeanSet(Collection beans) {
        Set<EventBean> result = new HashSet<EventBean>();
        for (Object value : beans) {
            // Null entries are skipped before conversion, and values the getter turns into null
            // are dropped. The set therefore holds only non-null beans, and duplicates collapse.
            if (value == null) {
                continue;
            }
            EventBean bean = getVdw().getBeanGetter().valueToBean(value);
            if (bean != null) {
                result.add(bean);
            }
        }
        return result;
    }
}
