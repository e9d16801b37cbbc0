package com.espertech.esper.distcache.websphere;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.event.SupportUnkeyedEvent_A;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class WebsphereVirtualDWTest {

    private static EPServiceProvider engine;

    @BeforeClass
    public static void setUp() throws Exception {
        Configuration config = new Configuration();
        config.addEventType("A", SupportUnkeyedEvent_A.class);
        config.addPluginLoader("websphere", WebspherePluginLoader.class.getName(), new Properties());
        engine = EPServiceProviderManager.getProvider(WebsphereVirtualDWTest.class.getName(), config);
    }

    @AfterClass
    public static void tearDown() {
        engine.destroy();
    }

    @Test
    public void testWindowKeptInCache() throws Exception {
        EPStatement window = engine.getEPAdministrator().createEPL("@ExternalDW(name='wsW') @ExternalDWKey(property='pa0') " +
                "create window W.websphere:cache() as A");
        List<String> received = new CopyOnWriteArrayList<String>();
        window.addListener((newEvents, oldEvents) -> {
            for (int i = 0; newEvents != null && i < newEvents.length; i++) {
                received.add(((SupportUnkeyedEvent_A) newEvents[i].getUnderlying()).getPa0());
            }
        });
        engine.getEPAdministrator().createEPL("insert into W select * from A");
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E1", 10));
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E2", 20));

        assertEquals(20, ((SupportUnkeyedEvent_A) WebsphereCacheUtil.getRowForKey("wsW", "E2")).getPa1());
        assertEquals(10, single("select * from W where pa0 = 'E1'").getPa1());
        assertEquals("E2", single("select * from W where pa1 > 15").getPa0());

        engine.getEPRuntime().executeQuery("delete from W where pa0 = 'E1'");
        assertNull(WebsphereCacheUtil.getRowForKey("wsW", "E1"));
        assertEquals(1, engine.getEPRuntime().executeQuery("select * from W").getArray().length);
        // the grid has no listener: the window posts what it writes itself
        assertEquals("[E1, E2]", received.toString());
    }

    private static SupportUnkeyedEvent_A single(String query) {
        EventBean[] rows = engine.getEPRuntime().executeQuery(query).getArray();
        assertEquals(1, rows.length);
        return (SupportUnkeyedEvent_A) rows[0].getUnderlying();
    }
}
