/*
 * Wraps one DebugPatternMatchEventDetail in a DebugEventQ bean. The value is held by reference and
 * is null until set when the no-arg constructor is used.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugPatternMatchEventDetail;

public class DebugEventPatternRootEvalTrueQ implements DebugEventQ {
    private DebugPatternMatchEventDetail match;

    public DebugEventPatternRootEvalTrueQ(DebugPatternMatchEventDetail match) {
        this.match = match;
    }

    public DebugEventPatternRootEvalTrueQ() {
    }

    public DebugPatternMatchEventDetail getMatch() {
        return match;
    }

    public void setMatch(DebugPatternMatchEventDetail match) {
        this.match = match;
    }
}
