package com.espertech.esper.hqsvc;

import com.espertech.esper.cepmgmtsvc.endpoint.CepMgmtJaxRsApplication;
import com.espertech.esper.ceppushsvc.endpoint.CepPushJaxRsApplication;
import com.espertech.esper.ceppushsvc.endpoint.EsperPushSvcPlugin;
import com.espertech.esper.ceppushsvc.jmsbroker.JMSProviderMgmtPlugin;
import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPException;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.token.TokenValidationServiceProvider;
import com.espertech.esper.hqsvc.clientconn.WebSocketEventBusServlet;
import com.espertech.esper.hqsvc.clientdata.FileManagementException;
import com.espertech.esper.hqsvc.clientdata.FileManagementFileSystem;
import com.espertech.esper.hqsvc.config.Authentication;
import com.espertech.esper.hqsvc.config.ClientRequestFilter;
import com.espertech.esper.hqsvc.config.PasswordEncoderHashType;
import com.espertech.esper.hqsvc.config.User;
import com.espertech.esper.hqsvc.domain.XmlDocument;
import com.espertech.esper.hqsvc.endpoint.HQApiJaxRsApplication;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.ClientAuthenticationProvider;
import com.espertech.esper.hqsvc.security.ClientAuthenticationProviderLocal;
import com.espertech.esper.hqsvc.servlet.EsperHQUtilityServlet;
import com.espertech.esper.hqsvc.servlet.EsperHQVFSServet;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.HttpHeaders;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.restlet.Context;
import org.restlet.ext.jaxrs.JaxRsApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs an engine with the push service and its broker, serves the management and push REST services,
 * the console API and the event-bus websocket in Jetty on 127.0.0.1, configures the console from the
 * shipped configuration file (behind the licence check, as the utility servlet does after it) and
 * uses it as the browser would.
 */
public class HQServiceTest {
    /**
     * Engine URI under which the engine is registered; the statement paths and the eventlet XML
     * reuse it, so all three have to agree.
     */
    private static final String URI = "HQServiceTest";
    /**
     * Token that addRest hands to TokenValidationServiceProvider for both the management and the
     * push REST applications.
     */
    private static final String TOKEN = "esperee-token";

    /**
     * State shared by all tests: setUp fills it once, every test reads it, and tearDown releases
     * it.
     */
    private static EPServiceProvider engine;
    private static Server server;
    private static String base;
    private static File storeDir;

