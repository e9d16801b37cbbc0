// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.join.table;

public interface EventTable {
    EventTableOrganization getOrganization();

    Integer getNumberOfEvents();

    int getNumKeys();

    boolean isEmpty();

    Object getIndex();
}
