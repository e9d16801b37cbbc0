// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.util;

/** Global audit switch and callback; the engine reports statement output to the callback while audit is enabled. */
public final class AuditPath {
    public static volatile boolean isAuditEnabled = false;
    private static volatile AuditCallback auditCallback;

    private AuditPath() { }

    public static AuditCallback getAuditCallback() { return auditCallback; }

    public static void setAuditCallback(AuditCallback callback) { auditCallback = callback; }

    /** Hands the entry to the callback when audit is enabled and a callback is set. */
    public static void audit(AuditContext context) {
        AuditCallback callback = auditCallback;
        if (isAuditEnabled && callback != null) {
            callback.audit(context);
        }
    }
}