    @BeforeClass
    public static void setUp() throws Exception {
        // A fresh temporary directory under target keeps the broker data, the rewritten
        // configurations and the file store apart from earlier runs.
        File dir = Files.createTempDirectory(new File("target").toPath(), "hqsvc").toFile();
        // The broker listens on a port the OS just reported free, so it does not clash with the
        // default address written in the shipped files.
        String brokerURL = "tcp://127.0.0.1:" + freePort();
        File pushConfig = new File(dir, "pushsvc.xml");
        String push = read(HQServiceTest.class.getClassLoader().getResourceAsStream("esperee-pushsvc.xml"));
        // Copies the push configuration with its default broker address replaced, so the push
        // plug-in connects to this test's broker.
        Files.write(pushConfig.toPath(), push.replace("tcp://127.0.0.1:61616", brokerURL).getBytes(StandardCharsets.UTF_8));

        // A LinkedHashMap keeps the properties in insertion order, so type T declares id before
        // price.
        Map<String, Object> type = new LinkedHashMap<String, Object>();
        type.put("id", String.class);
        type.put("price", double.class);
        Configuration configuration = new Configuration();
        configuration.addEventType("T", type);
        Properties broker = new Properties();
        broker.setProperty("connectorURL", brokerURL);
        broker.setProperty("dataDirectory", new File(dir, "broker").getPath());
        broker.setProperty("useJmx", "false");
        configuration.addPluginLoader("broker", JMSProviderMgmtPlugin.class.getName(), broker);
        Properties pushArgs = new Properties();
        pushArgs.setProperty("configuration", pushConfig.getPath());
        // The push plug-in gets the path of the rewritten copy, not the resource on the classpath.
        configuration.addPluginLoader("push", EsperPushSvcPlugin.class.getName(), pushArgs);
        engine = EPServiceProviderManager.getProvider(URI, configuration);
        // The statement "prices" is the one the proxy, eventlet and websocket tests list and
        // activate by name.
        engine.getEPAdministrator().createEPL("select * from T", "prices");

        ContextHandlerCollection contexts = new ContextHandlerCollection();
        // Serves the management and push REST applications at their attach paths, each guarded by
        // the token validator.
        addRest(contexts, new CepMgmtJaxRsApplication(new Context()), RestRoots.MGMT_V1.toAttachString());
        addRest(contexts, new CepPushJaxRsApplication(new Context()), RestRoots.PUSH_V1.toAttachString());
        ServletContextHandler console = new ServletContextHandler();
        console.setContextPath("/esperhq");
        // Console API and file store share the /esperhq context; base below points at the API
        // mapping.
        console.addServlet(new ServletHolder(new HQApiJaxRsApplication().createServlet()), "/hqapi/v1/*");
        console.addServlet(new ServletHolder(new EsperHQVFSServet()), "/vfs/*");
        contexts.addHandler(console);
        ServletContextHandler websocket = new ServletContextHandler();
        websocket.setContextPath("/hqpush");
        // The event-bus websocket servlet gets its own /hqpush context.
        websocket.addServlet(new ServletHolder(new WebSocketEventBusServlet()), "/eventbus");
        contexts.addHandler(websocket);
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 asks for any free port; getLocalPort then reports the actual port once the server
        // has started.
        connector.setPort(0);
        server.addConnector(connector);
        server.setHandler(contexts);
        server.start();
        base = "http://127.0.0.1:" + connector.getLocalPort() + "/esperhq/hqapi/v1";

        // the shipped configuration, with this test's broker and store
        storeDir = new File(dir, "store");
        // The path is relative to the working directory, so the tests have to run from the module
        // directory.
        String hq = read(new FileInputStream("src/main/webapp/esperhq/WEB-INF/esperhq-configuration.xml"));
        File hqConfig = new File(dir, "esperhq-configuration.xml");
        // Points the shipped console configuration at this test's broker and replaces the store
        // placeholder with the temporary store directory.
        Files.write(hqConfig.toPath(), hq.replace("tcp://127.0.0.1:61616", brokerURL)
                .replace("${ESPEREE_BASE}/data/hqsvc", storeDir.getPath()).getBytes(StandardCharsets.UTF_8));
        EsperHQUtilityServlet.configure(hqConfig.toURI().toURL(), null);
    }

    /**
     * Adds an extra Application whose only singleton is the token validator, then serves the REST
     * application under the given path with a servlet mapped to every subpath.
     */
    private static void addRest(ContextHandlerCollection contexts, JaxRsApplication application, String path) {
        application.add(new Application() {
            public Set<Object> getSingletons() {
                return Collections.<Object>singleton(new TokenValidationServiceProvider(TOKEN));
            }
        });
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath(path);
        context.addServlet(new ServletHolder(application.createServlet()), "/*");
        contexts.addHandler(context);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        new EsperHQUtilityServlet().destroy();
        server.stop();
        engine.destroy();
    }

    @Test
    public void testLogin() throws Exception {
        // A wrong password is answered with 404, not with 401.
        String[] wrong = call("POST", "/login/authenticate", "{\"username\":\"admin\",\"password\":\"nope\"}", null);
        assertEquals("404", wrong[0]);
        String token = login("admin", "admin");
        // rememberme with a valid cookie returns the user and its roles; after logout the same
        // token yields an empty object.
        String[] remembered = call("GET", "/login/rememberme", null, token);
        assertTrue(remembered[1], compact(remembered[1]).contains("\"user\":\"admin\"") && remembered[1].contains("EHQ_ADMIN"));
        call("POST", "/login/logout", null, token);
        assertEquals("{}", call("GET", "/login/rememberme", null, token)[1]);
    }

    @Test
    public void testConfiguration() throws Exception {
        // the answer reports whether trace recording is possible, which checks the licence: without one it is refused
        String[] config = call("GET", "/configuration", null, null);
        assertEquals(config[1], "500", config[0]);
        assertTrue(config[1], config[1].contains("License Not Found"));
    }

    @Test
    public void testMd5PasswordWithLeadingZero() throws Exception {
        Authentication config = new Authentication();
        config.setPasswordEncoderHashType(PasswordEncoderHashType.MD5);
        config.getUsers().add(new User("md5", "067490e2d67398cb6a014115b08f8f3c", "EHQ_RO"));
        // A proxy whose every method returns an empty map, so no header carries a value.
        HttpHeaders headers = (HttpHeaders) Proxy.newProxyInstance(HttpHeaders.class.getClassLoader(), new Class<?>[]{HttpHeaders.class}, (proxy, method, args) -> Collections.emptyMap());
        assertNotNull(new ClientAuthenticationProviderLocal(config, Collections.<ClientRequestFilter>emptyList()).authenticate(headers, "md5", "pw21"));
    }

