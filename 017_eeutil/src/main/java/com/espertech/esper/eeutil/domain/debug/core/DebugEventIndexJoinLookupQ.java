/*
 * A question record for an index lookup in a join. It holds the strategy name, the lookup
 * expressions as text and the index data.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventIndexData;

public class DebugEventIndexJoinLookupQ implements DebugEventQ {
    private String strategy;
    /**
     * The constructor stores the caller's array and the getter hands back that same array, so
     * changes to it by either side show in this record.
     */
    private String[] expressions;
    private DebugEventIndexData index;

    public DebugEventIndexJoinLookupQ(String strategy, String[] expressions, DebugEventIndexData index) {
        this.strategy = strategy;
        this.expressions = expressions;
        this.index = index;
    }

    public DebugEventIndexJoinLookupQ() {
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String[] getExpressions() {
        return expressions;
    }

    public void setExpressions(String[] expressions) {
        this.expressions = expressions;
    }

    public DebugEventIndexData getIndex() {
        return index;
    }

    public void setIndex(DebugEventIndexData index) {
        this.index = index;
    }
}
