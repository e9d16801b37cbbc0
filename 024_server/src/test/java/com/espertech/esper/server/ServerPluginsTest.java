package com.espertech.esper.server;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.ConfigurationPluginLoader;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.deploy.EngineInitializer;
import com.espertech.esper.eeutil.token.TokenComputeUtil;
import com.espertech.esper.jmx.client.JMXEndpoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.management.MBeanServerConnection;
import javax.management.Notification;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The server's plugins, started by an engine made from the shipped configuration (behind the licence check).
 */
public class ServerPluginsTest {
    private static ServerTestSupport support;
    private static EPServiceProvider engine;

    @BeforeClass
    public static void setUp() throws Exception {
        support = new ServerTestSupport();
        System.setProperty("esperee.base", support.base.getPath());
        new File(support.base, "webapps/console").mkdirs();
        ServerTestSupport.write(new File(support.base, "webapps/console/index.html"), "console");
        ServerTestSupport.write(new File(support.base, "hotdeploy/.gitkeep"), "");
        ServerTestSupport.write(new File(support.base, "hotdeploy/startup.epl"), "@Name('atstart') select * from Tick;\n");
        ServerTestSupport.write(new File(support.base, "hello.groovy"), "System.setProperty('esperee.test.groovy', 'ran ' + (1 + 1))");
        ServerTestSupport.write(new File(support.base, "broken.groovy"), "System.setProperty(");
        Configuration config = support.loadEngineConfiguration();
        for (ConfigurationPluginLoader loader : config.getPluginLoaders()) {
            if (loader.getLoaderName().equals("Groovy")) {
                loader.getConfigProperties().setProperty("script.0", "${ESPEREE_BASE}/broken.groovy");
                loader.getConfigProperties().setProperty("script.1", "${ESPEREE_BASE}/hello.groovy");
            }
            if (loader.getLoaderName().equals("WebApp")) {
                loader.getConfigProperties().setProperty("webapps", "webapps/console;" + new File("../019_hqsvc/src/main/webapp/esperhq").getAbsolutePath());
            }
        }
        Map<String, Object> tick = new HashMap<String, Object>();
        tick.put("symbol", String.class);
        config.addEventType("Tick", tick);
        engine = EPServiceProviderManager.getProvider("servertest", config);
    }

    @AfterClass
    public static void tearDown() {
        engine.destroy();
        System.clearProperty("esperee.base");
    }