    @Test
    public void testStatementsThroughProxy() throws Exception {
        String token = login("viewer", "viewer");
        String[] list = call("GET", "/endpoint/local/engine/" + URI + "/statement", null, token);
        assertOk(list);
        assertTrue(list[1], compact(list[1]).contains("\"statementName\":\"prices\""));
        String[] unknown = call("GET", "/endpoint/local/engine/nosuchengine/statement", null, token);
        assertEquals("404", unknown[0]);
        assertTrue(unknown[1], unknown[1].contains("nosuchengine"));
    }

    @Test
    public void testFileStore() throws Exception {
        String token = login("admin", "admin");
        assertOk(call("POST", "/vfs/file/pages/a.html", "{\"body\":\"<p>one</p>\"}", token));
        assertEquals("400", call("POST", "/vfs/file/pages/a.html", "{\"body\":\"again\"}", token)[0]);
        assertOk(call("PUT", "/vfs/file/pages/a.html", "{\"body\":\"<p>two</p>\"}", token));
        String[] read = call("GET", "/vfs/file/pages/a.html", null, token);
        assertTrue(read[1], compact(read[1]).contains("\"body\":\"\\u003cp\\u003etwo"));
        assertTrue(call("GET", "/vfs/file/pages", null, token)[1].contains("a.html"));
        // The raw file servlet returns the stored body as it is, outside the JSON API.
        String[] page = callRaw("GET", base.replace("/hqapi/v1", "/vfs/pages/a.html"), null, null);
        assertEquals("<p>two</p>", page[1]);
        assertOk(call("DELETE", "/vfs/file/pages/a.html", null, token));
        assertEquals("404", call("GET", "/vfs/file/pages/a.html", null, token)[0]);

        // %5C is an encoded backslash, so the path is ..\x; the API has to refuse it with 400 and
        // "is not valid".
        String[] outside = call("PUT", "/vfs/file/..%5Cx", "{\"body\":\"out\"}", token);
        assertEquals("400", outside[0]);
        assertTrue(outside[1], outside[1].contains("is not valid"));
        try {
            // Calls the file store directly with a path that climbs two levels above pages; it
            // must throw a FileManagementException whose message mentions "outside", and fail()
            // catches the case where it does not throw.
            new FileManagementFileSystem(storeDir.getPath()).createDirOrFile("pages/../../x", null);
            fail();
        } catch (FileManagementException ex) {
            assertTrue(ex.getMessage().contains("outside"));
        }
        // Makes sure that no file x was created next to the store directory.
        assertTrue(!new File(storeDir.getParentFile(), "x").exists());
    }

    @Test
    public void testEventletConversion() throws Exception {
        String token = login("admin", "admin");
        // Converts eventlet XML to JSON and back, then checks that converting the XML result again
        // yields exactly the first JSON, so the round trip keeps sourceId and the statement.
        String xml = eventletXML("prices");
        // Quotes in the XML are escaped so that it fits inside the JSON string value.
        String[] json = call("POST", "/eventlet/tojson", "{\"xml\":\"" + xml.replace("\"", "\\\"") + "\"}", token);
        assertOk(json);
        assertTrue(json[1], compact(json[1]).contains("\"sourceId\":\"s1\"") && compact(json[1]).contains("\"engineUri\":\"" + URI + "\""));
        String[] back = call("POST", "/eventlet/toxml", json[1], token);
        assertOk(back);
        String backXml = new Gson().fromJson(back[1], XmlDocument.class).getXml();
        assertTrue(backXml, backXml.contains("sourceId=\"s1\"") && backXml.contains("<statement name=\"prices\""));
        assertEquals(json[1], call("POST", "/eventlet/tojson", new Gson().toJson(new XmlDocument(backXml)), token)[1]);
        // An unknown element inside the eventlet makes the conversion fail with 400.
        assertEquals("400", call("POST", "/eventlet/tojson", "{\"xml\":\"<eventlet><nosuch/></eventlet>\"}", token)[0]);
    }

    @Test
    public void testReadOnlyUserConvertsEventlet() throws Exception {
        String token = login("viewer", "viewer");
        assertOk(call("POST", "/eventlet/tojson", "{\"xml\":\"" + eventletXML("prices").replace("\"", "\\\"") + "\"}", token));
    }

