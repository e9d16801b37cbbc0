/*
 * Runs the hazelcast plug-in and checks that a window over hazelcast:cache() keeps its events in
 * the map hzW keyed by pa0, answers keyed and filtered selects, and removes entries on delete. The
 * test also checks that a put made directly on the map reaches the window's listener. The map is
 * reached through HazelcastInstanceSingleton, and tearDown destroys the engine before shutting
 * down every Hazelcast instance.
 */
package com.espertech.esper.distcache.hazelcast;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.event.SupportUnkeyedEvent_A;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.IMap;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.ServerSocket;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HazelcastVirtualDWTest {

    private static EPServiceProvider engine;

    @BeforeClass
    public static void setUp() throws Exception {
        // A free port is picked by binding port 0 and is published as a system property before the
        // engine and its plug-in start; the port may have been taken again by the time it is used.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("esperee.test.hazelcast.port", String.valueOf(socket.getLocalPort()));
        }
        Configuration config = new Configuration();
        config.addEventType("A", SupportUnkeyedEvent_A.class);
        config.addPluginLoader("hazelcast", HazelcastPluginLoader.class.getName(), new Properties());
        engine = EPServiceProviderManager.getProvider(HazelcastVirtualDWTest.class.getName(), config);
    }

    @AfterClass
    public static void tearDown() {
        engine.destroy();
        // shutdownAll stops every Hazelcast instance in this JVM, including the one behind the
        // singleton.
        Hazelcast.shutdownAll();
    }

    @Test
    public void testWindowKeptInMap() throws Exception {
        EPStatement window = engine.getEPAdministrator().createEPL("@ExternalDW(name='hzW') @ExternalDWKey(property='pa0') @ExternalDWListener(threaded=false) " +
                "create window W.hazelcast:cache() as A");
        List<String> received = new CopyOnWriteArrayList<String>();
        window.addListener((newEvents, oldEvents) -> {
            for (int i = 0; newEvents != null && i < newEvents.length; i++) {
                received.add(((SupportUnkeyedEvent_A) newEvents[i].getUnderlying()).getPa0());
            }
        });
        engine.getEPAdministrator().createEPL("insert into W select * from A");
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E1", 10));
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E2", 20));

        // Reads the same map the window writes to, through the singleton's instance.
        IMap<Object, Object> map = HazelcastInstanceSingleton.getInstance().getHazelcastInstance().getMap("hzW");
        // One entry for each distinct pa0 key.
        assertEquals(2, map.size());
        assertEquals(10, single("select * from W where pa0 = 'E1'").getPa1());
        assertEquals("E2", single("select * from W where pa1 > 15").getPa0());

        engine.getEPRuntime().executeQuery("delete from W where pa0 = 'E1'");
        assertNull(map.get("E1"));
        // After the delete, the keyed query also finds no row.
        assertEquals(0, engine.getEPRuntime().executeQuery("select * from W where pa0 = 'E1'").getArray().length);

        // This put bypasses the engine; the polling loop below waits at most 5 s for the listener
        // to see E3.
        map.put("E3", new SupportUnkeyedEvent_A("E3", 30));
        for (int i = 0; i < 100 && !received.contains("E3"); i++) {
            Thread.sleep(50);
        }
        assertTrue(received.contains("E3"));
    }

    private static SupportUnkeyedEvent_A single(String query) {
        EventBean[] rows = engine.getEPRuntime().executeQuery(query).getArray();
        assertEquals(1, rows.length);
        return (SupportUnkeyedEvent_A) rows[0].getUnderlying();
    }
}
