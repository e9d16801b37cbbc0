/*
 * Client-side facade for one REST server. Each call packs the fixed hosts, URI, root and logger,
 * together with the caller's path parameters, subpath and query parameters, into a request object.
 * It then hands that object to ServerRequestUtil, which builds the URL and runs the HTTP call.
 * POST and PUT bodies are made by serializing the given object to JSON with Gson. Overloads that
 * take a result class parse the JSON response into that class; the others return the raw response
 * text.
 */
package com.espertech.esper.eeutil.rest;

import com.google.gson.Gson;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RestServerAccessWrapper {
    private static Log log = LogFactory.getLog(RestServerAccessWrapper.class);

    /**
     * Either a base URL or the word local, which ServerRequestUtil replaces with the scheme, host
     * and port taken from uri.
     */
    private final String hosts;
    private final URI uri;
    private final RestRoots restRoots;
    private final WebClientHTTPClientProvider clientProvider;

    public RestServerAccessWrapper(String hosts, URI uri, RestRoots restRoots, WebClientHTTPClientProvider clientProvider) {
        this.hosts = hosts;
        this.uri = uri;
        this.restRoots = restRoots;
        this.clientProvider = clientProvider;
    }

    public <T> T get(RestPathParams pathParams, RestSubPaths subpath, Class<T> resultClass) {
        return get(pathParams, subpath, null, resultClass);
    }

    public <T> T get(RestPathParams pathParams, RestSubPaths subpath, Map<String, String> queryParams, Class<T> resultClass) {
        // A null map stays null here, so no query string is added.
        Map<String, List<String>> queryParamsMulti = getQueryParams(queryParams);
        ServerRequestUriOnly get = new ServerRequestUriOnly(hosts, uri, log, restRoots, pathParams, subpath, queryParamsMulti);
        return ServerRequestUtil.getOrDelete(clientProvider, WebClientOp.GET, get, resultClass);
    }

    /**
     * Takes several values per name; each value becomes its own name=value pair in the query.
     */
    public <T> T getMultiParam(RestPathParams pathParams, RestSubPaths subpath, Map<String, List<String>> queryParams, Class<T> resultClass) {
        ServerRequestUriOnly get = new ServerRequestUriOnly(hosts, uri, log, restRoots, pathParams, subpath, queryParams);
        return ServerRequestUtil.getOrDelete(clientProvider, WebClientOp.GET, get, resultClass);
    }

    public <T> T post(RestPathParams pathParams, RestSubPaths subpath, Map<String, String> queryParams, Object request, Class<T> resultClass) {
        Map<String, List<String>> queryParamsMulti = getQueryParams(queryParams);
        // The request object is serialized as-is, so a null object becomes the JSON text null.
        Gson gson = new Gson();
        String requestJson = gson.toJson(request);
        ServerRequestWithData post = new ServerRequestWithData(hosts, uri, log, restRoots, pathParams, subpath, queryParamsMulti, requestJson);
        return ServerRequestUtil.postOrPut(clientProvider, WebClientOp.POST, post, resultClass);
    }

    public <T> T put(RestPathParams pathParams, RestSubPaths subpath, Map<String, String> queryParams, Object request, Class<T> resultClass) {
        Map<String, List<String>> queryParamsMulti = getQueryParams(queryParams);
        Gson gson = new Gson();
        String requestJson = gson.toJson(request);
        ServerRequestWithData put = new ServerRequestWithData(hosts, uri, log, restRoots, pathParams, subpath, queryParamsMulti, requestJson);
        return ServerRequestUtil.postOrPut(clientProvider, WebClientOp.PUT, put, resultClass);
    }

    public String post(RestPathParams pathParams, RestSubPaths subpath, Map<String, String> queryParams, Object request) {
        Map<String, List<String>> queryParamsMulti = getQueryParams(queryParams);
        Gson gson = new Gson();
        String requestJson = gson.toJson(request);
        ServerRequestWithData post = new ServerRequestWithData(hosts, uri, log, restRoots, pathParams, subpath, queryParamsMulti, requestJson);
        return ServerRequestUtil.postOrPut(clientProvider, WebClientOp.POST, post);
    }

    public String get(RestPathParams pathParams, RestSubPaths subpath, Map<String, String> queryParams) {
        // Unlike the other overloads, this one iterates queryParams directly, so it needs a
        // non-null map; pass an empty map for no parameters.
        Map<String, List<String>> queryParamsMulti = new HashMap<String, List<String>>();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            queryParamsMulti.put(entry.getKey(), Collections.singletonList(entry.getValue()));
        }
        ServerRequestUriOnly get = new ServerRequestUriOnly(hosts, uri, log, restRoots, pathParams, subpath, queryParamsMulti);
        return ServerRequestUtil.getOrDelete(clientProvider, WebClientOp.GET, get);
    }

    public void delete(RestPathParams pathParams) {
        // With a null subpath and null query parameters, the URL is only the root followed by the
        // path parameters, and the response text is discarded.
        ServerRequestUriOnly delete = new ServerRequestUriOnly(hosts, uri, log, restRoots, pathParams, null, null);
        ServerRequestUtil.getOrDelete(clientProvider, WebClientOp.DELETE, delete);
    }

    /**
     * Wraps each single value in a one-element list, so {name=s1} becomes {name=[s1]}; null input
     * returns null.
     */
    private static Map<String, List<String>> getQueryParams(Map<String, String> params) {
        Map<String, List<String>> queryParamsMulti = null;
        if (params != null) {
            queryParamsMulti = new HashMap<String, List<String>>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                queryParamsMulti.put(entry.getKey(), Collections.singletonList(entry.getValue()));
            }
        }
        return queryParamsMulti;
    }
}
