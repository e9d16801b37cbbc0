/*
 * Gathers a strategy string, an array of expression strings, the DebugEventIndexData used and an
 * int array of key stream numbers. The four-argument constructor sets all of them together, or the
 * setters set them one at a time. The getters return the stored references unchanged.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventIndexData;

public class DebugEventIndexSubordLookupQ implements DebugEventQ
{
    private String strategy;
    private String[] expressions;
    private DebugEventIndexData index;
    /**
     * Stream numbers are plain ints, and nothing here ties the length of this array to the length
     * of expressions.
     */
    private int[] keyStreamNums;


    public DebugEventIndexSubordLookupQ(String strategy, String[] expressions, DebugEventIndexData index, int[] keyStreamNums)
    {
        this.strategy = strategy;
        this.expressions = expressions;
        this.index = index;
        this.keyStreamNums = keyStreamNums;
    }

    /**
     * All four fields start null, so getKeyStreamNums returns null rather than an empty array
     * until it is set.
     */
    public DebugEventIndexSubordLookupQ()
    {
    }

    public String getStrategy()
    {
        return strategy;
    }

    public void setStrategy(String strategy)
    {
        this.strategy = strategy;
    }

    public String[] getExpressions()
    {
        return expressions;
    }

    public void setExpressions(String[] expressions)
    {
        this.expressions = expressions;
    }

    public DebugEventIndexData getIndex()
    {
        return index;
    }

    public void setIndex(DebugEventIndexData index)
    {
        this.index = index;
    }

    public int[] getKeyStreamNums()
    {
        return keyStreamNums;
    }

    public void setKeyStreamNums(int[] keyStreamNums)
    {
        this.keyStreamNums = keyStreamNums;
    }
}
