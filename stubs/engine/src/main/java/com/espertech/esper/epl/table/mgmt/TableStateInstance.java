// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.table.mgmt;

import java.util.concurrent.locks.ReadWriteLock;

public interface TableStateInstance {
    ReadWriteLock getTableLevelRWLock();

    TableMetadata getTableMetadata();

    int getRowCount();
}
