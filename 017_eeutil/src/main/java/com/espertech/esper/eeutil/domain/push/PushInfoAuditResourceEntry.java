/*
 * A display row that pairs a numeric resource id with its LogicalResourceRow and a state string.
 * The state is plain text, so any value is accepted, not only ResourceAuditAction names.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * A logical resource with its id and state (ResourceAuditAction name).
 */
public class PushInfoAuditResourceEntry {
    /**
     * A primitive int, so an entry built with the no-arg constructor reports id 0 until it is set.
     */
    private int resourceId;
    private LogicalResourceRow resource;
    private String state;

    public PushInfoAuditResourceEntry() {
    }

    public PushInfoAuditResourceEntry(int resourceId, LogicalResourceRow resource, String state) {
        this.resourceId = resourceId;
        this.resource = resource;
        this.state = state;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public LogicalResourceRow getResource() {
        return resource;
    }

    public void setResource(LogicalResourceRow resource) {
        this.resource = resource;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
