/*
 * Runs the JDK HttpServer on a loopback port and sends RestServerAccessWrapper requests to it. The
 * handler records each request as method, raw path, raw query and body, then answers 404 with a
 * HandlerUtil variable-not-found body for paths containing "missing" and a fixed variable JSON
 * otherwise. The test checks the paths built from the MGMT_V1 root and path params, query
 * encoding, the POST body, and that a 404 surfaces as a ResourceException carrying the server's
 * message.
 */
package com.espertech.esper.eeutil.rest;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.mgmt.VariableDetail;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.restlet.resource.ResourceException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class RestServerAccessWrapperTest {

    private HttpServer server;
    /**
     * Synchronized because the handler adds entries on a server thread while the test thread reads
     * them.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private RestServerAccessWrapper wrapper;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the OS for a free port, read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String hosts = "http://127.0.0.1:" + server.getAddress().getPort();
        wrapper = new RestServerAccessWrapper(hosts, URI.create(hosts + "/caller"), RestRoots.MGMT_V1, new WebClientHTTPClientProviderImpl());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        // An absent query string prints as "null", and an empty body leaves a trailing space.
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + " " + exchange.getRequestURI().getRawQuery() + " " + body.toString(StandardCharsets.UTF_8));
        byte[] reply;
        int code;
        if (exchange.getRequestURI().getPath().contains("missing")) {
            code = 404;
            // The 404 body is the description the server side would send for an unknown variable,
            // so the client must parse that same format.
            reply = HandlerUtil.handleVariableNotFound("e1", "missing").getStatus().getDescription().getBytes(StandardCharsets.UTF_8);
        } else {
            code = 200;
            reply = "{\"variableName\":\"v1\",\"variableType\":\"Integer\",\"valueString\":\"5\"}".getBytes(StandardCharsets.UTF_8);
        }
        // The declared length must equal the byte count, since the reply is written in one block.
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    @Test
    public void testGetPostAndError() {
        // The space becomes %20 and the plus becomes %2B, so the server cannot read the plus back
        // as a space.
        VariableDetail detail = wrapper.get(RestPathParams.fromEngineURIAndVariable("e1", "v1"), null, Collections.singletonMap("q", "a b+c"), VariableDetail.class);
        assertEquals("5", detail.getValueString());
        assertEquals("GET /cepmgmtapi/v1/engine/e1/variable/v1 q=a%20b%2Bc ", requests.get(0));

        // The reply is always the fixed v1 JSON, so only the recorded request shows that the
        // posted object was serialized, including its isNull and constant flags.
        VariableDetail posted = wrapper.post(RestPathParams.fromEngineURI("e1"), RestSubPaths.STATEMENT, null, new VariableDetail("x", "String", false, "y", false), VariableDetail.class);
        assertEquals("v1", posted.getVariableName());
        assertEquals("POST /cepmgmtapi/v1/engine/e1/statement null {\"variableName\":\"x\",\"variableType\":\"String\",\"isNull\":false,\"valueString\":\"y\",\"constant\":false}", requests.get(1));

        try {
            // The 404 reply is turned into a ResourceException with the same status and the
            // message decoded from the body.
            wrapper.get(RestPathParams.fromEngineURIAndVariable("e1", "missing"), null, VariableDetail.class);
            fail();
        } catch (ResourceException ex) {
            assertEquals(404, ex.getStatus().getCode());
            assertEquals("Variable by name 'missing' cannot be found for engine uri 'e1'", HandlerUtil.getMessage(ex));
        }
    }
}
