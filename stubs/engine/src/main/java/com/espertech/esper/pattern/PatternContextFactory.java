// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import com.espertech.esper.core.service.StatementContext;

public class PatternContextFactory {
    public PatternContext createContext(StatementContext statementContext, int streamId, EvalRootFactoryNode rootNode, MatchedEventMapMeta matchedEventMapMeta, boolean allowResilient) {
        return new PatternContext(statementContext, streamId, matchedEventMapMeta);
    }
}
