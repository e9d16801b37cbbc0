/*
 * Carries either resolved resource objects or an error, depending on which constructor built it.
 * The first constructor fills the logical resource, its row and the publisher resource, leaving
 * message and code null; the second fills only an error message and a ControlBusErrorCode, leaving
 * the three resource fields null. Callers can tell the two shapes apart by testing getErrorCode
 * for null, and should read only the getters that match that shape.
 */
package com.espertech.esper.ceppushsvc.util;

import com.espertech.esper.ceppushsvc.publish.PublisherLogicalResource;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.eeutil.resource.LogicalResource;

public class ResourceIdentDesc {
    private LogicalResource logicalResource;
    private LogicalResourceRow logicalResourceRow;
    private PublisherLogicalResource publisherLogicalResource;
    private String errorMessage;
    private ControlBusErrorCode errorCode;

    public ResourceIdentDesc(LogicalResource logicalResource, LogicalResourceRow logicalResourceRow, PublisherLogicalResource publisherLogicalResource) {
        this.logicalResource = logicalResource;
        this.logicalResourceRow = logicalResourceRow;
        this.publisherLogicalResource = publisherLogicalResource;
    }

    /**
     * No resource objects are set here, so all three resource getters return null for an instance
     * built this way.
     */
    public ResourceIdentDesc(String errorMessage, ControlBusErrorCode errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public LogicalResource getLogicalResource() {
        return logicalResource;
    }

    public LogicalResourceRow getLogicalResourceRow() {
        return logicalResourceRow;
    }

    public PublisherLogicalResource getPublisherLogicalResource() {
        return publisherLogicalResource;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ControlBusErrorCode getErrorCode() {
        return errorCode;
    }
}
