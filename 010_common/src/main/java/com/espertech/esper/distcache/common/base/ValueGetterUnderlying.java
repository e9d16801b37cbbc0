/*
 * Supplies the event's underlying object as the value for that event, without any conversion.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;

public class ValueGetterUnderlying implements ValueGetter {
    private final String namedWindowName;

    public ValueGetterUnderlying(String namedWindowName) {
        this.namedWindowName = namedWindowName;
    }

    public Object beanToValue(EventBean event) {
        return event.getUnderlying();
    }
}
