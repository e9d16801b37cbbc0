/*
 * Carries one query-side debug event: its DebugEventQAEnum type, the DebugEventQ data and the id
 * of the thread it was recorded on. DebugClassList registers it with Kryo under id OFFSET, and the
 * no-arg constructor and setters let it be filled field by field.
 */
package com.espertech.esper.eeutil.debug;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventQWrapper {

    private DebugEventQAEnum qtype;
    private DebugEventQ qdata;
    private long threadId;

    public DebugEventQWrapper(DebugEventQAEnum qtype, DebugEventQ qdata, long threadId) {
        this.qtype = qtype;
        this.qdata = qdata;
        this.threadId = threadId;
    }

    public DebugEventQWrapper() {
    }

    public DebugEventQAEnum getQtype() {
        return qtype;
    }

    public void setQtype(DebugEventQAEnum qtype) {
        this.qtype = qtype;
    }

    public DebugEventQ getQdata() {
        return qdata;
    }

    public void setQdata(DebugEventQ qdata) {
        this.qdata = qdata;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    @Override
    public String toString() {
        // The qdata part of the text comes from that object's own toString.
        return "DebugEventQWrapper{" +
                "qtype=" + qtype +
                ", qdata=" + qdata +
                ", threadId=" + threadId +
                '}';
    }
}
