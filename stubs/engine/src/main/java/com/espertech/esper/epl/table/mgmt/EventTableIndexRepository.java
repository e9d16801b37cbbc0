// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.table.mgmt;

import com.espertech.esper.epl.join.table.EventTable;

public interface EventTableIndexRepository {
    Iterable<EventTable> getTables();
}
