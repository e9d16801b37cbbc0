/*
 * Pairs a destination string with a manifest that may be null. Both fields are final and set only
 * by the constructor.
 */
package com.espertech.esper.eeutil.domain.message;

public class PublisherResourceDescriptor {
    private final String destination;
    private final PublisherResourceManifest optionalManifest;

    /**
     * The manifest argument is stored as given, with no null check.
     */
    public PublisherResourceDescriptor(String destination, PublisherResourceManifest optionalManifest) {
        this.destination = destination;
        this.optionalManifest = optionalManifest;
    }

    public String getDestination() {
        return destination;
    }

    public PublisherResourceManifest getOptionalManifest() {
        return optionalManifest;
    }
}
