package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.common.DateTimeUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Contains aggregated stats for a client.
 */
public class ClientStatDetail implements Serializable {
    /**
     * Only copy and the two add methods take the instance lock; the plain setters and getters do
     * not.
     */
    private String clientId;
    private String lastUpdateDate;
    private long numMsg;
    private long numLogicalMsg;
    private long manifests;
    private long eventMessages;
    private long newEvents;

    /**
     * Ctor.
     * @param clientId client id
     */
    public ClientStatDetail(String clientId) {
        this.clientId = clientId;
        // Stamps the current time at construction, while the no-arg constructor leaves the date
        // null.
        this.lastUpdateDate = DateTimeUtil.print(new Date());
    }

    /**
     * Ctor.
     */
    public ClientStatDetail() {
    }

    /**
     * Returns a snapshot of the current statistics.
     * @return snapshot
     */
    public synchronized ClientStatDetail copy() {
        ClientStatDetail snapshot = new ClientStatDetail(clientId);
        // Overwrites the time stamped by the constructor, so the snapshot keeps the source's last
        // update rather than the time of the copy.
        snapshot.lastUpdateDate = this.lastUpdateDate;
        snapshot.numMsg = numMsg;
        snapshot.numLogicalMsg = numLogicalMsg;
        snapshot.manifests = manifests;
        snapshot.eventMessages = eventMessages;
        snapshot.newEvents = newEvents;
        return snapshot;
    }

    /**
     * Sets the client id
     * @param clientId to set
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Sets last-updated date formatted.
     * @param lastUpd date to set
     */
    public void setLastUpd(Date lastUpd) {
        // Takes a Date but stores it as formatted text. The matching getter is getLastUpdateDate,
        // so the property names differ.
        this.lastUpdateDate = DateTimeUtil.print(lastUpd);
    }

    /**
     * Sets number of messages
     * @param numMsg to set
     */
    public void setNumMsg(long numMsg) {
        this.numMsg = numMsg;
    }

    /**
     * Sets number of logical messages
     * @param numLogicalMsg to set
     */
    public void setNumLogicalMsg(long numLogicalMsg) {
        this.numLogicalMsg = numLogicalMsg;
    }

    /**
     * Sets number of manifests
     * @param manifests to set
     */
    public void setManifests(long manifests) {
        this.manifests = manifests;
    }

    /**
     * Sets number of event messages
     * @param eventMessages to set
     */
    public void setEventMessages(long eventMessages) {
        this.eventMessages = eventMessages;
    }

    /**
     * Sets number of events
     * @param newEvents to set
     */
    public void setNewEvents(long newEvents) {
        this.newEvents = newEvents;
    }

    /**
     * Returns last update date formatted
     * @return formatted date
     */
    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    /**
     * Returns client id
     * @return client id
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Returns number of messages
     * @return number
     */
    public long getNumMsg() {
        return numMsg;
    }

    /**
     * Returns number of logical messages
     * @return number
     */
    public long getNumLogicalMsg() {
        return numLogicalMsg;
    }

    /**
     * Returns number of manifests
     * @return number
     */
    public long getManifests() {
        return manifests;
    }

    /**
     * Returns number of event messages
     * @return number
     */
    public long getEventMessages() {
        return eventMessages;
    }

    /**
     * Returns number of events
     * @return number
     */
    public long getNewEvents() {
        return newEvents;
    }

    /**
     * Adds single logical message.
     * @param numInEach number of records in logical message
     * @param manifests number of manifests
     * @param eventMessages number of event messages
     * @param newEvents number of events
     */
    public synchronized void add(int numInEach, long manifests, long eventMessages, long newEvents) {
        this.lastUpdateDate = DateTimeUtil.print(new Date());

        // numMsg counts calls while numLogicalMsg sums numInEach. For example, calls with 3 and
        // then 5 give numMsg 2 and numLogicalMsg 8.
        this.numMsg++;
        this.numLogicalMsg = this.numLogicalMsg + numInEach;
        this.manifests += manifests;
        this.eventMessages += eventMessages;
        this.newEvents += newEvents;
    }

    /**
     * Adds all aggregates
     * @param arr events
     * @param types manifests
     */
    public synchronized void add(EventEntryDetail[] arr, EventManifestDetail[] types) {
        this.lastUpdateDate = DateTimeUtil.print(new Date());

        // This overload counts exactly one message and one logical message, whatever the array
        // lengths.
        this.numMsg++;
        this.numLogicalMsg++;

        if (arr != null) {
            // arr may be null but its elements may not. For example, entries with 2, null and 3
            // new rows add 3 event messages and 5 new events.
            this.eventMessages += arr.length;
            for (EventEntryDetail entry : arr) {
                this.newEvents += entry.getNewRows() != null ? entry.getNewRows().length : 0;
            }
        }

        if (types != null) {
            this.manifests += types.length;
        }
    }
}
