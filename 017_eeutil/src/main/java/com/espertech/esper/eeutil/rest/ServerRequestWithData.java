/*
 * Request with a body for POST and PUT: the base URL parts plus the body string, which
 * RestServerAccessWrapper fills with Gson-serialized JSON.
 */
package com.espertech.esper.eeutil.rest;

import java.net.URI;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

public class ServerRequestWithData extends ServerRequestBase {
    /**
     * Sent unchanged as the HTTP body.
     */
    private final String request;

    public ServerRequestWithData(String hosts, URI requestUri, Log log, RestRoots restRoot, RestPathParams optionalPathParams, RestSubPaths optionalSubpath, Map<String, List<String>> optionalQueryParameters, String request) {
        super(hosts, requestUri, log, restRoot, optionalPathParams, optionalSubpath, optionalQueryParameters);
        this.request = request;
    }

    public String getRequest() {
        return request;
    }
}
