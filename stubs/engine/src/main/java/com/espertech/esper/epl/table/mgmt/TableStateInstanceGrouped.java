// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.table.mgmt;

import com.espertech.esper.event.ObjectArrayBackedEventBean;

public interface TableStateInstanceGrouped extends TableStateInstance {
    Iterable<Object> getGroupKeys();

    ObjectArrayBackedEventBean getRowForGroupKey(Object groupKey);

    EventTableIndexRepository getIndexRepository();
}
