/*
 * A question record that carries only the id of the thread doing a named window dispatch.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventNamedWindowDispatchQ implements DebugEventQ {
    private long threadId;

    public DebugEventNamedWindowDispatchQ(long threadId) {
        this.threadId = threadId;
    }

    public DebugEventNamedWindowDispatchQ() {
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }
}
