// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.context.factory;

import com.espertech.esper.epl.join.table.EventTable;

import java.util.List;

public interface StatementAgentInstancePostLoadIndexVisitor {
    void visit(EventTable[][] repositories);
    void visit(List<EventTable> tables);
    void visit(EventTable index);
}