    @Test
    public void testActivationPushedToWebsocket() throws Exception {
        String token = login("admin", "admin");
        // Registering a client returns its id and the websocket URL it has to connect to.
        String[] client = call("POST", "/client", "{\"browser\":\"test\"}", token);
        assertOk(client);
        String clientId = field(client[1], "clientId");
        String websocketURL = field(client[1], "websocketURL");

        final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
        WebSocket socket = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(new URI(websocketURL), new WebSocket.Listener() {
            // Text frames can come in parts; the buffer collects them until last is true, then
            // queues the whole message and clears itself.
            private final StringBuilder text = new StringBuilder();
            public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                text.append(data);
                if (last) {
                    received.add(text.toString());
                    text.setLength(0);
                }
                // java.net.http WebSocket delivers one more message only after request is called,
                // so without this the listener would receive nothing further.
                webSocket.request(1);
                return null;
            }
        }).get(5, TimeUnit.SECONDS);
        // The socket is bound to the client by sending its id; the server answers "ok".
        socket.sendText("{\"clientId\":\"" + clientId + "\"}", true);
        assertEquals("ok", received.poll(5, TimeUnit.SECONDS));

        String activation = "{\"activationName\":\"prices\",\"activationXML\":\"" + eventletXML("prices").replace("\"", "\\\"") + "\"}";
        // Creates an activation of the eventlet and then switches it to ACTIVE; only after that is
        // the event sent.
        String[] activated = call("POST", "/client/" + clientId + "/activation", activation, token);
        assertOk(activated);
        String activationId = field(activated[1], "activationId");
        assertOk(call("PUT", "/client/" + clientId + "/activation/" + activationId, "{\"state\":\"ACTIVE\"}", token));

        Map<String, Object> event = new HashMap<String, Object>();
        event.put("id", "E1");
        event.put("price", 10.5);
        engine.getEPRuntime().sendEvent(event, "T");
        String message = null;
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds in 200 ms steps and skips messages that do not mention E1;
        // a timeout leaves message null or without E1, and the assertions that follow fail.
        while (System.currentTimeMillis() < end && (message == null || !message.contains("E1"))) {
            message = received.poll(200, TimeUnit.MILLISECONDS);
        }
        assertNotNull(message);
        assertTrue(message, message.contains("\"newRows\"") && message.contains("10.5") && message.contains(activationId));

