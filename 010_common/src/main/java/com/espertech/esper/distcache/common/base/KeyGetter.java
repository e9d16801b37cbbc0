/*
 * Extracts a key from an event and reports that key's type and name.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;

public interface KeyGetter {
    Object getKey(EventBean bean);
    Class getKeyReturnType();
    String getKeyName();
}
