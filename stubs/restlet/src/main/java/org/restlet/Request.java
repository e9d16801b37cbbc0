// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet;

import org.restlet.data.MediaType;
import org.restlet.data.Method;
import org.restlet.representation.Representation;

/**
 * A call: method, target URL, optional body and the media type the caller accepts.
 */
public class Request {
    private final Method method;
    private final String resourceRef;
    private final Representation entity;
    private final MediaType accepted;

    public Request(Method method, String resourceRef, Representation entity, MediaType accepted) {
        this.method = method;
        this.resourceRef = resourceRef;
        this.entity = entity;
        this.accepted = accepted;
    }

    public Method getMethod() {
        return method;
    }

    public String getResourceRef() {
        return resourceRef;
    }

    public Representation getEntity() {
        return entity;
    }

    public MediaType getAccepted() {
        return accepted;
    }
}