    @Test
    public void testRestService() throws Exception {
        String url = "http://127.0.0.1:" + support.webPort + "/cepmgmtapi/v1/engine?token=";
        HttpURLConnection connection = connect(url + URLEncoder.encode(TokenComputeUtil.computeTokenHash("esperee-token"), "UTF-8"));
        assertEquals(200, connection.getResponseCode());
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("servertest"));
        assertEquals(400, connect(url + URLEncoder.encode(TokenComputeUtil.computeTokenHash("other"), "UTF-8")).getResponseCode());
    }

    @Test
    public void testScenarioRun() throws Exception {
        String request = "{\"startDate\":\"2024-01-01 10:00:00.000\",\"epl\":\"@Name('played') select * from Tick\","
                + "\"sequence\":\"Tick={symbol='P1'}\\nt=t+5 sec\\nTick={symbol='P2'}\"}";
        for (int run = 0; run < 2; run++) {
            String[] result = post("/scenariorun", request);
            assertEquals(result[1], "200", result[0]);
            assertTrue(result[1], result[1].contains("P1") && result[1].contains("P2") && result[1].contains("10:00:05"));
        }
    }

    @Test
    public void testValidationChecksAsCreating() throws Exception {
        int statements = engine.getEPAdministrator().getStatementNames().length;
        String[] created = post("/statement", "{\"statementName\":\"unknown\",\"epl\":\"select * from Tick where price > 1\"}");
        String[] validated = post("/statementvalidation", "{\"epl\":\"select * from Tick where price > 1\"}");
        String message = "Error validating expression: Failed to resolve property \\u0027price\\u0027 to a stream or variable";
        assertTrue(created[1], created[0].equals("400") && created[1].contains(message));
        assertTrue(validated[1], validated[0].equals("400") && validated[1].contains(message));
        String[] module = post("/deploymentvalidation", "{\"text\":\"create window Ticks#keepall as Tick; select symbol from NoSuch\"}");
        assertEquals("400", module[0]);
        assertTrue(module[1], module[1].contains("NoSuch"));
        assertEquals("204", post("/deploymentvalidation", "{\"text\":\"create window Ticks#keepall as Tick; select symbol from Ticks\"}")[0]);
        assertEquals(statements, engine.getEPAdministrator().getStatementNames().length);
    }

    @Test
    public void testValidationSeesModuleVariables() throws Exception {
        for (int run = 0; run < 2; run++) {
            String[] result = post("/deploymentvalidation", "{\"text\":\"module mv; create variable double lim2 = 5; select * from Tick where lim2 > 1\"}");
            assertEquals(result[1], "204", result[0]);
        }
        assertFalse(engine.getEPRuntime().getVariableValueAll().containsKey("lim2"));
    }

    @Test
    public void testValidationRefusesStatementNameTwice() throws Exception {
        String[] result = post("/deploymentvalidation", "{\"text\":\"module md; @Name('dup') select * from Tick; @Name('dup') select symbol from Tick\"}");
        assertTrue(result[1], result[0].equals("400") && result[1].contains("A statement by name \\u0027dup\\u0027 already exists"));
    }

    @Test
    public void testWebApp() throws Exception {
        HttpURLConnection connection = connect("http://127.0.0.1:" + support.webPort + "/console/index.html");
        assertEquals("console", new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // the console web app is deployed and stops at its licence check
        assertEquals(503, connect("http://127.0.0.1:" + support.webPort + "/esperhq/hqapi/v1/configuration").getResponseCode());
    }

    @Test
    public void testWebsocket() throws Exception {
        try (Socket socket = new Socket("127.0.0.1", support.webPort)) {
            socket.getOutputStream().write(("GET /hqpush/eventbus HTTP/1.1\r\nHost: 127.0.0.1\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Key: dGhlIHNhbXBsZSBub25jZQ==\r\nSec-WebSocket-Version: 13\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            String status = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII)).readLine();
            assertEquals("HTTP/1.1 101 Switching Protocols", status);
        }
    }

    @Test
    public void testHotDeployEPL() throws Exception {
        assertNotNull(engine.getEPAdministrator().getStatement("atstart"));
        File file = new File(support.base, "hotdeploy/ticks.epl");
        ServerTestSupport.write(file, "module ticks;\n@Name('hotdeployed') select * from Tick;\n");
        awaitStatement("hotdeployed", true);
        assertEquals(2, engine.getEPAdministrator().getDeploymentAdmin().getDeployments().length);
        file.delete();
        awaitStatement("hotdeployed", false);
        assertEquals(1, engine.getEPAdministrator().getDeploymentAdmin().getDeployments().length);
    }

    @Test
    public void testHotDeployJAR() throws Exception {
        File file = new File(support.base, "hotdeploy/functions.jar");
        String classFile = JarInitializer.class.getName().replace('.', '/') + ".class";
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(file))) {
            jar.putNextEntry(new JarEntry("fromjar.epl"));
            jar.write("@Name('fromjar') select * from Tick;".getBytes(StandardCharsets.UTF_8));
            jar.putNextEntry(new JarEntry(classFile));
            jar.write(getClass().getClassLoader().getResourceAsStream(classFile).readAllBytes());
        }
        awaitStatement("fromjar", true);
        assertEquals("servertest", System.getProperty("esperee.test.initializer"));
        file.delete();
        awaitStatement("fromjar", false);
    }

    @Test
    public void testGroovyScript() {
        assertEquals("ran 2", System.getProperty("esperee.test.groovy"));
    }

    @Test
    public void testJMXAdministratorAndStreamNotifier() throws Exception {
        JMXConnector connector = JMXConnectorFactory.connect(new JMXServiceURL("service:jmx:rmi:///jndi/rmi://127.0.0.1:" + support.jmxPort + "/com.espertech.esper"));
        try {
            MBeanServerConnection mbs = connector.getMBeanServerConnection();
            String domain = JMXEndpoint.getDefaultDomainName("servertest");
            mbs.invoke(new ObjectName(domain + ":type=administrator"), "createEPL",
                    new Object[] {"select * from Tick", "ticks"}, new String[] {String.class.getName(), String.class.getName()});
            assertNotNull(engine.getEPAdministrator().getStatement("ticks"));
            String xml = (String) mbs.getAttribute(new ObjectName(domain + ":type=administrator"), "StatementDetailsXML");
            assertTrue(xml, xml.contains("<name>ticks</name><epl>select * from Tick</epl><state>STARTED</state>"));

            mbs.invoke(new ObjectName(domain + ":type=statement,name=\"ticks\""), "addStreamNotifierType1",
                    new Object[] {"sub1", true, false}, new String[] {String.class.getName(), "boolean", "boolean"});
            List<Notification> received = new CopyOnWriteArrayList<Notification>();
            mbs.addNotificationListener(new ObjectName(domain + ":type=statementresult,name=\"ticks\""), (n, h) -> received.add(n), null, null);
            engine.getEPRuntime().sendEvent(Collections.singletonMap("symbol", "A"), "Tick");
            engine.getEPRuntime().sendEvent(Collections.singletonMap("symbol", "B"), "Tick");
            for (int i = 0; i < 50 && received.size() < 2; i++) {
                Thread.sleep(100);
            }
            assertEquals(2, received.size());
            assertEquals("B", ((Map) received.get(1).getUserData()).get("symbol"));
        } finally {
            connector.close();
        }
    }

    public static class JarInitializer {
        @EngineInitializer
        public static void init(String engineURI) {
            System.setProperty("esperee.test.initializer", engineURI);
        }
    }

    private static HttpURLConnection connect(String url) throws Exception {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    /** Posts JSON to the management service on this engine; answers the status code and the body. */
    private static String[] post(String path, String body) throws Exception {
        HttpURLConnection connection = connect("http://127.0.0.1:" + support.webPort + "/cepmgmtapi/v1/engine/servertest" + path
                + "?token=" + URLEncoder.encode(TokenComputeUtil.computeTokenHash("esperee-token"), "UTF-8"));
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        int status = connection.getResponseCode();
        java.io.InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new String[] {"" + status, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8)};
    }

    private static void awaitStatement(String name, boolean present) throws InterruptedException {
        for (int i = 0; i < 100 && (engine.getEPAdministrator().getStatement(name) != null) != present; i++) {
            Thread.sleep(100);
        }
        assertEquals(present, engine.getEPAdministrator().getStatement(name) != null);
    }
}
