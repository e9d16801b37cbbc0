/*
 * Turns a request description into a URL and executes it through the web client, optionally
 * parsing the JSON reply. Each entry point first checks the op against its kind. It then builds
 * the URL in a fixed order: host, root, path parameters, subpath, query parameters. Next it
 * re-encodes spaces in the query and runs the call through internalExecute, which logs or converts
 * client failures. The typed variants pass the response and the built URI to HandlerUtil for
 * parsing into the result class.
 */
package com.espertech.esper.eeutil.rest;

import com.espertech.esper.eeutil.common.HandlerUtil;

import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriBuilder;

import org.apache.commons.logging.Log;
import org.restlet.resource.ResourceException;

public class ServerRequestUtil {
    public static String postOrPut(WebClientHTTPClientProvider clientProvider, WebClientOp op, ServerRequestWithData request) {
        op.validatePostOrPut();
        UriBuilder uriBuilder = getUriBuilder(request);
        String uri = getEscapedUri(uriBuilder);
        return internalExecute(new WebOpPostOrPut(clientProvider, op, uri, request.getRequest()), request.getRequestUri(), request.getLog());
    }

    public static <T> T postOrPut(WebClientHTTPClientProvider clientProvider, WebClientOp op, ServerRequestWithData request, Class<T> result) {
        op.validatePostOrPut();
        UriBuilder uriBuilder = getUriBuilder(request);
        String uri = getEscapedUri(uriBuilder);
        String response = internalExecute(new WebOpPostOrPut(clientProvider, op, uri, request.getRequest()), request.getRequestUri(), request.getLog());
        // The URI given for parsing is built straight from the builder, so its query lacks the %20
        // re-encoding applied to the URL that was sent.
        return HandlerUtil.parseJsonWithCaution(uriBuilder.build(), response, result, request.getLog());
    }

    public static <T> T getOrDelete(WebClientHTTPClientProvider clientProvider, WebClientOp op, ServerRequestUriOnly get, Class<T> result) {
        op.validateGetOrDelete();
        UriBuilder uriBuilder = getUriBuilder(get);
        String uri = getEscapedUri(uriBuilder);
        String response = internalExecute(new WebOpGetOrDelete(clientProvider, op, uri), get.getRequestUri(), get.getLog());
        return HandlerUtil.parseJsonWithCaution(uriBuilder.build(), response, result, get.getLog());
    }

    public static String getOrDelete(WebClientHTTPClientProvider clientProvider, WebClientOp op, ServerRequestUriOnly get) {
        op.validateGetOrDelete();
        UriBuilder uriBuilder = getUriBuilder(get);
        String uri = getEscapedUri(uriBuilder);
        return internalExecute(new WebOpGetOrDelete(clientProvider, op, uri), get.getRequestUri(), get.getLog());
    }

    /**
     * A ResourceException is logged and rethrown unchanged; HandlerUtil turns the checked
     * WebClientException into an unchecked exception thrown from here.
     */
    private static String internalExecute(WebOp webOp, URI requestUri, Log log) {
        try {
            String response = webOp.execute();
            return response;
        } catch (ResourceException e) {
            log.error("Failed to execute client request: " + e.getMessage(), e);
            throw e;
        } catch (WebClientException e) {
            throw HandlerUtil.handleRuntimeExWithoutRequest(requestUri, e, null, log);
        }
    }

    private static UriBuilder getUriBuilder(ServerRequestBase request) {
        UriBuilder builder = getBuilderHost(request.getHosts(), request.getRequestUri());
        request.getRestRoot().render(builder);
        if (request.getOptionalPathParams() != null) {
            request.getOptionalPathParams().render(builder);
        }
        if (request.getOptionalSubpath() != null) {
            builder.path(request.getOptionalSubpath().getSubpath());
        }
        if (request.getOptionalQueryParameters() != null) {
            for (Map.Entry<String, List<String>> param : request.getOptionalQueryParameters().entrySet()) {
                for (String value : param.getValue()) {
                    builder.queryParam(param.getKey(), value);
                }
            }
        }
        return  builder;
    }

    private static UriBuilder getBuilderHost(String hosts, URI requestUri) {
        String host = hosts;
        // Matches local after trimming, in any case; the scheme is always http, and the port is
        // left out when the request URI has none (-1).
        if (hosts.trim().toLowerCase().equals("local")) {
            host = "http://" + requestUri.getHost() + (requestUri.getPort() == -1 ? "" : ":" + requestUri.getPort());
        }
        return UriBuilder.fromUri(host);
    }

    private static String getEscapedUri(UriBuilder uriBuilder) {
        String uri = uriBuilder.toString();
        // The builder sends a literal '+' in a query value as %2B and a space as '+', which only
        // form-style decoding reads as a space, so the space is sent as %20.
        int query = uri.indexOf('?');
        // Example: a?q=my+stmt becomes a?q=my%20stmt; a '+' before the '?' is left alone.
        return query < 0 ? uri : uri.substring(0, query) + uri.substring(query).replace("+", "%20");
    }

    /**
     * Defers the client call so that internalExecute can apply the same exception handling to both
     * operation kinds.
     */
    private interface WebOp {
        String execute() throws WebClientException;
    }

    private static class WebOpGetOrDelete implements WebOp {
        private final WebClientHTTPClientProvider clientProvider;
        private final WebClientOp clientOp;
        private final String url;

        private WebOpGetOrDelete(WebClientHTTPClientProvider clientProvider, WebClientOp clientOp, String url) {
            this.clientProvider = clientProvider;
            this.clientOp = clientOp;
            this.url = url;
        }

        public String execute() throws WebClientException {
            // url was already escaped by getEscapedUri and is passed as-is.
            return WebClientUtil.getOrDelete(clientProvider, clientOp, url);
        }
    }

    private static class WebOpPostOrPut implements WebOp {

        private final WebClientHTTPClientProvider clientProvider;
        private final WebClientOp clientOp;
        private final String uri;
        private final String request;

        private WebOpPostOrPut(WebClientHTTPClientProvider clientProvider, WebClientOp clientOp, String uri, String request) {
            this.clientProvider = clientProvider;
            this.clientOp = clientOp;
            this.uri = uri;
            this.request = request;
        }

        public String execute() throws WebClientException {
            // request is the body text carried by ServerRequestWithData.
            return WebClientUtil.postOrPut(clientProvider, clientOp, uri, request);
        }
    }
}
