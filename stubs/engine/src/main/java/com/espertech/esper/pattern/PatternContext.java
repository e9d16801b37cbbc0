// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import com.espertech.esper.core.service.StatementContext;

public class PatternContext {
    private final StatementContext statementContext;
    private final int streamNumber;
    private final MatchedEventMapMeta matchedEventMapMeta;

    public PatternContext(StatementContext statementContext, int streamNumber, MatchedEventMapMeta matchedEventMapMeta) {
        this.statementContext = statementContext;
        this.streamNumber = streamNumber;
        this.matchedEventMapMeta = matchedEventMapMeta;
    }

    public StatementContext getStatementContext() {
        return statementContext;
    }

    public int getStreamNumber() {
        return streamNumber;
    }

    public MatchedEventMapMeta getMatchedEventMapMeta() {
        return matchedEventMapMeta;
    }
}
