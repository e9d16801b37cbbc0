/*
 * Carries one answer-side debug event: its DebugEventQAEnum type, the DebugEventA data and the id
 * of the thread it was recorded on. DebugClassList registers it with Kryo under id OFFSET+1, and
 * the no-arg constructor and setters let it be filled field by field.
 */
package com.espertech.esper.eeutil.debug;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventAWrapper {

    private DebugEventQAEnum atype;
    private DebugEventA adata;
    private long threadId;

    public DebugEventAWrapper(DebugEventQAEnum atype, DebugEventA adata, long threadId) {
        this.atype = atype;
        this.adata = adata;
        this.threadId = threadId;
    }

    public DebugEventAWrapper() {
    }

    public DebugEventQAEnum getAtype() {
        return atype;
    }

    public void setAtype(DebugEventQAEnum atype) {
        this.atype = atype;
    }

    public DebugEventA getAdata() {
        return adata;
    }

    public void setAdata(DebugEventA adata) {
        this.adata = adata;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    @Override
    public String toString() {
        // The adata part of the text comes from that object's own toString.
        return "DebugEventAWrapper{" +
                "atype=" + atype +
                ", adata=" + adata +
                ", threadId=" + threadId +
                '}';
    }
}
