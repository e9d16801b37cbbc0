/*
 * Holds an ordered set of name/value path pairs and appends them to a JAX-RS UriBuilder, each pair
 * as the name segment followed by the value segment. Factories with two pairs use an
 * insertion-ordered LinkedHashMap so that engine comes first, and single pairs use a singleton
 * map. Example: fromEngineAndStmt("e1", "s1") renders as engine/e1/statement/s1.
 */
package com.espertech.esper.eeutil.rest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.core.UriBuilder;

public class RestPathParams {
    /**
     * Shared by every empty() call; its empty map makes render add nothing.
     */
    private static RestPathParams EMPTY_INSTANCE = new RestPathParams(Collections.<String, String>emptyMap());

    /**
     * Never replaced after construction, and the singleton and empty maps cannot be modified at
     * all.
     */
    private final Map<String, String> params;

    private RestPathParams(Map<String, String> params) {
        this.params = params;
    }

    public static RestPathParams empty() {
        return EMPTY_INSTANCE;
    }

    public static RestPathParams fromEngineURI(String engineURI) {
        return new RestPathParams(Collections.singletonMap("engine", engineURI));
    }

    public static RestPathParams fromEngineURIAndEventType(String engineURI, String eventTypeName) {
        Map<String, String> items = new LinkedHashMap<String, String>();
        items.put("engine", engineURI);
        items.put("eventtype", eventTypeName);
        return new RestPathParams(items);
    }

    public static RestPathParams fromEngineURIAndDataflow(String engineURI, String dataflowName) {
        Map<String, String> items = new LinkedHashMap<String, String>();
        items.put("engine", engineURI);
        items.put("dataflow", dataflowName);
        return new RestPathParams(items);
    }

    public static RestPathParams fromEngineURIAndDataflowInstance(String engineURI, String dataflowInstanceName) {
        Map<String, String> items = new LinkedHashMap<String, String>();
        items.put("engine", engineURI);
        items.put("dataflowinstance", dataflowInstanceName);
        return new RestPathParams(items);
    }

    public static RestPathParams fromEngineURIAndSequenceExecution(String engineURI, String sequenceExecutionName) {
        Map<String, String> items = new LinkedHashMap<String, String>();
        items.put("engine", engineURI);
        items.put("sequenceexecution", sequenceExecutionName);
        return new RestPathParams(items);
    }

    public static RestPathParams fromEngineURIAndVariable(String engineURI, String variableName) {
        Map<String, String> items = new LinkedHashMap<String, String>();
        items.put("engine", engineURI);
        items.put("variable", variableName);
        return new RestPathParams(items);
    }
    
    /**
     * No engine segment here; only subscription followed by the id is rendered.
     */
    public static RestPathParams fromSubscription(String subscriptionId) {
        return new RestPathParams(Collections.singletonMap("subscription", subscriptionId));
    }

    public static RestPathParams fromSession(String sessionId) {
        return new RestPathParams(Collections.singletonMap("session", sessionId));
    }

    /**
     * Iterates in map order, so swapping the put calls in a factory changes the URL.
     * UriBuilder.path keeps a '/' inside a key or value, so such text spans several segments.
     */
    public void render(UriBuilder builder) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.path(entry.getKey());
            builder.path(entry.getValue());
        }
    }

    public static RestPathParams fromEngineAndStmt(String engineURI, String statementName) {
        Map<String, String> items = new LinkedHashMap<String, String>();
        items.put("engine", engineURI);
        items.put("statement", statementName);
        return new RestPathParams(items);
    }

    public static RestPathParams fromEngineAndDeployment(String engineURI, String deploymentId) {
        Map<String, String> items = new LinkedHashMap<String, String>();
        items.put("engine", engineURI);
        items.put("deployment", deploymentId);
        return new RestPathParams(items);
    }

    /**
     * The key holds a slash, so the builder renders it as the two segments vfs and file, followed
     * by the path value.
     */
    public static RestPathParams fromVFS(String path) {
        return new RestPathParams(Collections.singletonMap("vfs/file", path));
    }
}
