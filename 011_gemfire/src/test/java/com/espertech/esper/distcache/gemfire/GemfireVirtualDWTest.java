/*
 * Starts a standalone GemFire cache with a local region gfW and registers the gemfire plug-in
 * loader with the same properties. The test then checks that a window over gemfire:cache() writes
 * its inserts into that region keyed by pa0, answers keyed and filtered selects, removes entries
 * on delete, and passes a put made directly on the region to its listener. setUp creates the cache
 * before the engine, and tearDown destroys the engine before closing the cache.
 */
package com.espertech.esper.distcache.gemfire;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.event.SupportUnkeyedEvent_A;
import com.gemstone.gemfire.cache.Cache;
import com.gemstone.gemfire.cache.CacheFactory;
import com.gemstone.gemfire.cache.Region;
import com.gemstone.gemfire.cache.RegionShortcut;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GemfireVirtualDWTest {

    private static EPServiceProvider engine;
    /**
     * Created in setUp and closed in tearDown after the engine.
     */
    private static Cache cache;

    @BeforeClass
    public static void setUp() throws Exception {
        CacheFactory factory = new CacheFactory();
        // Copies the standalone settings into the factory; every value is a String, so the casts
        // hold.
        loner().forEach((k, v) -> factory.set((String) k, (String) v));
        cache = factory.create();
        // The region is created up front under the name the window uses, and the test later reads
        // it by that name.
        cache.createRegionFactory(RegionShortcut.LOCAL).create("gfW");
        Configuration config = new Configuration();
        config.addEventType("A", SupportUnkeyedEvent_A.class);
        // Each call to loner() builds a fresh Properties object, so the loader gets its own copy
        // of the same settings.
        config.addPluginLoader("gemfire", GemfirePluginLoader.class.getName(), loner());
        engine = EPServiceProviderManager.getProvider(GemfireVirtualDWTest.class.getName(), config);
    }

    @AfterClass
    public static void tearDown() {
        engine.destroy();
        cache.close();
    }

    /**
     * mcast-port 0 and empty locators turn off both GemFire discovery mechanisms, so the member
     * runs alone.
     */
    private static Properties loner() {
        Properties properties = new Properties();
        properties.setProperty("mcast-port", "0");
        properties.setProperty("locators", "");
        return properties;
    }

    @Test
    public void testWindowKeptInCache() throws Exception {
        EPStatement window = engine.getEPAdministrator().createEPL("@ExternalDW(name='gfW') @ExternalDWKey(property='pa0') @ExternalDWListener(threaded=false) " +
                "create window W.gemfire:cache() as A");
        List<String> received = new CopyOnWriteArrayList<String>();
        window.addListener((newEvents, oldEvents) -> {
            for (int i = 0; newEvents != null && i < newEvents.length; i++) {
                received.add(((SupportUnkeyedEvent_A) newEvents[i].getUnderlying()).getPa0());
            }
        });
        engine.getEPAdministrator().createEPL("insert into W select * from A");
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E1", 10));
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E2", 20));

        Region<Object, Object> region = cache.getRegion("gfW");
        // One region entry for each distinct pa0 key, E1 and E2.
        assertEquals(2, region.size());
        assertEquals(10, single("select * from W where pa0 = 'E1'").getPa1());
        assertEquals("E2", single("select * from W where pa1 > 15").getPa0());

        // After the delete, the region must have nothing under key E1.
        engine.getEPRuntime().executeQuery("delete from W where pa0 = 'E1'");
        assertNull(region.get("E1"));

        // This put bypasses the engine, so E3 can only reach the listener through the region.
        region.put("E3", new SupportUnkeyedEvent_A("E3", 30));
        // Polls for at most 100 × 50 ms = 5 s.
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
