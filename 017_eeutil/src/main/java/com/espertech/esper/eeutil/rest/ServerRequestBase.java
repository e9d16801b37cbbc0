/*
 * Immutable holder of everything ServerRequestUtil needs to build a request URL: the target hosts,
 * the root, and optional path parameters, subpath and query parameters. It also carries the
 * incoming URI and a logger for errors. Any optional part left null is omitted from the URL.
 */
package com.espertech.esper.eeutil.rest;

import java.net.URI;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

public abstract class ServerRequestBase {
    /**
     * A base URL or the word local; see ServerRequestUtil.getBuilderHost.
     */
    private final String hosts;
    /**
     * Supplies the host and port when hosts is local, and is passed along when a client failure is
     * converted to an exception.
     */
    private final URI requestUri;
    private final Log log;
    private final RestRoots restRoot;
    private final RestPathParams optionalPathParams;
    private final RestSubPaths optionalSubpath;
    private final Map<String, List<String>> optionalQueryParameters;

    protected ServerRequestBase(String hosts, URI requestUri, Log log, RestRoots restRoot, RestPathParams optionalPathParams, RestSubPaths optionalSubpath, Map<String, List<String>> optionalQueryParameters) {
        this.hosts = hosts;
        this.requestUri = requestUri;
        this.log = log;
        this.restRoot = restRoot;
        this.optionalPathParams = optionalPathParams;
        this.optionalSubpath = optionalSubpath;
        this.optionalQueryParameters = optionalQueryParameters;
    }

    public URI getRequestUri() {
        return requestUri;
    }

    public Log getLog() {
        return log;
    }

    public RestRoots getRestRoot() {
        return restRoot;
    }

    public RestPathParams getOptionalPathParams() {
        return optionalPathParams;
    }

    public RestSubPaths getOptionalSubpath() {
        return optionalSubpath;
    }

    public String getHosts() {
        return hosts;
    }

    public Map<String, List<String>> getOptionalQueryParameters() {
        return optionalQueryParameters;
    }
}
