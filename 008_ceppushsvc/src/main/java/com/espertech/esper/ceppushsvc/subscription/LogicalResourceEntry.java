/*
 * Holds one active resource: its id, the resource, its publisher descriptor, the ids of the
 * sessions using it, and an audit state. DirectoryServiceImpl changes the live set returned by
 * getSessions directly and removes the resource once that set is empty.
 */
package com.espertech.esper.ceppushsvc.subscription;

import com.espertech.esper.eeutil.domain.message.PublisherResourceDescriptor;
import com.espertech.esper.eeutil.domain.push.ResourceAuditAction;
import com.espertech.esper.eeutil.resource.LogicalResource;

import java.util.HashSet;
import java.util.Set;

public class LogicalResourceEntry
{
    private int resourceId;
    private LogicalResource logicalResource;
    private PublisherResourceDescriptor publisherResourceDesc;
    private Set<String> sessions;
    private ResourceAuditAction state;

    public LogicalResourceEntry(int resourceId, LogicalResource logicalResource, PublisherResourceDescriptor publisherResourceDesc, String firstSessionId)
    {
        this.resourceId = resourceId;
        this.logicalResource = logicalResource;
        this.publisherResourceDesc = publisherResourceDesc;
        // Starts with the creating session, so a freshly registered resource always has at least
        // one session.
        this.sessions = new HashSet<String>();
        sessions.add(firstSessionId);
        // ASSIGNED at creation; removeSubscription sets UNASSIGNED when the last session leaves.
        state = ResourceAuditAction.ASSIGNED;
    }

    public int getResourceId()
    {
        return resourceId;
    }

    public PublisherResourceDescriptor getPublisherResourceDesc()
    {
        return publisherResourceDesc;
    }

    public Set<String> getSessions()
    {
        return sessions;
    }

    public LogicalResource getLogicalResource()
    {
        return logicalResource;
    }

    public ResourceAuditAction getState()
    {
        return state;
    }

    public void setState(ResourceAuditAction state)
    {
        this.state = state;
    }
}
