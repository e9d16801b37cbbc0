// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.filter;

import com.espertech.esper.client.EventBean;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the filter service listeners which filters each event matched.
 */
public class FilterService implements FilterServiceSPI {
    private final List<FilterServiceListener> listeners = new CopyOnWriteArrayList<>();

    public void addFilterServiceListener(FilterServiceListener listener) {
        listeners.add(listener);
    }

    public void removeFilterServiceListener(FilterServiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * Called by the runtime once per event with the filters it matched.
     */
    public void filtered(EventBean theEvent, Collection<FilterHandle> matches, Integer statementId) {
        for (FilterServiceListener listener : listeners) {
            listener.filtering(theEvent, matches, statementId);
        }
    }
}
