/*
 * Builds Restlet `ResourceException` objects whose status description is a JSON
 * `ServiceStatusText`, so error messages and details reach clients as JSON. `getMessage` and
 * `handleBadRequest(String, ResourceException)` parse that JSON back out of an existing exception.
 * Most `handle*` methods return the exception for the caller to throw. `parseJsonWithCaution` and
 * `assertEndpointHost` throw it themselves. The class also finds already allocated engines by URI
 * and logs unexpected runtime failures. It serializes success payloads with a Gson setup that
 * writes NaN as null and infinities as the largest finite value.
 */
package com.espertech.esper.eeutil.common;

import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.deploy.DeploymentActionException;
import com.espertech.esper.client.deploy.DeploymentException;
import com.espertech.esper.client.deploy.DeploymentItemException;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.domain.service.ServiceStatusException;
import com.espertech.esper.eeutil.domain.service.ServiceStatusText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;

import javax.ws.rs.core.Request;

import org.apache.commons.logging.Log;
import org.restlet.Response;
import org.restlet.data.Status;
import org.restlet.resource.ResourceException;

public class HandlerUtil
{
    /**
     * Stateless adapters shared by every builder from `getGsonBuilder`; one instance of each is
     * enough.
     */
    public final static DoubleNANAndInfinityAdapter DOUBLE_NAN_AND_INFINITY_ADAPTER = new DoubleNANAndInfinityAdapter();
    public final static FloatNANAndInfinityAdapter FLOAT_NAN_AND_INFINITY_ADAPTER = new FloatNANAndInfinityAdapter();

    /**
     * Returns the engine for the given URI or null if no such engine is found for that URI
     * @param engineURI engine URI
     * @return engine
     */
    public static EPServiceProviderSPI getNoCreateEngine(String engineURI)
    {
        // A null or blank URI becomes "default", so callers passing nothing look up the default
        // engine.
        engineURI = getNormalizedEngineURI(engineURI);
        // check if already allocated
        for (String uriExist : EPServiceProviderManager.getProviderURIs())
        {
            // Only URIs the manager already knows are scanned, so no engine is ever created here.
            // The match is exact and case-sensitive; no match gives null.
            if (uriExist.equals(engineURI))
            {
                return (EPServiceProviderSPI) EPServiceProviderManager.getProvider(uriExist);
            }
        }
        return null;
    }

    /**
     * Any string that is empty after trimming, such as "  ", maps to "default". Anything else is
     * returned unchanged, untrimmed.
     */
    private static String getNormalizedEngineURI(String uri) {
        if (uri == null || uri.trim().length() == 0)
        {
            return "default";
        }
        return uri;
    }

    /**
     * Any parse failure becomes a 400 error. The server log gets the message plus the full request
     * text and the stack trace. The client message carries only the URI and the exception message.
     */
    public static <T> T parseJsonWithCaution(URI requestUri, String json, Class<T> returnType, Log log) {
        try {
            return JsonParserUtil.parseJson(json, returnType);
        } catch (Exception ex) {
            String message = "Invalid request format for URI '" + requestUri + "', please check server logs for more information, message: " + ex.getMessage();
            log.error(message + ", request text is " + json, ex);
            // Thrown rather than returned, unlike the `handle*` methods, so a caller can use the
            // result directly as the parsed value.
            throw makeException(Status.CLIENT_ERROR_BAD_REQUEST, new ServiceStatusText(message, null));
        }
    }

    /**
     * Each not-found method from here down returns, and does not throw, a 404 exception whose
     * description holds only a message and no details.
     */
    public static ResourceException handleLoginNotFound() {
        return makeNotFoundException("Failed to authenticate");
    }

    public static ResourceException handleEngineNotAllocated(String engineURI)
    {
        return makeNotFoundException("Engine uri '" + engineURI + "' has not yet been allocated");
    }

    public static ResourceException handleStatementNotFound(String engineURI, String statementName)
    {
        return makeNotFoundException("Statement by name '" + statementName + "' cannot be found for engine uri '" + engineURI + "'");
    }

    public static ResourceException handleEventTypeNotFound(String engineURI, String eventTypeName)
    {
        return makeNotFoundException("Event type by name '" + eventTypeName + "' cannot be found for engine uri '" + engineURI + "'");
    }

