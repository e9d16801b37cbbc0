// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.table.mgmt;

import com.espertech.esper.client.EventType;

import java.util.Map;

public interface TableMetadata {
    String getTableName();

    String getEplExpression();

    String getStatementName();

    EventType getPublicEventType();

    Map<String, ?> getTableColumns();
}
