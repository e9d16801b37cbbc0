package com.espertech.esper.ceppushsvc.subscription;

import com.espertech.esper.eeutil.domain.push.AuditEntryBase;
import com.espertech.esper.eeutil.domain.push.MessageEntry;
import com.espertech.esper.eeutil.domain.push.ResourceAuditEntry;
import com.espertech.esper.eeutil.domain.push.SessionAuditEntry;
import com.espertech.esper.eeutil.domain.push.SubscriptionAuditEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * As part of subscription management an audit log is maintained in memory.
 */
public class AuditService
{
    /**
     * This one list holds all four kinds of audit record, so a burst of one kind can push out
     * older records of the others.
     */
    private final List<AuditEntryBase> auditEntries;
    private final List<SessionEntry> pastSessions;
    private final List<SubscriptionEntry> pastSubscriptions;
    private final List<LogicalResourceEntry> pastLogicalResources;

    /**
     * Ctor
     */
    public AuditService()
    {
        auditEntries = new ArrayList<AuditEntryBase>();
        pastSessions = new ArrayList<SessionEntry>();
        pastSubscriptions = new ArrayList<SubscriptionEntry>();
        pastLogicalResources = new ArrayList<LogicalResourceEntry>();
    }

    /**
     * Initializes this service.
     */
    public void initialize()
    {
        auditEntries.clear();
        pastSessions.clear();
        pastSubscriptions.clear();
        pastLogicalResources.clear();
    }

    /**
     * Returns removed sessions.
     * @return past sessions
     */
    public List<SessionEntry> getPastSessions()
    {
        // This returns the live list, unlike getAuditLog. Callers see later additions and can
        // change the list.
        return pastSessions;
    }

    /**
     * Returns removed subscriptions.
     * @return removed subscriptions
     */
    public List<SubscriptionEntry> getPastSubscriptions()
    {
        return pastSubscriptions;
    }

    /**
     * Returns removed resources.
     * @return resources no longer in use.
     */
    public List<LogicalResourceEntry> getPastLogicalResources()
    {
        return pastLogicalResources;
    }

    /**
     * Add a past session.
     * @param entry to add
     */
    public void addPastSession(SessionEntry entry)
    {
        // The check runs before the add, so the list settles at 11 entries. At 11 entries, one is
        // dropped and one is added.
        if (pastSessions.size() > 10)
        {
            pastSessions.remove(0);
        }
        pastSessions.add(entry);
    }

    /**
     * Add logical resource to removed resource list.
     * @param entry to add
     */
    public void addPastResource(LogicalResourceEntry entry)
    {
        // This is the same pattern with a larger bound, so at most 101 past resources are kept and
        // the oldest goes first.
        if (pastLogicalResources.size() > 100)
        {
            pastLogicalResources.remove(0);
        }
        pastLogicalResources.add(entry);
    }

    /**
     * Add subscription to past.
     * @param entry to add
     */
    public void addPastSubscription(SubscriptionEntry entry)
    {
        if (pastSubscriptions.size() > 100)
        {
            pastSubscriptions.remove(0);
        }
        pastSubscriptions.add(entry);
    }

    /**
     * Add an audit record for the session.
     * @param entry session audit record
     */
    public void addSession(SessionAuditEntry entry)
    {
        // The shared log is capped at 1001 records, and the oldest is dropped first. Each
        // remove(0) shifts the remaining elements down.
        if (auditEntries.size() > 1000)
        {
            auditEntries.remove(0);
        }
        auditEntries.add(entry);
    }

    /**
     * Add an audit record for the resource.
     * @param entry resource audit record
     */
    public void addResource(ResourceAuditEntry entry)
    {
        if (auditEntries.size() > 1000)
        {
            auditEntries.remove(0);
        }
        auditEntries.add(entry);
    }

    /**
     * Add an audit record for the subscription.
     * @param entry subscription audit record
     */
    public void addSubscription(SubscriptionAuditEntry entry)
    {
        if (auditEntries.size() > 1000)
        {
            auditEntries.remove(0);
        }
        auditEntries.add(entry);
    }

    /**
     * Add an audit record for the message.
     * @param entry message audit record
     */
    public void addMessage(MessageEntry entry)
    {
        if (auditEntries.size() > 1000)
        {
            auditEntries.remove(0);
        }
        auditEntries.add(entry);
    }

    /**
     * Get the audit log as a copy of the list of audit records.
     * @return list of audit records
     */
    public List<AuditEntryBase> getAuditLog()
    {
        // This is a copy, so iterating it is not affected by records added afterwards.
        return new ArrayList<AuditEntryBase>(auditEntries);
    }
}
