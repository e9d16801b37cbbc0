/*
 * A no-argument notification that startPublished forwards to the channel publisher.
 */
package com.espertech.esper.ceppushsvc.publish;

public interface PublisherStaleCallback {
    void stale();
}
