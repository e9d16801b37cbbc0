// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.join.table;

public interface EventTableOrganization {
    boolean isUnique();

    boolean isCoercing();

    String[] getExpressions();

    EventTableOrganizationType getType();

    String getIndexName();

    int getStreamNum();
}
