/*
 * Runs an Esper engine against a Coherence cluster confined to the local host and checks that a
 * named window over the coherence:cache() view keeps its events in the Coherence named cache cohW,
 * keyed by pa0. The test reads that cache directly to confirm inserts and deletes, and puts an
 * entry into it to confirm that the window's listener receives it. The second test registers a
 * capturing subclass of the factory as a virtual data window view, which exposes the window
 * instance it creates; its lookups are then called directly with hand-built lookup contexts. setUp
 * must run first because it sets the Coherence system properties and builds the single engine both
 * tests share; tearDown destroys the engine before shutting down the cache factory.
 */
package com.espertech.esper.distcache.coherence;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowContext;
import com.espertech.esper.client.hook.VirtualDataWindowKeyRange;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupFieldDesc;
import com.espertech.esper.client.hook.VirtualDataWindowLookupOp;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.distcache.common.event.SupportUnkeyedEvent_A;
import com.espertech.esper.epl.spec.PluggableObjectType;
import com.tangosol.net.CacheFactory;
import com.tangosol.net.NamedCache;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.annotation.Annotation;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CoherenceVirtualDWTest {

    /**
     * Built once in setUp, using the test class name as the provider URI, and shared by both
     * tests.
     */
    private static EPServiceProvider engine;

    @BeforeClass
    public static void setUp() throws Exception {
        // Binding port 0 lets the operating system choose a free port; the socket is closed before
        // Coherence binds it, so the port is only likely to still be free.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("coherence.localport", String.valueOf(socket.getLocalPort()));
        }
        // Together with the well-known-address setting and a TTL of 0, this keeps cluster
        // discovery on the loopback address, so the test forms a cluster with this JVM alone;
        // localstorage=true makes this member hold the cache data itself.
        System.setProperty("coherence.localhost", "127.0.0.1");
        System.setProperty("coherence.wka", "127.0.0.1");
        System.setProperty("coherence.wka.port", System.getProperty("coherence.localport"));
        System.setProperty("coherence.ttl", "0");
        System.setProperty("coherence.cluster", "esperee-test");
        System.setProperty("coherence.distributed.localstorage", "true");
        Configuration config = new Configuration();
        config.addEventType("A", SupportUnkeyedEvent_A.class);
        // Registers the loader under the name coherence with empty properties.
        config.addPluginLoader("coherence", CoherencePluginLoader.class.getName(), new Properties());
        engine = EPServiceProviderManager.getProvider(CoherenceVirtualDWTest.class.getName(), config);
    }

    @AfterClass
    public static void tearDown() {
        engine.destroy();
        CacheFactory.shutdown();
    }

    @Test
    public void testWindowKeptInCache() throws Exception {
        // The window's cache is named cohW and keyed by the pa0 value, which is why the test below
        // opens cache cohW and reads the key E1.
        EPStatement window = engine.getEPAdministrator().createEPL("@ExternalDW(name='cohW') @ExternalDWKey(property='pa0') @ExternalDWListener(threaded=false) " +
                "create window W.coherence:cache() as A");
        // The listener may be called off the test thread, as the polling loop below expects, so
        // the list must tolerate concurrent add and contains.
        List<String> received = new CopyOnWriteArrayList<String>();
        window.addListener((newEvents, oldEvents) -> {
            for (int i = 0; newEvents != null && i < newEvents.length; i++) {
                received.add(((SupportUnkeyedEvent_A) newEvents[i].getUnderlying()).getPa0());
            }
        });
        // Routes every A event into W, so each sendEvent below becomes one cache write.
        engine.getEPAdministrator().createEPL("insert into W select * from A");
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E1", 10));
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E2", 20));

        NamedCache cache = CacheFactory.getCache("cohW");
        // E1 and E2 have distinct pa0 keys, so the cache holds two entries.
        assertEquals(2, cache.size());
        assertEquals(10, single("select * from W where pa0 = 'E1'").getPa1());
        // Only E2 qualifies: pa1 is 20 for E2 and 10 for E1.
        assertEquals("E2", single("select * from W where pa1 > 15").getPa0());

        // Fire-and-forget delete; afterwards the cache must hold nothing under key E1.
        engine.getEPRuntime().executeQuery("delete from W where pa0 = 'E1'");
        assertNull(cache.get("E1"));

        // Written straight into the cache, bypassing the engine, so E3 can only reach the listener
        // through the cache.
        cache.put("E3", new SupportUnkeyedEvent_A("E3", 30));
        // Waits at most 100 × 50 ms = 5 s for the asynchronous delivery.
        for (int i = 0; i < 100 && !received.contains("E3"); i++) {
            Thread.sleep(50);
        }
        assertTrue(received.contains("E3"));
    }

    @Test
    public void testFilteredLookupCastsKeysAndExcludesOpenEnd() {
        ((EPServiceProviderSPI) engine).getServicesContext().getPlugInViews().addObject("test", "cache", CapturingFactory.class, PluggableObjectType.VIRTUALDW, null);
        // Creating window F calls CapturingFactory.create, which stores the window in
        // CapturingFactory.vdw for the calls below.
        engine.getEPAdministrator().createEPL("@ExternalDW(name='cohF') @ExternalDWKey(property='pa0') create window F.test:cache() as A");
        NamedCache cache = CacheFactory.getCache("cohF");
        // Entries are put directly so that the lookups read only what is in the cache: E1 with pa1
        // 10 and E2 with pa1 20.
        cache.put("E1", new SupportUnkeyedEvent_A("E1", 10));
        cache.put("E2", new SupportUnkeyedEvent_A("E2", 20));

        // The equality field is declared as Long while the entries hold pa1 as an int; the lookup
        // value 10L is expected to match E1 alone, giving size 1.
        VirtualDataWindowLookupFieldDesc hash = new VirtualDataWindowLookupFieldDesc("pa1", VirtualDataWindowLookupOp.EQUALS, Long.class);
        assertEquals(1, CapturingFactory.vdw.getLookup(new VirtualDataWindowLookupContext(null, -1, new Annotation[0], true, "F",
                Collections.singletonList(hash), Collections.<VirtualDataWindowLookupFieldDesc>emptyList())).lookup(new Object[] {10L}, null).size());
        // With a half-open range, the start is included and the end excluded: [10, 20) holds E1
        // (10) but not E2 (20), so the expected size is 1.
        VirtualDataWindowLookupFieldDesc range = new VirtualDataWindowLookupFieldDesc("pa1", VirtualDataWindowLookupOp.RANGE_HALF_OPEN, Integer.class);
        assertEquals(1, CapturingFactory.vdw.getLookup(new VirtualDataWindowLookupContext(null, -1, new Annotation[0], true, "F",
                Collections.<VirtualDataWindowLookupFieldDesc>emptyList(), Collections.singletonList(range))).lookup(new Object[] {new VirtualDataWindowKeyRange(10, 20)}, null).size());
    }

    /**
     * Keeps the most recently created window in a static field; it is set only once a window over
     * test:cache has been created.
     */
    public static class CapturingFactory extends CoherenceVirtualDWFactory {
        static VirtualDataWindow vdw;

        public VirtualDataWindow create(VirtualDataWindowContext context) {
            return vdw = super.create(context);
        }
    }

    /**
     * Runs a fire-and-forget query, requires exactly one row, and returns that row's underlying
     * event.
     */
    private static SupportUnkeyedEvent_A single(String query) {
        EventBean[] rows = engine.getEPRuntime().executeQuery(query).getArray();
        assertEquals(1, rows.length);
        return (SupportUnkeyedEvent_A) rows[0].getUnderlying();
    }
}
