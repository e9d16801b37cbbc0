package com.espertech.esper.cepmgmtsvc.endpoint;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.token.TokenComputeUtil;
import com.espertech.esper.eeutil.token.TokenValidationServiceProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.core.Application;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.restlet.Context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Calls the management REST service over HTTP on 127.0.0.1 as a client would, with the service
 * hosted in Jetty the way the server's web-app plugin hosts a "rest" application.
 */
public class CepMgmtRestTest {
    private static final String URI = "CepMgmtRestTest";
    private static final String TOKEN = "secret-of-the-test";

    private static EPServiceProvider engine;
    private static Server server;
    private static String base;

    @BeforeClass
    public static void setUp() throws Exception {
        Map<String, Object> order = new LinkedHashMap<String, Object>();
        order.put("id", String.class);
        order.put("price", double.class);
        Configuration configuration = new Configuration();
        configuration.addEventType("OrderEvent", order);
        configuration.addVariable("threshold", int.class, 10);
        engine = EPServiceProviderManager.getProvider(URI, configuration);

        final TokenValidationServiceProvider tokenProvider = new TokenValidationServiceProvider(TOKEN);
        CepMgmtJaxRsApplication application = new CepMgmtJaxRsApplication(new Context());
        application.add(new Application() {
            public Set<Object> getSingletons() {
                return Collections.<Object>singleton(tokenProvider);
            }
        });
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath(RestRoots.MGMT_V1.toAttachString());
        context.addServlet(new ServletHolder(application.createServlet()), "/*");
        server.setHandler(context);
        server.start();
        base = "http://127.0.0.1:" + connector.getLocalPort() + RestRoots.MGMT_V1.toAttachString() + "/engine/" + URI;
    }

    @AfterClass
    public static void tearDown() throws Exception {
        server.stop();
        engine.destroy();
    }

    @Test
    public void testEngines() throws Exception {
        engine.getEPAdministrator().createEPL("create window Listed#keepall as OrderEvent", "listed");
        String[] engines = callRaw("GET", base.substring(0, base.lastIndexOf('/')) + "?token=" + tokenHash(), null);
        assertOk(engines);
        assertTrue(engines[1], engines[1].contains(URI));
        assertTrue(call("GET", "", null)[1].contains("Listed"));
        // metrics are read behind the licence check, which no test passes
        assertEquals("500", call("GET", "/metric?statement=listed", null)[0]);
    }

    @Test
    public void testStatements() throws Exception {
        assertOk(call("POST", "/statement", "{\"statementName\":\"all\",\"epl\":\"select * from OrderEvent\"}"));
        assertOk(call("POST", "/statement", "{\"statementName\":\"window\",\"epl\":\"create window OrderWindow#keepall as OrderEvent\"}"));
        String[] list = call("GET", "/statement", null);
        assertOk(list);
        assertTrue(list[1], list[1].contains("\"all\"") && list[1].contains("\"window\""));

        assertOk(call("POST", "/statement", "{\"statementName\":\"fill\",\"epl\":\"insert into OrderWindow select * from OrderEvent\"}"));
        sendOrder("A1", 10.5);
        sendOrder("A2", 20.5);
        String[] iterated = call("GET", "/statement/window/iterate?maxrows=1", null);
        assertOk(iterated);
        assertTrue(iterated[1], iterated[1].contains("A1") && !iterated[1].contains("A2"));

        assertTrue(call("PUT", "/statement/all", "{\"state\":\"STOPPED\"}")[1].toUpperCase().contains("STOPPED"));
        assertTrue(call("PUT", "/statement/all", "{\"state\":\"started\"}")[1].toUpperCase().contains("STARTED"));
        assertOk(call("DELETE", "/statement/all", null));
        assertEquals("404", call("GET", "/statement/all", null)[0]);
    }

