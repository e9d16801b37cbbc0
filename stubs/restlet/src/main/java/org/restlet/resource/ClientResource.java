// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.resource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Level;

import org.restlet.Client;
import org.restlet.Context;
import org.restlet.Request;
import org.restlet.Response;
import org.restlet.data.MediaType;
import org.restlet.data.Method;
import org.restlet.data.Protocol;
import org.restlet.engine.Engine;
import org.restlet.representation.Representation;

/**
 * One remote resource addressed by URL. Each call goes through the client set by setNext (else a
 * new HTTP client), becomes the current response and returns the answer's body; a non-2xx answer
 * throws ResourceException with the answer's status, its body staying readable via
 * getResponse(). A failure to communicate is tried again up to the retry attempts when retry on
 * error is on, then thrown as UncheckedIOException.
 */
public class ClientResource {
    private final String url;
    private int retryAttempts = 2;
    private boolean retryOnError = true;
    private Client next;
    private Response response;

    public ClientResource(String url) {
        this.url = url;
    }

    public void setRetryAttempts(int retryAttempts) {
        this.retryAttempts = retryAttempts;
    }

    public void setRetryOnError(boolean retryOnError) {
        this.retryOnError = retryOnError;
    }

    public void setNext(Client next) {
        this.next = next;
    }

    public Response getResponse() {
        return response;
    }

    public Representation get(MediaType mediaType) throws ResourceException {
        return handle(new Request(Method.GET, url, null, mediaType));
    }

    public Representation post(Representation entity) throws ResourceException {
        return handle(new Request(Method.POST, url, entity, null));
    }

    public Representation put(Representation entity) throws ResourceException {
        return handle(new Request(Method.PUT, url, entity, null));
    }

    public Representation delete() throws ResourceException {
        return handle(new Request(Method.DELETE, url, null, null));
    }

    /**
     * Releases the body of the last answer.
     */
    public void release() {
        if (response != null && response.getEntity() != null) {
            response.getEntity().release();
        }
    }

    private Representation handle(Request request) {
        Client client = next != null ? next : new Client(new Context(), Protocol.HTTP);
        int attempts = retryOnError ? 1 + Math.max(0, retryAttempts) : 1;
        for (int attempt = 1; ; attempt++) {
            try {
                response = client.handle(request);
                break;
            } catch (IOException ex) {
                String message = request.getMethod() + " " + url + " failed: " + ex.getMessage();
                if (attempt >= attempts) {
                    throw new UncheckedIOException(message, ex);
                }
                Engine.getInstance().getLoggerFacade().log(ClientResource.class.getName(), Level.WARNING, message + ", trying again", ex);
            }
        }
        Response.setCurrent(response);
        if (!response.getStatus().isSuccess()) {
            throw new ResourceException(response.getStatus());
        }
        return response.getEntity();
    }
}
