/*
 * Sends one HTTP request per call through a Restlet ClientResource attached to the client from a
 * WebClientHTTPClientProvider, and returns the reply body as text. postOrPut and getOrDelete both
 * go through one synchronized method that picks the verb from the WebClientOp, so calls from
 * different threads run one at a time on the shared client. I/O and runtime failures become
 * WebClientException, and resource failures go through HandlerUtil. The finally block releases the
 * reply and the resource, and restores the previously current Restlet response.
 */
package com.espertech.esper.eeutil.rest;

import com.espertech.esper.eeutil.common.HandlerUtil;

import java.io.IOException;

import org.restlet.Client;
import org.restlet.Response;
import org.restlet.data.MediaType;
import org.restlet.representation.Representation;
import org.restlet.representation.StringRepresentation;
import org.restlet.resource.ClientResource;
import org.restlet.resource.ResourceException;

/**
 * Utility for REST client operations.
 */
public class WebClientUtil {

    public static String postOrPut(WebClientHTTPClientProvider clientProvider, WebClientOp clientOp, String url, String json)
            throws WebClientException, ResourceException {
        return getOrPost(clientProvider, clientOp, url, json);
    }

    public static String getOrDelete(WebClientHTTPClientProvider clientProvider, WebClientOp clientOp, String url)
            throws WebClientException, ResourceException {
        return getOrPost(clientProvider, clientOp, url, null);
    }

    /**
     * The verb comes from clientOp alone and json is read only for POST and PUT; for example,
     * passing GET to postOrPut performs a GET and ignores json.
     */
    private static synchronized String getOrPost(WebClientHTTPClientProvider clientProvider, WebClientOp clientOp, String url, String json)
            throws WebClientException, ResourceException {

        // Saved before any request is made so that the finally block can restore it, whether the
        // call succeeds or throws.
        Response restletResponse = Response.getCurrent();
        ClientResource resource = new ClientResource(url);
        // With zero retry attempts and retry on error turned off, each call sends exactly one
        // request, and a failure surfaces on the first attempt.
        resource.setRetryAttempts(0);
        resource.setRetryOnError(false);
        Representation reply = null;

        try {
            Client client = clientProvider.getClient();
            // set with ignoreCase false replaces an existing parameter of that name instead of
            // adding another one on every call; it writes into the shared client's context, so it
            // affects every user of that client.
            client.getContext().getParameters().set("setConnectTimeout", "1000", false);
            resource.setNext(client);

            if (clientOp == WebClientOp.GET) {
                reply = resource.get(MediaType.APPLICATION_JSON);
            } else if (clientOp == WebClientOp.POST) {
                Representation rep = new StringRepresentation(json, MediaType.APPLICATION_JSON);
                reply = resource.post(rep);
            } else if (clientOp == WebClientOp.PUT) {
                Representation rep = new StringRepresentation(json, MediaType.APPLICATION_JSON);
                reply = resource.put(rep);
            } else if (clientOp == WebClientOp.DELETE) {
                reply = resource.delete();
            } else {
                // Reached only by an op that has no branch above; a null clientOp also lands here,
                // because == never dereferences it, and is then wrapped by the RuntimeException
                // catch.
                throw new UnsupportedOperationException("Cannot find operation " + clientOp);
            }
            return reply == null ? null : reply.getText();
        }
        catch (IOException ex) {
            throw new WebClientException("Failed to communicate for url '" + url + "': " + ex.getMessage(), ex);
        }
        catch (ResourceException ex) {
            throw HandlerUtil.handleForwardResourceEx(ex, resource.getResponse());
        }
        catch (RuntimeException ex) {
            throw new WebClientException("Failed to communicate for url '" + url + "': " + ex.getMessage(), ex);
        }
        finally {
            if (reply != null) {
                reply.release();
            }
            resource.release();
            // restore the response that was current before this call
            Response.setCurrent(restletResponse);
        }
    }
}
