/*
 * Carries the result of mapping a source: either a resolved logical resource with its endpoint and
 * a non-streaming flag, or an error message.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.resource.LogicalResource;

public class SourceMapResult {

    private LogicalResource logicalResource;
    private String endpoint;
    private String errorMessage;
    private boolean nonStreaming;

    /**
     * Success form: errorMessage stays null, so a null error message marks a resolved result.
     */
    public SourceMapResult(LogicalResource logicalResource, String endpoint, boolean nonStreaming) {
        this.logicalResource = logicalResource;
        this.endpoint = endpoint;
        this.nonStreaming = nonStreaming;
    }

    /**
     * Error form: resource and endpoint stay null and nonStreaming stays false.
     */
    public SourceMapResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public LogicalResource getLogicalResource() {
        return logicalResource;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isNonStreaming() {
        return nonStreaming;
    }
}
