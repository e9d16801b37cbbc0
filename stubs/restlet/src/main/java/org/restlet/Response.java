// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet;

import java.io.IOException;

import org.restlet.data.Status;
import org.restlet.representation.Representation;

/**
 * The answer to a request: status and body. The response of the latest client call on a thread
 * is that thread's current response.
 */
public class Response {
    private static final ThreadLocal<Response> CURRENT = new ThreadLocal<Response>();

    private final Request request;
    private final Status status;
    private final Representation entity;

    public Response(Request request, Status status, Representation entity) {
        this.request = request;
        this.status = status;
        this.entity = entity;
    }

    public static Response getCurrent() {
        return CURRENT.get();
    }

    public static void setCurrent(Response response) {
        CURRENT.set(response);
    }

    public Request getRequest() {
        return request;
    }

    public Status getStatus() {
        return status;
    }

    public Representation getEntity() {
        return entity;
    }

    /**
     * The body as text, or null when there is no body or it cannot be read.
     */
    public String getEntityAsText() {
        if (entity == null) {
            return null;
        }
        try {
            return entity.getText();
        } catch (IOException ex) {
            return null;
        }
    }
}
