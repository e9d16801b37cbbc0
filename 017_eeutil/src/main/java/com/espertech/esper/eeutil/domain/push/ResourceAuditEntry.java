/*
 * Pairs a resource action with the numeric id of the resource it concerns. It is the type held in
 * the resource slot of PushInfoAuditLogEntry.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * Audit record of a logical resource action; the time comes from AuditEntryBase.
 */
public class ResourceAuditEntry extends AuditEntryBase {

    private ResourceAuditAction action;
    private int resourceId;

    public ResourceAuditEntry(long time, ResourceAuditAction action, int resourceId) {
        super(time);
        this.action = action;
        this.resourceId = resourceId;
    }

    /**
     * Leaves action null and resourceId 0, and relies on an AuditEntryBase no-arg constructor for
     * the implicit super call.
     */
    public ResourceAuditEntry() {
    }

    public ResourceAuditAction getAction() {
        return action;
    }

    public void setAction(ResourceAuditAction action) {
        this.action = action;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
