/*
 * Extends DebugEventGenericIRQ with an int stream number. The insert and remove detail arrays go
 * to the superclass constructor, while stream is kept in this class.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventJoinUpdateIndexQ extends DebugEventGenericIRQ
{
    /**
     * It is 0 after the empty constructor and can only be changed through setStream.
     */
    private int stream;

    public DebugEventJoinUpdateIndexQ(DebugEventDetail[] insertStream, DebugEventDetail[] removeStream, int stream)
    {
        super(insertStream, removeStream);
        this.stream = stream;
    }

    public DebugEventJoinUpdateIndexQ()
    {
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
