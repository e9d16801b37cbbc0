// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.resource;

import org.restlet.data.Status;

/**
 * Unchecked failure carrying an HTTP status: thrown by resources (and answered by the status
 * service) and by the client for a non-2xx answer.
 */
public class ResourceException extends RuntimeException {
    private final Status status;

    public ResourceException(Status status) {
        super(status.toString());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
