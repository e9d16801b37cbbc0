// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.context.factory;

/** What a statement does after its agent instance is loaded; lets visitors see its indexes. */
public interface StatementAgentInstancePostLoad {
    void executePostLoad();
    void acceptIndexVisitor(StatementAgentInstancePostLoadIndexVisitor visitor);
}
