/*
 * Holds the long time value shared by audit entries such as MessageEntry; subclasses pass it in
 * through the protected constructor.
 */
package com.espertech.esper.eeutil.domain.push;

public abstract class AuditEntryBase {
    private long time;

    protected AuditEntryBase(long time) {
        this.time = time;
    }

    protected AuditEntryBase() {
    }

    public long getTime() {
        return time;
    }
}
