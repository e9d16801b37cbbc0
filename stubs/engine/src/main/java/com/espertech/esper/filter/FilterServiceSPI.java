// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.filter;

public interface FilterServiceSPI {
    void addFilterServiceListener(FilterServiceListener listener);

    void removeFilterServiceListener(FilterServiceListener listener);
}
