// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.filter;

import com.espertech.esper.client.EventBean;

import java.util.Collection;

public interface FilterServiceListener {
    void filtering(EventBean theEvent, Collection<FilterHandle> matches, Integer statementId);
}
