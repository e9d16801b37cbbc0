/*
 * Runs the infinispan plug-in and checks that a window over infinispan:cache() stores events keyed
 * by pa0 in the cache ispnW of the singleton's default cache manager. The test covers keyed
 * selects, a full scan, and delete, and checks that the cache listener delivers both new keys and
 * updates, including writes made directly on the cache. tearDown destroys the engine before
 * stopping the cache manager.
 */
package com.espertech.esper.distcache.infinispan;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.event.SupportUnkeyedEvent_A;
import org.infinispan.Cache;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class InfinispanVirtualDWTest {

    private static EPServiceProvider engine;

    @BeforeClass
    public static void setUp() throws Exception {
        Configuration config = new Configuration();
        config.addEventType("A", SupportUnkeyedEvent_A.class);
        config.addPluginLoader("infinispan", InfinispanPluginLoader.class.getName(), new Properties());
        engine = EPServiceProviderManager.getProvider(InfinispanVirtualDWTest.class.getName(), config);
    }

    @AfterClass
    public static void tearDown() {
        engine.destroy();
        // Stops the default cache manager held by the singleton once the engine is gone.
        InfinispanCacheManagerSingleton.getInstance().getDefaultCacheManager().stop();
    }

    @Test
    public void testWindowKeptInCache() throws Exception {
        EPStatement window = engine.getEPAdministrator().createEPL("@ExternalDW(name='ispnW') @ExternalDWKey(property='pa0') @ExternalDWListener(threaded=false) " +
                "create window W.infinispan:cache() as A");
        List<String> received = new CopyOnWriteArrayList<String>();
        window.addListener((newEvents, oldEvents) -> {
            for (int i = 0; newEvents != null && i < newEvents.length; i++) {
                received.add(((SupportUnkeyedEvent_A) newEvents[i].getUnderlying()).getPa0());
            }
        });
        engine.getEPAdministrator().createEPL("insert into W select * from A");
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E1", 10));
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E2", 20));

        // The same cache the window writes to, reached through the singleton.
        Cache<Object, Object> cache = InfinispanCacheManagerSingleton.getInstance().getDefaultCacheManager().getCache("ispnW");
        assertEquals(2, cache.size());
        // The cache holds the event object itself under its pa0 key, so E2 reads back with pa1 20.
        assertEquals(20, ((SupportUnkeyedEvent_A) cache.get("E2")).getPa1());
        assertEquals(10, single("select * from W where pa0 = 'E1'").getPa1());
        // no filtered lookup on this cache: a query without a where-clause scans it
        assertEquals(2, engine.getEPRuntime().executeQuery("select * from W").getArray().length);

        engine.getEPRuntime().executeQuery("delete from W where pa0 = 'E1'");
        // After the delete, key E1 holds nothing.
        assertNull(cache.get("E1"));

        // the cache's listener delivers inserts, the window's and a new key put directly, and updates
        assertEquals("[E1, E2]", received.toString());
        // E3 is a new key, so the listener receives an insert.
        cache.put("E3", new SupportUnkeyedEvent_A("E3", 30));
        // E2 already exists, so this put is an update, and the listener still receives it as a new
        // event.
        cache.put("E2", new SupportUnkeyedEvent_A("E2", 25));
        // Waits at most 100 × 50 ms = 5 s for the two direct puts to be delivered.
        for (int i = 0; i < 100 && received.size() < 4; i++) {
            Thread.sleep(50);
        }
        // The direct puts arrive after the window's own inserts, in the order they were made.
        assertEquals("[E1, E2, E3, E2]", received.toString());
    }

    private static SupportUnkeyedEvent_A single(String query) {
        EventBean[] rows = engine.getEPRuntime().executeQuery(query).getArray();
        assertEquals(1, rows.length);
        return (SupportUnkeyedEvent_A) rows[0].getUnderlying();
    }
}
