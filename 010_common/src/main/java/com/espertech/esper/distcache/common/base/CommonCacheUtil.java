/*
 * Shared empty-set and empty-iterator constants, plus a helper that gives a readable name for a
 * query in messages.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class CommonCacheUtil {

    public static Set<EventBean> EMPTY_SET = Collections.emptySet();
    public static Iterator<EventBean> EMPTY_ITERATOR = EMPTY_SET.iterator();

    public static String getQueryStatementInfo(VirtualDataWindowLookupContext lookupContext) {
        // Fire-and-forget queries have no statement name, so a fixed descriptive label is returned
        // when the name is null.
        if (lookupContext.getStatementName() == null) {
            return "fire-and-forget query (unnamed)";
        } else {
            return lookupContext.getStatementName();
        }
    }
}
