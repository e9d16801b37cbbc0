package com.espertech.esper.transport.sockete2e;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.dataflow.EPDataFlowInstance;
import com.espertech.esper.client.dataflow.EPDataFlowInstantiationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs the socket source and sink end to end inside one engine. setUp registers imports so the
 * data flow EPL can name operators and collectors by simple class name, and attaches a
 * java.util.logging handler that records messages from the logger named after
 * SocketE2ESinkSocketClientRunnable; tearDown removes the handler and destroys the engine. One
 * test sends three rows from a sender data flow to a receiver data flow over a loopback port. It
 * then checks that cancelling both stops every related thread and closes the listening port. The
 * other test checks the logged error for an unreachable port and the instantiation error for a
 * host without a port.
 */
public class SocketE2EDataflowTest {
    /**
     * Copy-on-write because log records may arrive from data flow threads while the test thread
     * reads the list.
     */
    private final List<String> logged = new CopyOnWriteArrayList<String>();
    private final Logger logger = Logger.getLogger(SocketE2ESinkSocketClientRunnable.class.getName());
    private final Handler handler = new Handler() {
        public void publish(LogRecord record) { logged.add(record.getMessage()); }
        public void flush() { }
        public void close() { }
    };
    private EPServiceProvider engine;

    @Before
    public void setUp() {
        // The collected rows live in a static list, so the list is emptied before each test.
        SupportRowCollector.ROWS.clear();
        logger.addHandler(handler);
        Configuration configuration = new Configuration();
        configuration.addImport(SocketE2ESource.class.getPackage().getName() + ".*");
        configuration.addImport("com.espertech.esper.client.dataflow.io.*");
        // The provider URI is the class name; tearDown destroys this provider after each test.
        engine = EPServiceProviderManager.getProvider(getClass().getName(), configuration);
    }

    @After
    public void tearDown() {
        logger.removeHandler(handler);
        engine.destroy();
    }

    @Test
    public void testSinkSendsRowsToSourceAndCancelCloses() throws Exception {
        // A port found free at this moment, with nothing listening on it, which the receiver then
        // binds.
        int port = freePort();
        // maxLatency 10 keeps the pause after a short poll brief, so the rows arrive quickly.
        engine.getEPAdministrator().createEPL("create dataflow Receiver " +
                "SocketE2ESource -> rows { settings: { class: 'SocketE2ESourceSettings_PBB', hostname: '127.0.0.1', port: " + port +
                ", maxLatency: 10, collector: { class: 'DataInputToObjectCollectorSerializable' } } } " +
                "SupportRowCollector(rows) {}");
        engine.getEPAdministrator().createEPL("create dataflow Sender " +
                "SupportRowSource -> rows { rows: 'a,b,c' } " +
                "SocketE2ESink(rows) { settings: { class: 'SocketE2ESinkSettings_PBB', hosts: '127.0.0.1:" + port +
                "', collector: { class: 'ObjectToDataOutputCollectorSerializable' } } }");
        EPDataFlowInstance receiver = engine.getEPRuntime().getDataFlowRuntime().instantiate("Receiver");
        EPDataFlowInstance sender = engine.getEPRuntime().getDataFlowRuntime().instantiate("Sender");
        receiver.start();
        sender.start();
        // Polls every 50 ms for up to 100 rounds, about 5 seconds, until all three rows have
        // arrived.
        for (int i = 0; i < 100 && SupportRowCollector.ROWS.size() < 3; i++) {
            Thread.sleep(50);
        }
        assertEquals("[a, b, c]", SupportRowCollector.ROWS.toString());

        sender.cancel();
        receiver.cancel();
        // Waits the same way for every thread counted by countThreads to end after cancellation.
        for (int i = 0; i < 100 && countThreads() > 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, countThreads());
        try {
            // Connecting must fail once the source has closed its server socket.
            new Socket("127.0.0.1", port).close();
            fail();
        } catch (IOException ex) {
            // expected, the source no longer listens
        }
    }

    @Test
    public void testSinkReportsHostErrors() throws Exception {
        // Nothing listens on this port, so the sink's connection attempt fails.
        int port = freePort();
        engine.getEPAdministrator().createEPL("create dataflow Unreachable SupportRowSource -> rows { rows: 'a' } " +
                "SocketE2ESink(rows) { settings: { class: 'SocketE2ESinkSettings_PBB', hosts: '127.0.0.1:" + port +
                "', collector: { class: 'ObjectToDataOutputCollectorSerializable' } } }");
        EPDataFlowInstance instance = engine.getEPRuntime().getDataFlowRuntime().instantiate("Unreachable");
        instance.start();
        for (int i = 0; i < 100 && logged.isEmpty(); i++) {
            Thread.sleep(50);
        }
        instance.cancel();
        // The first recorded message must report the failed connect and name the port.
        assertTrue(logged.toString(), !logged.isEmpty() && logged.get(0).startsWith("Failed to connect to endpoint") && logged.get(0).contains(":" + port));

        // A hosts value without a colon is rejected when the flow is instantiated, before anything
        // runs.
        engine.getEPAdministrator().createEPL("create dataflow Malformed SocketE2ESink(rows) { settings: { class: 'SocketE2ESinkSettings_PBB', " +
                "hosts: '127.0.0.1', collector: { class: 'ObjectToDataOutputCollectorSerializable' } } }");
        try {
            engine.getEPRuntime().getDataFlowRuntime().instantiate("Malformed");
            fail();
        } catch (EPDataFlowInstantiationException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains("Failed to find ':' character separating host from port in string '127.0.0.1'"));
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Counts live threads whose names contain SocketE2E, as the names built by
     * SocketE2EUtil.getThreadName do, or whose names start with dataflow-.
     */
    private static int countThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && (thread.getName().contains("SocketE2E") || thread.getName().startsWith("dataflow-"))) {
                count++;
            }
        }
        return count;
    }
}