    public static ResourceException handleClientNotFound(String clientId)
    {
        return makeNotFoundException("Client by id '" + clientId + "' cannot be found");
    }

    public static ResourceException handleClientActivationNotFound(String clientId, String activationId)
    {
        return makeNotFoundException("Activation for client by id '" + clientId + "' activation id '" + activationId + "' cannot be found");
    }

    public static ResourceException handleSequenceExecutionNotFound(String engineURI, String sequenceExecutionName) {
        return makeNotFoundException("Sequence by name '" + sequenceExecutionName + "' cannot be found for engine uri '" + engineURI + "'");
    }

    public static ResourceException handleDataflowNotFound(String engineURI, String dataflowName) {
        return makeNotFoundException("Dataflow by name '" + dataflowName + "' cannot be found for engine uri '" + engineURI + "'");
    }

    public static ResourceException handleDataflowInstanceNotFound(String engineURI, String dataflowInstanceName) {
        return makeNotFoundException("Dataflow instance by name '" + dataflowInstanceName + "' cannot be found for engine uri '" + engineURI + "'");
    }

    public static ResourceException handleDeploymentNotFound(String engineURI, String deploymentId)
    {
        return makeNotFoundException("Deployment by id '" + deploymentId + "' cannot be found for engine uri '" + engineURI + "'");
    }

    public static ResourceException handleVariableNotFound(String engineURI, String variableName) {
        return makeNotFoundException("Variable by name '" + variableName + "' cannot be found for engine uri '" + engineURI + "'");
    }

    public static ResourceException handleSubscriptionNotFound(String subscriptionId) {
        return makeNotFoundException("Subscription id '" + subscriptionId + "' is not a valid id");
    }

    public static ResourceException handleSessionNotFound(String sessionId) {
        return makeNotFoundException("Session id '" + sessionId + "' is not a valid id");
    }

    public static ResourceException handleNotAllowed(String message)
    {
        // Yields status 405 with the caller's message and no detail entries.
        return makeException(Status.CLIENT_ERROR_METHOD_NOT_ALLOWED, new ServiceStatusText(message, null));
    }

    /**
     * Yields status 500. The message names the HTTP method and URI, and there is one detail entry
     * with the exception class, message and stack trace.
     */
    public static ResourceException handleRuntimeEx(URI requestUri, Request request, Exception ex, Log log, String optionalJsonRequest) {
        String message = logRequestGetRuntimeMsg(requestUri, request, optionalJsonRequest, ex, log);
        ServiceStatusException detail = getStatusException(ex, null, null, null);
        return makeException(Status.SERVER_ERROR_INTERNAL, new ServiceStatusText(message, new ServiceStatusException[]{detail}));
    }

    /**
     * Same as `handleRuntimeEx`, but the message shows only the URI because no request method is
     * known.
     */
    public static ResourceException handleRuntimeExWithoutRequest(URI requestUri, Exception ex, String optionalJsonRequest, Log log) {
        String message = logRequestGetRuntimeMsg(requestUri, null, optionalJsonRequest, ex, log);
        ServiceStatusException detail = getStatusException(ex, null, null, null);
        return makeException(Status.SERVER_ERROR_INTERNAL, new ServiceStatusText(message, new ServiceStatusException[]{detail}));
    }

    private static String logRequestGetRuntimeMsg(URI requestUri, Request optionalRequest, String optionalJsonRequest, Exception ex, Log log) {

        String prefix = "Unexpected exception processing request '" + getRequestInfo(requestUri, optionalRequest) + "'";
        String message;
        // A NullPointerException always gets the fixed suffix, whatever its own message. Otherwise
        // a null message leaves just the prefix, avoiding a trailing " : null".
        if (ex instanceof NullPointerException) {
            message = prefix + " : NullPointerException";
        }
        else if (ex.getMessage() == null) {
            message = prefix;
        }
        else {
            message = prefix + " : " + ex.getMessage();
        }
        // The JSON request body goes only to the server log; the returned message, which clients
        // see, never contains it.
        if (optionalJsonRequest != null) {
            log.error(message + ", request was '" + optionalJsonRequest + "'", ex);
        }
        else {
            log.error(message, ex);
        }
        return message;
    }

    private static String getRequestInfo(URI requestUri, Request optionalRequest) {
        if (optionalRequest == null) {
            return requestUri.toString();
        }
        // For example, a GET on /engine/x gives "GET /engine/x".
        return optionalRequest.getMethod() + " " + requestUri;
    }

