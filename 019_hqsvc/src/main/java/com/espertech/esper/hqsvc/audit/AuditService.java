/*
 * Keeps bounded in-memory history in four deques: one shared deque of audit entries and three
 * separate deques of past client, activation and server subscription details. Every add method
 * first drops the oldest element when its deque is over the cap, then appends. Audit entries are
 * capped at 1000 and the past-detail deques at 20. The getters return a new array or a new list,
 * so callers never hold the live deques. No method here is synchronized, so concurrent callers
 * must serialize their calls themselves.
 */
package com.espertech.esper.hqsvc.audit;

import com.espertech.esper.eeutil.domain.push.AuditEntryBase;
import com.espertech.esper.eeutil.domain.push.MessageEntry;
import com.espertech.esper.hqsvc.domain.ActivationDetail;
import com.espertech.esper.hqsvc.domain.AuditLogEntryActivation;
import com.espertech.esper.hqsvc.domain.AuditLogEntryClient;
import com.espertech.esper.hqsvc.domain.AuditLogEntryServerSubscription;
import com.espertech.esper.hqsvc.domain.ClientDetail;
import com.espertech.esper.hqsvc.domain.ServerSubscriptionResourceDetail;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class AuditService
{
    /**
     * Shared by client, activation, server subscription and message entries in arrival order, so
     * the cap of 1000 counts all kinds together.
     */
    private final ArrayDeque<AuditEntryBase> auditEntries;
    private final ArrayDeque<ClientDetail> pastClients;
    private final ArrayDeque<ActivationDetail> pastActivations;
    private final ArrayDeque<ServerSubscriptionResourceDetail> pastServerSubscriptions;

    public AuditService()
    {
        auditEntries = new ArrayDeque<AuditEntryBase>();
        pastClients = new ArrayDeque<ClientDetail>();
        pastActivations = new ArrayDeque<ActivationDetail>();
        pastServerSubscriptions = new ArrayDeque<ServerSubscriptionResourceDetail>();
    }

    public void addClient(AuditLogEntryClient entry)
    {
        // The size check runs before the add, so the deque settles at 1001 entries. With 1001
        // stored, one is removed and one is added, leaving 1001.
        if (auditEntries.size() > 1000) {
            auditEntries.removeFirst();
        }
        auditEntries.add(entry);
    }

    public void addActivation(AuditLogEntryActivation entry)
    {
        if (auditEntries.size() > 1000) {
            auditEntries.removeFirst();
        }
        auditEntries.add(entry);
    }

    public void addServerSubscription(AuditLogEntryServerSubscription entry)
    {
        if (auditEntries.size() > 1000) {
            auditEntries.removeFirst();
        }
        auditEntries.add(entry);
    }

    public void addPastClient(ClientDetail entry)
    {
        // Same pattern with a cap of 20, so at most 21 past clients are kept and the oldest goes
        // first.
        if (pastClients.size() > 20)
        {
            pastClients.removeFirst();
        }
        pastClients.add(entry);
    }

    public void addPastActivation(ActivationDetail entry)
    {
        if (pastActivations.size() > 20)
        {
            pastActivations.removeFirst();
        }
        pastActivations.add(entry);
    }

    public void addPastServerSubscription(ServerSubscriptionResourceDetail entry)
    {
        if (pastServerSubscriptions.size() > 20)
        {
            pastServerSubscriptions.removeFirst();
        }
        pastServerSubscriptions.add(entry);
    }

    public void addMessage(MessageEntry entry)
    {
        // Message entries share the audit deque and its cap with the other three audit kinds.
        if (auditEntries.size() > 1000) {
            auditEntries.removeFirst();
        }
        ((ArrayDeque) auditEntries).add(entry);
    }

    public ClientDetail[] getPastClients()
    {
        return pastClients.toArray(new ClientDetail[pastClients.size()]);
    }

    public ActivationDetail[] getPastActivations()
    {
        return pastActivations.toArray(new ActivationDetail[pastActivations.size()]);
    }

    /**
     * Copies the entries in oldest-first order, so later adds do not change the returned list.
     */
    public List<AuditEntryBase> getAuditLog()
    {
        return new ArrayList<AuditEntryBase>(auditEntries);
    }

    public ServerSubscriptionResourceDetail[] getPastServerSubscriptions()
    {
        return pastServerSubscriptions.toArray(new ServerSubscriptionResourceDetail[pastServerSubscriptions.size()]);
    }
}
