/*
 * A single stop operation for something a publisher can shut down.
 */
package com.espertech.esper.ceppushsvc.publish;

public interface PublisherLogicalStopable {
    void stop();
}
