/*
 * Integration test of the push service. setUp builds one engine, one HTTP server and one JMS
 * connection, held in static fields and shared by every test. Each test drives the REST API
 * through call, listens on the JMS destination the subscription returns, and decodes what arrives
 * with the subscription's manifest. Each test creating statements uses its own statement name, and
 * receive keeps only rows for its subscription's resource. Results are checked through the status
 * string that call returns as element 0 and the body as element 1.
 */
package com.espertech.esper.ceppushsvc.endpoint;

import com.espertech.esper.ceppushsvc.jmsbroker.JMSProviderMgmtPlugin;
import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.domain.message.EventMessageBase;
import com.espertech.esper.eeutil.domain.message.EventMessageUpdate;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.eeutil.domain.push.LogicalResourceStatement;
import com.espertech.esper.eeutil.domain.push.SessionDetail;
import com.espertech.esper.eeutil.domain.push.SubscriptionControl;
import com.espertech.esper.eeutil.domain.push.SubscriptionDetail;
import com.espertech.esper.eeutil.io.EventByteDeserializerTypeBased;
import com.espertech.esper.eeutil.io.TypeMappingImpl;
import com.espertech.esper.eeutil.jms.JMSConnectionContext;
import com.espertech.esper.eeutil.jms.JMSConnectionContextFactory;
import com.espertech.esper.eeutil.publish.PublisherHelper;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.token.TokenComputeUtil;
import com.espertech.esper.eeutil.token.TokenValidationServiceProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.BytesMessage;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs an engine with the embedded broker and the push launcher from the shipped push configuration (on a
 * free port, with short session expiry), serves the push REST application in Jetty on 127.0.0.1 and calls it
 * as a client would, receiving the published messages with a JMS consumer.
 */
public class CepPushServiceTest {
    /**
     * The engine URI; it is also placed in every logical resource the tests subscribe to, so
     * subscriptions point at this engine.
     */
    private static final String URI = "CepPushServiceTest";
    /**
     * Given in plain form to the token validation provider; call sends only its computed hash.
     */
    private static final String TOKEN = "secret-of-the-test";

    private static EPServiceProvider engine;
    private static Server server;
    private static String base;
    private static JMSConnectionContext jms;

