/*
 * Holds one client session: its id, client information, creation and last renewal times, the
 * resources it subscribes to, and an audit state. DirectoryServiceImpl adds and removes resources
 * through the live set from getResourcesSubscribed, and renews a session by changing the renewed
 * Calendar in place.
 */
package com.espertech.esper.ceppushsvc.subscription;

import com.espertech.esper.eeutil.domain.push.SessionAuditAction;
import com.espertech.esper.eeutil.resource.LogicalResource;

import java.util.Calendar;
import java.util.HashSet;

public class SessionEntry
{
    private final String sessionId;
    private final String clientInfo;
    private final Calendar created;
    private final HashSet<LogicalResource> resourcesSubscribed;
    private Calendar renewedDate;
    private SessionAuditAction state;

    public SessionEntry(String sessionId, String clientInfo, long created)
    {
        this.sessionId = sessionId;
        this.clientInfo = clientInfo;
        this.created = Calendar.getInstance();
        this.created.setTimeInMillis(created);
        // A Calendar separate from created, so renewals change only the renewed time while the
        // creation time stays fixed.
        renewedDate = Calendar.getInstance();
        renewedDate.setTimeInMillis(created);
        resourcesSubscribed = new HashSet<LogicalResource>();
        state = SessionAuditAction.CREATED;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getClientInfo()
    {
        return clientInfo;
    }

    public Calendar getCreated()
    {
        return created;
    }

    public HashSet<LogicalResource> getResourcesSubscribed()
    {
        return resourcesSubscribed;
    }

    public Calendar getRenewedDate()
    {
        return renewedDate;
    }

    public void setRenewedDate(Calendar renewedDate)
    {
        this.renewedDate = renewedDate;
    }

    public SessionAuditAction getState()
    {
        return state;
    }

    public void setState(SessionAuditAction state)
    {
        this.state = state;
    }
}
