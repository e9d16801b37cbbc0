// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.table.mgmt;

/**
 * Tables of an engine. The stand-in accepts no create-table statement, so it holds none.
 */
public class TableService {
    public String[] getTables() {
        return new String[0];
    }

    /**
     * @return the table's metadata, or null for an unknown name
     */
    public TableMetadata getTableMetadata(String tableName) {
        return null;
    }
}
