/*
 * Holds an insertRemove string and an int stream number, each with a getter and setter.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventJoinCompositionQueryStrategyQ implements DebugEventQ
{
    /**
     * Free text; nothing restricts it to particular values.
     */
    private String insertRemove;
    /**
     * It is 0 after the empty constructor, so stream 0 cannot be told apart from an unset value.
     */
    private int stream;

    public DebugEventJoinCompositionQueryStrategyQ(String insertRemove, int stream)
    {
        this.insertRemove = insertRemove;
        this.stream = stream;
    }

    public DebugEventJoinCompositionQueryStrategyQ()
    {
    }

    public String getInsertRemove()
    {
        return insertRemove;
    }

    public void setInsertRemove(String insertRemove)
    {
        this.insertRemove = insertRemove;
    }

    public int getStream()
    {
        return stream;
    }

    public void setStream(int stream)
    {
        this.stream = stream;
    }
}
