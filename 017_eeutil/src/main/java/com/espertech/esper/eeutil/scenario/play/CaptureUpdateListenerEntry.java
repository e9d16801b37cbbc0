/*
 * Immutable snapshot of a single listener delivery. It holds the new and old event arrays, the
 * statement that fired, and the engine time at capture. The arrays are stored as given, not
 * copied.
 */
package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;

public class CaptureUpdateListenerEntry {
    private final EventBean[] newData;
    private final EventBean[] oldData;
    private final EPStatement statement;
    private final long captureEngineTime;

    public CaptureUpdateListenerEntry(EventBean[] newData, EventBean[] oldData, EPStatement statement, long captureEngineTime) {
        this.newData = newData;
        this.oldData = oldData;
        this.statement = statement;
        this.captureEngineTime = captureEngineTime;
    }

    public EventBean[] getNewData() {
        return newData;
    }

    public EventBean[] getOldData() {
        return oldData;
    }

    public EPStatement getStatement() {
        return statement;
    }

    public long getCaptureEngineTime() {
        return captureEngineTime;
    }
}
