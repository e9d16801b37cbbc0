/*
 * Bundles audit snapshots into one JAXB root element: sessions, subscriptions and resources, each
 * paired with a historical array, plus audit log and stat entries. The full constructor fills all
 * eight arrays at once, while the no-argument constructor leaves them null for JAXB to fill
 * through the setters. Arrays are held and returned by reference, so a caller that edits a
 * returned array changes this object too.
 */
package com.espertech.esper.eeutil.domain.push;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PushInfo {
    /**
     * Sessions, subscriptions and resources each come as a pair of fields of one entry type, told
     * apart only by the Historical suffix.
     */
    private PushInfoAuditSessionEntry[] sessions;
    private PushInfoAuditSessionEntry[] sessionsHistorical;
    private PushInfoAuditSubscriptionEntry[] subscriptions;
    private PushInfoAuditSubscriptionEntry[] subscriptionsHistorical;
    private PushInfoAuditResourceEntry[] resources;
    private PushInfoAuditResourceEntry[] resourcesHistorical;
    private PushInfoAuditLogEntry[] auditLogs;
    private PushInfoAuditStatEntry[] stats;

    /**
     * Argument order matters: each array is followed by its historical counterpart, and auditLogs
     * and stats come last. Swapping two arrays of the same type, such as sessions and
     * sessionsHistorical, still compiles but stores the data in the wrong fields.
     */
    public PushInfo(PushInfoAuditSessionEntry[] sessions,
                    PushInfoAuditSessionEntry[] sessionsHistorical,
                    PushInfoAuditSubscriptionEntry[] subscriptions,
                    PushInfoAuditSubscriptionEntry[] subscriptionsHistorical,
                    PushInfoAuditResourceEntry[] resources,
                    PushInfoAuditResourceEntry[] resourcesHistorical,
                    PushInfoAuditLogEntry[] auditLogs,
                    PushInfoAuditStatEntry[] stats) {
        this.sessions = sessions;
        this.sessionsHistorical = sessionsHistorical;
        this.subscriptions = subscriptions;
        this.subscriptionsHistorical = subscriptionsHistorical;
        this.resources = resources;
        this.resourcesHistorical = resourcesHistorical;
        this.auditLogs = auditLogs;
        this.stats = stats;
    }

    /**
     * JAXB needs this public no-argument constructor to create the object before it applies the
     * setters during unmarshalling.
     */
    public PushInfo() {
    }

    public PushInfoAuditSessionEntry[] getSessions() {
        return sessions;
    }

    public PushInfoAuditSubscriptionEntry[] getSubscriptions() {
        return subscriptions;
    }

    public PushInfoAuditResourceEntry[] getResources() {
        return resources;
    }

    public PushInfoAuditLogEntry[] getAuditLogs() {
        return auditLogs;
    }

    public PushInfoAuditStatEntry[] getStats() {
        return stats;
    }

    public PushInfoAuditSessionEntry[] getSessionsHistorical() {
        return sessionsHistorical;
    }

    public PushInfoAuditSubscriptionEntry[] getSubscriptionsHistorical() {
        return subscriptionsHistorical;
    }

    public PushInfoAuditResourceEntry[] getResourcesHistorical() {
        return resourcesHistorical;
    }

    public void setSessions(PushInfoAuditSessionEntry[] sessions) {
        this.sessions = sessions;
    }

    public void setSessionsHistorical(PushInfoAuditSessionEntry[] sessionsHistorical) {
        this.sessionsHistorical = sessionsHistorical;
    }

    public void setSubscriptions(PushInfoAuditSubscriptionEntry[] subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setSubscriptionsHistorical(PushInfoAuditSubscriptionEntry[] subscriptionsHistorical) {
        this.subscriptionsHistorical = subscriptionsHistorical;
    }

    public void setResources(PushInfoAuditResourceEntry[] resources) {
        this.resources = resources;
    }

    public void setResourcesHistorical(PushInfoAuditResourceEntry[] resourcesHistorical) {
        this.resourcesHistorical = resourcesHistorical;
    }

    public void setAuditLogs(PushInfoAuditLogEntry[] auditLogs) {
        this.auditLogs = auditLogs;
    }

    public void setStats(PushInfoAuditStatEntry[] stats) {
        this.stats = stats;
    }
}