    @Test
    public void testDeployments() throws Exception {
        int before = engine.getEPAdministrator().getStatementNames().length;
        String module = "module orders; select * from OrderEvent; create window Deployed#keepall as OrderEvent;";
        String[] deployed = call("POST", "/deployment", "{\"text\":\"" + module + "\"}");
        assertOk(deployed);
        assertTrue(deployed[1], deployed[1].contains("DEPLOYED") && deployed[1].contains("orders"));
        String id = deployed[1].replaceAll("(?s).*\"deploymentId\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        assertEquals(2, engine.getEPAdministrator().getStatementNames().length - before);
        assertTrue(call("GET", "/deployment", null)[1].contains(id));

        assertTrue(call("PUT", "/deployment/" + id, "{\"state\":\"UNDEPLOYED\"}")[1].contains("UNDEPLOYED"));
        assertOk(call("DELETE", "/deployment/" + id, null));
        assertEquals("404", call("GET", "/deployment/" + id, null)[0]);
    }

    @Test
    public void testVariables() throws Exception {
        String[] set = call("PUT", "/variable/threshold", "{\"valueString\":\"25\"}");
        assertOk(set);
        assertTrue(set[1], set[1].contains("\"25\""));
        assertEquals(25, engine.getEPRuntime().getVariableValue("threshold"));
        assertTrue(call("GET", "/variable", null)[1].contains("\"25\""));
        assertEquals("400", call("PUT", "/variable/threshold", "{\"valueString\":\"many\"}")[0]);
        String[] missing = call("PUT", "/variable/nosuch", "{\"valueString\":\"1\"}");
        assertTrue(missing[1], missing[0].equals("404") && missing[1].contains("\\u0027nosuch\\u0027 cannot be found for engine uri \\u0027" + URI));
    }

    @Test
    public void testOnDemandQueryAndEventTypes() throws Exception {
        engine.getEPAdministrator().createEPL("create window Queried#keepall as OrderEvent");
        engine.getEPAdministrator().createEPL("insert into Queried select * from OrderEvent");
        sendOrder("Q1", 1.0);
        sendOrder("Q2", 2.0);
        String[] result = call("POST", "/ondemandquery", "{\"epl\":\"select * from Queried\"}");
        assertOk(result);
        assertTrue(result[1], result[1].contains("Q1") && result[1].contains("Q2") && result[1].contains("price"));

        String[] types = call("GET", "/eventtype", null);
        assertOk(types);
        assertTrue(types[1], types[1].contains("OrderEvent"));
    }

    @Test
    public void testDataflow() throws Exception {
        engine.getEPAdministrator().getConfiguration().addImport(TickSource.class.getName());
        EPStatement flow = engine.getEPAdministrator().createEPL("create dataflow Ticks TickSource -> ticks {}");
        flow.stop();
        assertEquals("404", call("GET", "/dataflow/Ticks", null)[0]);
        flow.start();
        String[] started = call("POST", "/dataflowinstance", "{\"dataflowName\":\"Ticks\",\"dataflowInstanceName\":\"t1\"}");
        assertOk(started);
        assertTrue(started[1], started[1].contains("RUNNING"));
        assertTrue(call("PUT", "/dataflowinstance/t1", "{\"state\":\"CANCELLED\"}")[1].contains("CANCELLED"));
        assertEquals("CANCELLED", engine.getEPRuntime().getDataFlowRuntime().getSavedInstance("t1").getState().name());
    }

    @Test
    public void testScenarioRun() throws Exception {
        String request = "{\"startDate\":\"2024-01-01 10:00:00.000\",\"epl\":\"@Name('expensive') select * from OrderEvent\",\"sequence\":\"OrderEvent={id='R1', price=5.5}\"}";
        String[] result = call("POST", "/scenariorun", request);
        assertOk(result);
        assertTrue(result[1], result[1].contains("expensive") && result[1].contains("R1"));
    }

    @Test
    public void testSequenceExecution() throws Exception {
        engine.getEPAdministrator().createEPL("create window Simulated#keepall as OrderEvent");
        engine.getEPAdministrator().createEPL("insert into Simulated select * from OrderEvent");
        String request = "{\"sequenceExecutionName\":\"seq1\",\"sequence\":\"OrderEvent={id='S1', price=1.5}\",\"state\":\"STARTED\"}";
        assertOk(call("POST", "/sequenceexecution", request));
        String[] detail = call("GET", "/sequenceexecution/seq1", null);
        for (long end = System.currentTimeMillis() + 5000; !detail[1].contains("Ended") && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            detail = call("GET", "/sequenceexecution/seq1", null);
        }
        assertTrue(detail[1], detail[1].contains("Sending event") && detail[1].contains("STOPPED"));
        assertEquals("S1", engine.getEPRuntime().executeQuery("select * from Simulated").getArray()[0].get("id"));
        assertOk(call("DELETE", "/sequenceexecution/seq1", null));
        assertEquals("404", call("GET", "/sequenceexecution/seq1", null)[0]);
    }

    @Test
    public void testErrors() throws Exception {
        String[] wrongToken = callRaw("GET", base + "/statement?token=" + URLEncoder.encode(TokenComputeUtil.computeTokenHash("other"), "UTF-8"), null);
        assertEquals("400", wrongToken[0]);
        assertTrue(wrongToken[1], wrongToken[1].contains("Token mismatch"));
        assertEquals("400", callRaw("GET", base + "/statement", null)[0]);

        String[] unknown = callRaw("GET", base.replace(URI, "nosuchengine") + "/statement?token=" + tokenHash(), null);
        assertEquals("404", unknown[0]);
        assertTrue(unknown[1], unknown[1].contains("nosuchengine") && unknown[1].contains("has not yet been allocated"));

        String[] bad = call("POST", "/statement", "{\"statementName\":\"bad\",\"epl\":\"this is no statement\"}");
        assertEquals("400", bad[0]);
        assertTrue(bad[1], bad[1].contains("epl"));
    }

    private static void sendOrder(String id, double price) {
        Map<String, Object> event = new HashMap<String, Object>();
        event.put("id", id);
        event.put("price", price);
        engine.getEPRuntime().sendEvent(event, "OrderEvent");
    }

    private static void assertOk(String[] response) {
        assertTrue(response[0] + " " + response[1], response[0].startsWith("2"));
    }

    /**
     * Answers the status code and the body text of one call carrying the token's hash.
     */
    private static String[] call(String method, String path, String body) throws Exception {
        return callRaw(method, base + path + (path.contains("?") ? "&" : "?") + "token=" + tokenHash(), body);
    }

    private static String tokenHash() throws Exception {
        return URLEncoder.encode(TokenComputeUtil.computeTokenHash(TOKEN), "UTF-8");
    }

    private static String[] callRaw(String method, String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Accept", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                stream.transferTo(text);
            }
        }
        return new String[]{Integer.toString(status), text.toString("UTF-8")};
    }
}
