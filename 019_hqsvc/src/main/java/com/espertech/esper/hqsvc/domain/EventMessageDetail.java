/*
 * Bundles an array of event entries with an array of manifests into one serializable message.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * An event message explains the metadata of streams sent, and contains event data.
 */
public class EventMessageDetail implements Serializable {
    private EventEntryDetail[] entries;
    private EventManifestDetail[] manifests;

    /**
     * Both arrays are kept by reference and may be null or empty; nothing here relates an entry to
     * a manifest, although both nested types carry resource and activation id arrays.
     */
    public EventMessageDetail(EventEntryDetail[] entries, EventManifestDetail[] manifests) {
        this.entries = entries;
        this.manifests = manifests;
    }

    public EventMessageDetail() {
    }

    public EventEntryDetail[] getEntries() {
        return entries;
    }

    public void setEntries(EventEntryDetail[] entries) {
        this.entries = entries;
    }

    public EventManifestDetail[] getManifests() {
        return manifests;
    }

    public void setManifests(EventManifestDetail[] manifests) {
        this.manifests = manifests;
    }
}
