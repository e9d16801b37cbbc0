/*
 * Groups one destination name with a totals record and an array of recent records, all of them
 * PushInfoAuditStatItem.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * Publish statistics of one destination: the totals and the last records.
 */
public class PushInfoAuditStatEntry {
    private String destination;
    private PushInfoAuditStatItem totals;
    /**
     * The array is stored and returned by reference, so later changes by a caller show in this
     * entry; null is accepted.
     */
    private PushInfoAuditStatItem[] last;

    public PushInfoAuditStatEntry() {
    }

    public PushInfoAuditStatEntry(String destination, PushInfoAuditStatItem totals, PushInfoAuditStatItem[] last) {
        this.destination = destination;
        this.totals = totals;
        this.last = last;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public PushInfoAuditStatItem getTotals() {
        return totals;
    }

    public void setTotals(PushInfoAuditStatItem totals) {
        this.totals = totals;
    }

    public PushInfoAuditStatItem[] getLast() {
        return last;
    }

    public void setLast(PushInfoAuditStatItem[] last) {
        this.last = last;
    }
}
