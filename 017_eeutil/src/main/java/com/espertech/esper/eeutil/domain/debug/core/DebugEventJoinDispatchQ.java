/*
 * Holds two arrays of DebugEventStreamNumArrayPair, one for inserted events and one for removed
 * events, each with a getter and setter. The two-argument constructor fills both, while the empty
 * constructor leaves them null. The arrays are kept as the same references the caller passed.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventStreamNumArrayPair;

public class DebugEventJoinDispatchQ implements DebugEventQ
{
    private DebugEventStreamNumArrayPair[] streamEventsInserted;
    /**
     * Independent of the inserted array, so either one may be null while the other is set.
     */
    private DebugEventStreamNumArrayPair[] streamEventsRemoved;

    public DebugEventJoinDispatchQ(DebugEventStreamNumArrayPair[] streamEventsInserted, DebugEventStreamNumArrayPair[] streamEventsRemoved)
    {
        this.streamEventsInserted = streamEventsInserted;
        this.streamEventsRemoved = streamEventsRemoved;
    }

    public DebugEventJoinDispatchQ()
    {
    }

    public DebugEventStreamNumArrayPair[] getStreamEventsInserted()
    {
        return streamEventsInserted;
    }

    public void setStreamEventsInserted(DebugEventStreamNumArrayPair[] streamEventsInserted)
    {
        this.streamEventsInserted = streamEventsInserted;
    }

    public DebugEventStreamNumArrayPair[] getStreamEventsRemoved()
    {
        return streamEventsRemoved;
    }

    public void setStreamEventsRemoved(DebugEventStreamNumArrayPair[] streamEventsRemoved)
    {
        this.streamEventsRemoved = streamEventsRemoved;
    }
}
