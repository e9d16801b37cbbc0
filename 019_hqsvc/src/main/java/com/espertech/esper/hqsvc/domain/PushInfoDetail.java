/*
 * Gathers a snapshot of push status into one JAXB root element: current and historical clients,
 * client activations and server subscriptions, a totals record with per-client statistics, client
 * activation resources and audit log entries. Each group is an array kept by reference; the class
 * fills and checks none of them itself, so an absent group is simply null. Values arrive either
 * all at once through the ten-argument constructor or one by one through setters after the no-arg
 * constructor that JAXB uses.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Statuses of push information.
 */
@XmlRootElement
public class PushInfoDetail implements Serializable
{
    /**
     * Current and historical views are held in separate pairs of fields, such as clients and
     * clientsHistorical; nothing here moves an entry from one to the other.
     */
    private ClientDetail[] clients;
    private ClientDetail[] clientsHistorical;
    private ActivationDetail[] clientActivations;
    private ActivationDetail[] clientActivationsHistorical;
    private ServerSubscriptionResourceDetail[] serverSubscriptions;
    private ServerSubscriptionResourceDetail[] serverSubscriptionsHistorical;
    /**
     * A single aggregate record, unlike statsPerClient which is an array; nothing here checks that
     * the totals equal the sum of the per-client records.
     */
    private ClientStatDetail statTotals;
    private ClientStatDetail[] statsPerClient;
    private ClientActivationResourceDetail[] clientActivationResources;
    private AuditLogEntry[] auditLogs;

    /**
     * Arguments are assigned in declaration order; several adjacent parameters share a type, so
     * swapping clients with clientsHistorical, or serverSubscriptions with
     * serverSubscriptionsHistorical, compiles without error and silently mislabels the data.
     */
    public PushInfoDetail(ClientDetail[] clients, ClientDetail[] clientsHistorical, ActivationDetail[] clientActivations,
                          ActivationDetail[] clientActivationsHistorical, ServerSubscriptionResourceDetail[] serverSubscriptions,
                          ServerSubscriptionResourceDetail[] serverSubscriptionsHistorical, ClientStatDetail statTotals, ClientStatDetail[] statsPerClient, ClientActivationResourceDetail[] clientActivationResources, AuditLogEntry[] auditLogs)
    {
        this.clients = clients;
        this.clientsHistorical = clientsHistorical;
        this.clientActivations = clientActivations;
        this.clientActivationsHistorical = clientActivationsHistorical;
        this.serverSubscriptions = serverSubscriptions;
        this.serverSubscriptionsHistorical = serverSubscriptionsHistorical;
        this.statTotals = statTotals;
        this.statsPerClient = statsPerClient;
        this.clientActivationResources = clientActivationResources;
        this.auditLogs = auditLogs;
    }

    /**
     * Needed for JAXB unmarshalling; every field starts null.
     */
    public PushInfoDetail() {
    }

    public ClientDetail[] getClients()
    {
        return clients;
    }

    public ActivationDetail[] getClientActivations()
    {
        return clientActivations;
    }

    public ClientStatDetail getStatTotals()
    {
        return statTotals;
    }

    public ClientStatDetail[] getStatsPerClient()
    {
        return statsPerClient;
    }

    public ClientActivationResourceDetail[] getClientActivationResources()
    {
        return clientActivationResources;
    }

    public AuditLogEntry[] getAuditLogs()
    {
        return auditLogs;
    }

    public ServerSubscriptionResourceDetail[] getServerSubscriptions()
    {
        return serverSubscriptions;
    }

    public ClientDetail[] getClientsHistorical()
    {
        return clientsHistorical;
    }

    public ActivationDetail[] getClientActivationsHistorical()
    {
        return clientActivationsHistorical;
    }

    public ServerSubscriptionResourceDetail[] getServerSubscriptionsHistorical()
    {
        return serverSubscriptionsHistorical;
    }

    /**
     * Each setter replaces its field wholesale, and the array passed in becomes the stored array.
     */
    public void setClients(ClientDetail[] clients)
    {
        this.clients = clients;
    }

    public void setClientsHistorical(ClientDetail[] clientsHistorical)
    {
        this.clientsHistorical = clientsHistorical;
    }

    public void setClientActivations(ActivationDetail[] clientActivations)
    {
        this.clientActivations = clientActivations;
    }

    public void setClientActivationsHistorical(ActivationDetail[] clientActivationsHistorical)
    {
        this.clientActivationsHistorical = clientActivationsHistorical;
    }

    public void setServerSubscriptions(ServerSubscriptionResourceDetail[] serverSubscriptions)
    {
        this.serverSubscriptions = serverSubscriptions;
    }

    public void setServerSubscriptionsHistorical(ServerSubscriptionResourceDetail[] serverSubscriptionsHistorical)
    {
        this.serverSubscriptionsHistorical = serverSubscriptionsHistorical;
    }

    public void setStatTotals(ClientStatDetail statTotals)
    {
        this.statTotals = statTotals;
    }

    public void setStatsPerClient(ClientStatDetail[] statsPerClient)
    {
        this.statsPerClient = statsPerClient;
    }

    public void setClientActivationResources(ClientActivationResourceDetail[] clientActivationResources)
    {
        this.clientActivationResources = clientActivationResources;
    }

    public void setAuditLogs(AuditLogEntry[] auditLogs)
    {
        this.auditLogs = auditLogs;
    }
}