    /**
     * Only null is rejected, with a logged and thrown 500. Any non-null object passes, and its
     * contents are not inspected.
     */
    public static void assertEndpointHost(String endpoint, Object hosts, Log log) {
        if (hosts == null) {
            String message = "Failed to find endpoint '" + endpoint +  "' configuration";
            log.error(message);
            throw makeException(Status.SERVER_ERROR_INTERNAL, new ServiceStatusText(message, null));
        }

    }

    /**
     * A new builder is returned on each call, so callers may add settings without affecting
     * others. `serializeSpecialFloatingPointValues` stops Gson from rejecting NaN or infinite
     * values, and the two adapters rewrite boxed Double and Float values as described on them.
     */
    public static GsonBuilder getGsonBuilder() {
        return new GsonBuilder()
                .setPrettyPrinting()
                .serializeSpecialFloatingPointValues()
                .registerTypeAdapter(Double.class, DOUBLE_NAN_AND_INFINITY_ADAPTER)
                .registerTypeAdapter(Float.class, FLOAT_NAN_AND_INFINITY_ADAPTER);
    }

    /**
     * Builds a fresh pretty-printing Gson per call from `getGsonBuilder`, so success payloads get
     * the same NaN and infinity handling.
     */
    public static String handleSuccessJSonPayload(Object response) {
        Gson gson = getGsonBuilder().create();
        return gson.toJson(response);
    }

    /**
     * Status 400 whose message is the exception message, with a single detail entry that records
     * `fieldName` so the client can tell which input failed.
     */
    public static ResourceException handleBadRequest(Exception ex, String fieldName)
    {
        ServiceStatusText statusText = new ServiceStatusText(ex.getMessage(), new ServiceStatusException[]{getStatusException(ex, null, null, fieldName)});
        return makeException(Status.CLIENT_ERROR_BAD_REQUEST, statusText);
    }

    /**
     * Status 400 whose details are exactly the caller's array, which may be null.
     */
    public static ResourceException handleBadRequest(Exception ex, ServiceStatusException[] inner)
    {
        ServiceStatusText statusText = new ServiceStatusText(ex.getMessage(), inner);
        return makeException(Status.CLIENT_ERROR_BAD_REQUEST, statusText);
    }

    /**
     * Keeps the status code of `ex` but replaces its description with the text of `response`. A
     * JSON error body from the remote side therefore passes through unchanged.
     */
    public static ResourceException handleForwardResourceEx(ResourceException ex, Response response) {
        String body = response.getEntityAsText();
        Status status = new Status(ex.getStatus(), body);
        return new ResourceException(status);
    }

    /**
     * Captures the class name, message and stack trace text of `ex`. `line`, `expression` and
     * `fieldName` are optional and passed as given, often null.
     */
    public static ServiceStatusException getStatusException(Exception ex, Integer line, String expression, String fieldName) {
        return new ServiceStatusException(ex.getClass().getName(), ex.getMessage(), HandlerUtil.stackTraceToString(ex.getStackTrace()), line, expression, fieldName);
    }