    @BeforeClass
    public static void setUp() throws Exception {
        // Placed under target; it holds the rewritten push configuration and the broker's data
        // directory.
        File dir = Files.createTempDirectory(new File("target").toPath(), "pushsvc").toFile();
        String brokerURL = "tcp://127.0.0.1:" + freePort();
        String pushConfig;
        try (InputStream in = CepPushServiceTest.class.getClassLoader().getResourceAsStream("esperee-pushsvc.xml")) {
            pushConfig = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Plain text replacement that relies on the shipped file holding these exact strings; if
        // they change, the replacement silently does nothing. Expiry becomes 3000 ms with checks
        // every 100 ms, so testSessionExpiry finishes well inside its 6-second wait.
        pushConfig = pushConfig.replace("tcp://127.0.0.1:61616", brokerURL)
                .replace("interval-msec=\"10000\" expiry-msec=\"60000\"", "interval-msec=\"100\" expiry-msec=\"3000\"");
        File pushConfigFile = new File(dir, "pushsvc.xml");
        // Passed to the push loader as a file path; that loader tries the name as a class-path
        // resource before falling back to a file.
        Files.write(pushConfigFile.toPath(), pushConfig.getBytes(StandardCharsets.UTF_8));

        Map<String, Object> type = new LinkedHashMap<String, Object>();
        type.put("id", String.class);
        type.put("price", double.class);
        Configuration configuration = new Configuration();
        // Map event type T with a String id and a double price, matching what sendT sends and what
        // the tests read back.
        configuration.addEventType("T", type);
        Properties broker = new Properties();
        // The broker listens on the same free-port URL written into the push configuration, so the
        // push endpoint and the test's consumer both reach it.
        broker.setProperty("connectorURL", brokerURL);
        broker.setProperty("dataDirectory", new File(dir, "broker").getPath());
        broker.setProperty("useJmx", "false");
        configuration.addPluginLoader("broker", JMSProviderMgmtPlugin.class.getName(), broker);
        Properties push = new Properties();
        push.setProperty("configuration", pushConfigFile.getPath());
        // The push loader starts its endpoint in postInitialize, not in init, so the broker loader
        // registered above has already been initialized when it connects.
        configuration.addPluginLoader("push", EsperPushSvcPlugin.class.getName(), push);
        // Creating the provider loads both plugin loaders.
        engine = EPServiceProviderManager.getProvider(URI, configuration);

        CepPushJaxRsApplication application = new CepPushJaxRsApplication(new Context());
        // Adds token validation as a singleton, so each request must carry a token matching TOKEN.
        application.add(new Application() {
            public Set<Object> getSingletons() {
                return Collections.<Object>singleton(new TokenValidationServiceProvider(TOKEN));
            }
        });
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the server pick a free port; the real port is read only after start.
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        // The same root path is used in base, so relative paths such as /session resolve under it.
        context.setContextPath(RestRoots.PUSH_V1.toAttachString());
        context.addServlet(new ServletHolder(application.createServlet()), "/*");
        server.setHandler(context);
        server.start();
        base = "http://127.0.0.1:" + connector.getLocalPort() + RestRoots.PUSH_V1.toAttachString();

        Properties jndi = new Properties();
        jndi.setProperty("java.naming.factory.initial", "org.apache.activemq.jndi.ActiveMQInitialContextFactory");
        jndi.setProperty("java.naming.provider.url", brokerURL);
        // Looks up the connection factory by the same JNDI name the push configuration uses,
        // pointed at the test broker.
        jms = JMSConnectionContextFactory.getConnection("ConnectionFactory", jndi);
        // Started so that the listeners registered by consume receive messages.
        jms.start();
    }

    @AfterClass
    public static void tearDown() throws Exception {
        // Closes the JMS consumer side first, then the HTTP server, then the engine with its
        // broker and push endpoint.
        jms.destroy();
        server.stop();
        engine.destroy();
    }

    @Test
    public void testRoundTrip() throws Exception {
        // The statement name is what the subscription refers to.
        engine.getEPAdministrator().createEPL("select * from T", "all");
        String sessionId = createSession();
        SubscriptionDetail subscription = subscribe(sessionId, "all", null);
        BlockingQueue<byte[]> messages = consume(subscription.getDestination());
        // The consumer is registered before the control call and before any event is sent, so no
        // published message can be missed.
        assertOk(call("POST", "/subscription/" + subscription.getSubscriptionId() + "/control", JsonParserUtil.objectToJson(new SubscriptionControl(null))));

        sendT("A", 10.5);
        sendT("B", 20.5);
        List<Map> received = receive(messages, subscription, 2);
        assertEquals("A", received.get(0).get("id"));
        // The expected value is boxed to Double, so the decoded price must be a Double equal to
        // 10.5.
        assertEquals(10.5, received.get(0).get("price"));
        assertEquals("B", received.get(1).get("id"));

        String[] info = call("GET", "/pushinfo", null);
        assertOk(info);
        // The push info body must mention the live subscription.
        assertTrue(info[1], info[1].contains(subscription.getSubscriptionId()));

        assertOk(call("DELETE", "/session/" + sessionId, null));
        // Deleting the session also removed its subscription from the directory service.
        assertNull(PushApiSingleton.getInstance().getContext().getDirectoryService().getSubscriptionEntry(subscription.getSubscriptionId()));
        // The subscription is therefore already gone, so deleting it answers 404.
        assertEquals("404", call("DELETE", "/subscription/" + subscription.getSubscriptionId(), null)[0]);
        assertEquals("404", call("POST", "/subscription/nosuch/control", JsonParserUtil.objectToJson(new SubscriptionControl(null)))[0]);
    }

    @Test
    public void testFilteredSubscription() throws Exception {
        engine.getEPAdministrator().createEPL("select * from T", "filtered");
        String sessionId = createSession();
        // Only "dear" (500) passes price > 100; "cheap" (5) must never arrive.
        SubscriptionDetail subscription = subscribe(sessionId, "filtered", "price > 100");
        BlockingQueue<byte[]> messages = consume(subscription.getDestination());
        assertOk(call("POST", "/subscription/" + subscription.getSubscriptionId() + "/control", JsonParserUtil.objectToJson(new SubscriptionControl(null))));

        sendT("cheap", 5);
        sendT("dear", 500);
        List<Map> received = receive(messages, subscription, 1);
        // receive waits an extra 300 ms after the first match, so a wrongly delivered "cheap"
        // would have made the size 2.
        assertEquals(1, received.size());
        assertEquals("dear", received.get(0).get("id"));
        assertOk(call("DELETE", "/session/" + sessionId, null));
    }

    @Test
    public void testSessionExpiry() throws Exception {
        String sessionId = createSession();
        // A PUT renews the session once; after that nothing renews it.
        assertOk(call("PUT", "/session/" + sessionId, null));
        // Polls for up to 6 seconds, well past the 3000 ms expiry plus the 100 ms check interval.
        long end = System.currentTimeMillis() + 6000;
        while (PushApiSingleton.getInstance().getContext().getDirectoryService().isSession(sessionId) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // If the loop ended on its deadline instead, the session still exists and this assertion
        // fails.
        assertEquals("404", call("PUT", "/session/" + sessionId, null)[0]);
    }

    @Test
    public void testRefusals() throws Exception {
        engine.getEPAdministrator().createEPL("select * from T", "refused");
        String sessionId = createSession();
        // A statement name the engine does not have must give 404, with the name in the body.
        String[] missing = call("POST", "/subscription", subscriptionJson(sessionId, "nosuchstatement", null));
        assertEquals("404", missing[0]);
        assertTrue(missing[1], missing[1].contains("nosuchstatement"));

        String[] badFilter = call("POST", "/subscription", subscriptionJson(sessionId, "refused", "nosuchproperty > 1"));
        // An unresolvable filter property must give a non-2xx status with a body naming the
        // property.
        assertFalse(badFilter[1], badFilter[0].startsWith("2"));
        assertTrue(badFilter[1], badFilter[1].contains("Failed to resolve property") && badFilter[1].contains("nosuchproperty"));
        assertOk(call("DELETE", "/session/" + sessionId, null));
    }

    private static String createSession() throws Exception {
        // The server assigns the session id; it is read back from the response body.
        String[] created = call("POST", "/session", JsonParserUtil.objectToJson(new SessionDetail("test-client")));
        assertOk(created);
        return JsonParserUtil.parseJson(created[1], SessionDetail.class).getSessionId();
    }

    private static String subscriptionJson(String sessionId, String statementName, String filter) {
        LogicalResourceStatement statement = new LogicalResourceStatement(URI, statementName, filter, null);
        // The row wraps the statement together with the engine URI.
        return JsonParserUtil.objectToJson(new SubscriptionDetail(sessionId, new LogicalResourceRow(URI, statement)));
    }

    private static SubscriptionDetail subscribe(String sessionId, String statementName, String filter) throws Exception {
        String[] subscribed = call("POST", "/subscription", subscriptionJson(sessionId, statementName, filter));
        assertOk(subscribed);
        // The response carries the subscription id, the JMS destination, the manifest and the
        // resource id used by receive.
        return JsonParserUtil.parseJson(subscribed[1], SubscriptionDetail.class);
    }

    private static BlockingQueue<byte[]> consume(String destination) {
        final BlockingQueue<byte[]> messages = new LinkedBlockingQueue<byte[]>();
        // Each message is assumed to be a BytesMessage; its body is copied into the queue, and any
        // failure is rethrown unchecked.
        jms.getEventReader(destination, true).setListener(message -> {
            try {
                BytesMessage bytes = (BytesMessage) message;
                byte[] body = new byte[(int) bytes.getBodyLength()];
                bytes.readBytes(body);
                messages.add(body);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        return messages;
    }

    /**
     * Unmarshals messages until the count of events of the subscription's resource has arrived, then a little
     * longer so that events that should not come have their chance.
     */
    private static List<Map> receive(BlockingQueue<byte[]> messages, SubscriptionDetail subscription, int count) throws Exception {
        TypeMappingImpl mapping = new TypeMappingImpl();
        // Registers a deserializer for the manifest's type id, built from its property
        // definitions, so unmarshal can decode the rows.
        mapping.addType(subscription.getManifest().getTypeId(), new EventByteDeserializerTypeBased(subscription.getManifest().getDefinition().getProperties()), null);
        List<Map> events = new ArrayList<Map>();
        // A ceiling of 5 seconds when fewer than count events arrive; the partial list is then
        // returned for the caller's assertions.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // The 100 ms poll lets the loop recheck the deadline while the queue is empty.
            byte[] message = messages.poll(100, TimeUnit.MILLISECONDS);
            if (message == null) {
                continue;
            }
            for (EventMessageBase decoded : PublisherHelper.unmarshal(message, mapping)) {
                // Keeps only update messages with new events whose first resource id is the
                // subscription's; other messages are skipped.
                if (decoded instanceof EventMessageUpdate && ((EventMessageUpdate) decoded).getNewEvents() != null
                        && decoded.getResourceIds()[0] == subscription.getResourceId()) {
                    for (Object event : ((EventMessageUpdate) decoded).getNewEvents()) {
                        events.add((Map) event);
                    }
                }
            }
            if (events.size() >= count) {
                // The deadline only ever shrinks. For example, if count is reached at 1.2 s, the
                // loop ends at 1.5 s, and any later arrivals in that window are still collected,
                // so more than count may be returned.
                end = Math.min(end, System.currentTimeMillis() + 300);
            }
        }
        return events;
    }

    private static void sendT(String id, double price) {
        Map<String, Object> event = new HashMap<String, Object>();
        event.put("id", id);
        event.put("price", price);
        engine.getEPRuntime().sendEvent(event, "T");
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            // The socket closes on return, freeing the OS-chosen port for the broker to bind.
            return socket.getLocalPort();
        }
    }

    private static void assertOk(String[] response) {
        // Any 2xx status passes; a failure message shows both status and body.
        assertTrue(response[0] + " " + response[1], response[0].startsWith("2"));
    }

    private static String[] call(String method, String path, String body) throws Exception {
        // The token hash goes URL-encoded in the query string of every request.
        String url = base + path + "?token=" + URLEncoder.encode(TokenComputeUtil.computeTokenHash(TOKEN), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Accept", "application/json");
        // GET and DELETE calls pass null and send no body or content type.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        // HttpURLConnection throws from getInputStream on error statuses, so error bodies come
        // from the error stream, which may be null.
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                stream.transferTo(text);
            }
        }
        // An absent error stream gives an empty body string.
        return new String[]{Integer.toString(status), text.toString("UTF-8")};
    }
}
