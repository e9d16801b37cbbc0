// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.spec;

import java.util.ArrayList;
import java.util.List;

public class StatementSpecRaw {
    private final SelectClauseStreamSelectorEnum selectStreamDirEnum;
    private final List<PatternStreamSpecRaw> streamSpecs = new ArrayList<>();

    public StatementSpecRaw(SelectClauseStreamSelectorEnum selectStreamDirEnum) {
        this.selectStreamDirEnum = selectStreamDirEnum;
    }

    public SelectClauseStreamSelectorEnum getSelectStreamDirEnum() {
        return selectStreamDirEnum;
    }

    public List<PatternStreamSpecRaw> getStreamSpecs() {
        return streamSpecs;
    }
}