    /**
     * Writes one frame per line. There is no exception header or cause chain, only the frames
     * supplied.
     */
    public static String stackTraceToString(StackTraceElement[] stackTrace) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        printStackTrace(stackTrace, pw);
        return sw.toString();
    }

    private static void printStackTrace(StackTraceElement[] stackTrace, PrintWriter pw) {
        for (StackTraceElement stackTraceEl : stackTrace) {
            pw.println(stackTraceEl);
        }
    }

    /**
     * A `DeploymentActionException` expands into one detail per failed item, using that item's
     * inner exception, line number and expression, with `fieldName` shared by all. Any other
     * `DeploymentException` gets a single detail built from itself.
     */
    public static ResourceException handleDeploymentEx(DeploymentException e, String fieldName) {
        if (e instanceof DeploymentActionException) {
            DeploymentActionException ex = (DeploymentActionException) e;
            ServiceStatusException[] exceptions = new ServiceStatusException[ex.getExceptions().size()];
            for (int i = 0; i < exceptions.length; i++) {
                DeploymentItemException item = ex.getExceptions().get(i);
                exceptions[i] = getStatusException(item.getInner(), item.getLineNumber(), item.getExpression(), fieldName);
            }
            return HandlerUtil.handleBadRequest(e, exceptions);
        }
        return HandlerUtil.handleBadRequest(e, fieldName);
    }

    /**
     * The description of `inner` must be JSON as produced by `makeException`, or parsing fails.
     * The inner message becomes the first detail and the inner details follow in order. For
     * example, an inner message M with 2 details gives 3 entries: M, then both details.
     */
    public static ResourceException handleBadRequest(String message, ResourceException inner) {
        ServiceStatusText innerStatus = JsonParserUtil.parseJson(inner.getStatus().getDescription(), ServiceStatusText.class);
        ServiceStatusText status;
        if (innerStatus.getMessage() != null) {
            // Size is 1 when the inner details are null, otherwise their count plus 1 to make room
            // for the inner message at index 0.
            ServiceStatusException[] all = new ServiceStatusException[innerStatus.getDetails() == null ? 1 : innerStatus.getDetails().length + 1];
            all[0] = new ServiceStatusException(null , innerStatus.getMessage(), null, null, null, null);
            if (innerStatus.getDetails() != null) {
                System.arraycopy(innerStatus.getDetails(), 0, all, 1, innerStatus.getDetails().length);
            }
            status = new ServiceStatusText(message, all);
        }
        else {
            // When the inner status has no message, its details are dropped as well and only the
            // new message remains.
            status = new ServiceStatusText(message, null);
        }

        return makeException(Status.CLIENT_ERROR_BAD_REQUEST, status);
    }

    /**
     * Shared by every not-found method: status 404 and no detail entries.
     */
    private static ResourceException makeNotFoundException(String message) {
        return makeException(Status.CLIENT_ERROR_NOT_FOUND, new ServiceStatusText(message, null));
    }

    /**
     * Only the code is taken from `statusCodeOnly`; the description is replaced by the JSON form
     * of `statusText`, serialized with plain Gson and no special-value adapters.
     */
    public static ResourceException makeException(Status statusCodeOnly, ServiceStatusText statusText) {
        String description = JsonParserUtil.objectToJson(statusText);
        Status statusWithDescription = new Status(statusCodeOnly, description);
        return new ResourceException(statusWithDescription);
    }

    /**
     * Inverse of `makeException`. It expects the description to be `ServiceStatusText` JSON and
     * returns its message field.
     */
    public static String getMessage(ResourceException ex) {
        ServiceStatusText statusText = JsonParserUtil.parseJson(ex.getStatus().getDescription(), ServiceStatusText.class);
        return statusText.getMessage();
    }

    /**
     * Write-only adapter. Because `read` throws, a Gson built from `getGsonBuilder` cannot
     * deserialize a Double.
     */
    public static class DoubleNANAndInfinityAdapter extends TypeAdapter<Double>
    {
        public Double read(JsonReader reader) throws IOException {
            throw new UnsupportedOperationException();
        }

        public void write(JsonWriter writer, Double value) throws IOException {
            // NaN and null both become JSON null. Infinities are clamped, so positive infinity is
            // written as 1.7976931348623157E308 and negative infinity as its negation. Every
            // finite value is written unchanged.
            if (value == null || value.isNaN())
            {
                writer.nullValue();
            }
            else if(value == Double.NEGATIVE_INFINITY)
            {
                writer.value(-Double.MAX_VALUE);
            }
            else if(value == Double.POSITIVE_INFINITY)
            {
                writer.value(Double.MAX_VALUE);
            }
            else
            {
                writer.value(value);
            }
        }
    }

    /**
     * Float counterpart of the Double adapter, also write-only. Here positive infinity becomes
     * 3.4028235E38 and negative infinity becomes -3.4028235E38.
     */
    public static class FloatNANAndInfinityAdapter extends TypeAdapter<Float>
    {
        public Float read(JsonReader reader) throws IOException {
            throw new UnsupportedOperationException();
        }

        public void write(JsonWriter writer, Float value) throws IOException {
            if (value == null || value.isNaN())
            {
                writer.nullValue();
            }
            else if(value == Float.NEGATIVE_INFINITY)
            {
                writer.value(-Float.MAX_VALUE);
            }
            else if(value == Float.POSITIVE_INFINITY)
            {
                writer.value(Float.MAX_VALUE);
            }
            else
            {
                writer.value(value);
            }
        }
    }
}