        // Completes the activation before dropping the socket.
        assertOk(call("PUT", "/client/" + clientId + "/activation/" + activationId, "{\"state\":\"COMPLETE\"}", token));
        socket.abort();
    }

    @Test
    public void testStaleSocketCloseKeepsClientOpen() throws Exception {
        String token = login("admin", "admin");
        String[] client = call("POST", "/client", "{\"browser\":\"test\"}", token);
        String clientId = field(client[1], "clientId");
        final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
        // One listener serves both sockets, so "ok" and "closed" from either of them arrive on the
        // same queue in order.
        WebSocket.Listener listener = new WebSocket.Listener() {
            public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                received.add(data.toString());
                webSocket.request(1);
                return null;
            }
            public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
                received.add("closed");
                return null;
            }
        };
        // the client reconnects, then its first socket closes
        WebSocket[] sockets = new WebSocket[2];
        // Opens two sockets for the same client, and each has to be acknowledged with "ok" before
        // the next step.
        for (int i = 0; i < 2; i++) {
            sockets[i] = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(new URI(field(client[1], "websocketURL")), listener).get(5, TimeUnit.SECONDS);
            sockets[i].sendText("{\"clientId\":\"" + clientId + "\"}", true);
            assertEquals("ok", received.poll(5, TimeUnit.SECONDS));
        }
        // Closing the first, older socket must not close the client, which still has the second
        // socket.
        sockets[0].sendClose(WebSocket.NORMAL_CLOSURE, "");
        assertEquals("closed", received.poll(5, TimeUnit.SECONDS));
        // Posting the existing clientId returns the same client, still in state OPEN.
        String[] again = call("POST", "/client", "{\"clientId\":\"" + clientId + "\"}", token);
        assertTrue(again[1], compact(again[1]).contains("\"clientId\":\"" + clientId + "\"") && compact(again[1]).contains("\"state\":\"OPEN\""));
        sockets[1].abort();
    }

    @Test
    public void testReadOnlyUserRefused() throws Exception {
        // The read-only user may list files, but creating a file, registering a client or creating
        // a statement is refused with 400, and a call without a token is refused too.
        String token = login("viewer", "viewer");
        assertOk(call("GET", "/vfs/file", null, token));
        String[] refused = call("POST", "/vfs/file/ro.txt", "{\"body\":\"x\"}", token);
        assertEquals("400", refused[0]);
        assertTrue(refused[1], refused[1].contains("Failed authorization check"));
        assertEquals("400", call("POST", "/client", "{}", token)[0]);
        String[] create = call("POST", "/endpoint/local/engine/" + URI + "/statement", "{\"statementName\":\"ro\",\"epl\":\"select * from T\"}", token);
        assertEquals("400", create[0]);
        assertTrue(create[1], create[1].contains("Failed authorization check"));
        // Checks on the engine itself that the refused statement was never created.
        assertEquals(null, engine.getEPAdministrator().getStatement("ro"));
        assertEquals("400", call("GET", "/vfs/file", null, null)[0]);
    }

    @Test
    public void testStartRefusedWithoutLicence() throws Exception {
        // Initialising the utility servlet with only the configuration file parameter must fail
        // with an EPException that mentions the licence.
        final ServletContext context = new ServletContextHandler().getServletContext();
        try {
            new EsperHQUtilityServlet().init(new ServletConfig() {
                public String getServletName() {
                    return "hq";
                }
                public ServletContext getServletContext() {
                    return context;
                }
                public String getInitParameter(String name) {
                    // The configuration file path is the only init parameter; every other name
                    // yields null.
                    return name.equals("esperhq.configuration.file") ? "src/main/webapp/esperhq/WEB-INF/esperhq-configuration.xml" : null;
                }
                public java.util.Enumeration<String> getInitParameterNames() {
                    return Collections.enumeration(Collections.singleton("esperhq.configuration.file"));
                }
            });
            fail();
        } catch (EPException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains("License"));
        }
    }

    /**
     * Builds an eventlet with one source s1 that reads the given statement on this engine through
     * the local endpoint and is shown as an append grid.
     */
    private static String eventletXML(String statementName) {
        return "<eventlet name=\"prices\" description=\"all prices\"><settings retainCount=\"10\" retainUnit=\"events\" menu=\"true\"/>"
                + "<sources><source sourceId=\"s1\"><statement name=\"" + statementName + "\" engineUri=\"" + URI + "\" endpoint=\"local\"/></source></sources>"
                + "<composition><appendgrid clickCallback=\"show\"/></composition></eventlet>";
    }

    /**
     * Logs in and returns the session token from the answer; a non-2xx status fails the test.
     */
    private static String login(String user, String password) throws Exception {
        String[] answer = call("POST", "/login/authenticate", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}", null);
        assertOk(answer);
        return field(answer[1], "sessionToken");
    }

    private static String field(String json, String name) {
        // (?s) lets . cross line breaks, and the greedy leading .* picks the last occurrence of
        // the name; only non-empty quoted values match, so {"clientId":"c1","state":"OPEN"} with
        // name clientId gives c1.
        String value = json.replaceAll("(?s).*\"" + name + "\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        // replaceAll returns the input unchanged when nothing matches, so an unchanged result
        // means the field was missing.
        assertTrue(json, !value.equals(json));
        return value;
    }

    private static String compact(String json) {
        // Drops whitespace after ": so pretty-printed output such as "user": "admin" compares as
        // "user":"admin".
        return json.replaceAll("\":\\s+", "\":");
    }

    private static void assertOk(String[] response) {
        // Any 2xx status passes; the message holds the status and the body.
        assertTrue(response[0] + " " + response[1], response[0].startsWith("2"));
    }

    private static String[] call(String method, String path, String body, String sessionToken) throws Exception {
        return callRaw(method, base + path, body, sessionToken);
    }

    /**
     * Returns {status, body}; the session travels as a cookie under the provider's cookie name,
     * and a body is sent as UTF-8 JSON only when one is given.
     */
    private static String[] callRaw(String method, String url, String body, String sessionToken) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Accept", "application/json");
        if (sessionToken != null) {
            connection.setRequestProperty("Cookie", ClientAuthenticationProvider.COOKIE_NAME + "=" + sessionToken);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        // From 400 upwards HttpURLConnection only offers the error stream, which can be null, and
        // that case yields an empty body.
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new String[]{Integer.toString(status), in == null ? "" : read(in)};
    }

    /**
     * Reads the whole stream, closes it, and decodes it as UTF-8.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            stream.transferTo(text);
        }
        return text.toString("UTF-8");
    }

    /**
     * Binds port 0 to learn a free port, then closes the socket so that the broker can bind that
     * port.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
