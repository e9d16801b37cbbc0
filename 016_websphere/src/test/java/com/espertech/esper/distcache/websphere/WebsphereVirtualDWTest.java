/*
 * Tests a named window backed by the plug-in grid, whose rows are keyed by pa0 and can also be
 * read and written directly through WebsphereCacheUtil. The first test inserts two events via
 * insert-into, then checks the grid and runs fire-and-forget queries. It deletes one row and
 * checks what the window's listener saw. The second test registers a subclass of the window
 * factory under another view name so it can capture the window it creates. It seeds the grid
 * directly and asks that window for a range lookup.
 */
package com.espertech.esper.distcache.websphere;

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
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.annotation.Annotation;
import java.util.Collections;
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
        // Only new events are recorded, so the delete below adds nothing and the list holds just
        // the two inserts.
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
        // After the delete only E2 is left for a query to see.
        assertEquals(1, engine.getEPRuntime().executeQuery("select * from W").getArray().length);
        // the grid has no listener: the window posts what it writes itself
        assertEquals("[E1, E2]", received.toString());
    }

    @Test
    public void testFilteredLookupExcludesOpenEnd() {
        ((EPServiceProviderSPI) engine).getServicesContext().getPlugInViews().addObject("test", "cache", CapturingFactory.class, PluggableObjectType.VIRTUALDW, null);
        engine.getEPAdministrator().createEPL("@ExternalDW(name='wsF') @ExternalDWKey(property='pa0') create window F.test:cache() as A");
        // Rows are written into the grid directly, without passing through the engine, so the
        // lookup below can only find them in the grid.
        WebsphereCacheUtil.addRow("wsF", "E1", new SupportUnkeyedEvent_A("E1", 10));
        WebsphereCacheUtil.addRow("wsF", "E2", new SupportUnkeyedEvent_A("E2", 20));

        // A half-open range includes its start and excludes its end. With the range 10 to 20, E1
        // (pa1 10) matches and E2 (pa1 20) does not, which gives one row.
        VirtualDataWindowLookupFieldDesc range = new VirtualDataWindowLookupFieldDesc("pa1", VirtualDataWindowLookupOp.RANGE_HALF_OPEN, Integer.class);
        // The lookup context names window F with no hash fields and only the one range field. The
        // key array carries one range value for that field.
        assertEquals(1, CapturingFactory.vdw.getLookup(new VirtualDataWindowLookupContext(null, -1, new Annotation[0], true, "F",
                Collections.<VirtualDataWindowLookupFieldDesc>emptyList(), Collections.singletonList(range))).lookup(new Object[] {new VirtualDataWindowKeyRange(10, 20)}, null).size());
    }

    public static class CapturingFactory extends WebsphereVirtualDWFactory {
        /**
         * The engine builds the factory itself, so the window it creates is handed to the test
         * through this static field. Each create overwrites it.
         */
        static VirtualDataWindow vdw;

        public VirtualDataWindow create(VirtualDataWindowContext context) {
            return vdw = super.create(context);
        }
    }

    /**
     * Fails unless the fire-and-forget query returns exactly one row, then returns that row's
     * event.
     */
    private static SupportUnkeyedEvent_A single(String query) {
        EventBean[] rows = engine.getEPRuntime().executeQuery(query).getArray();
        assertEquals(1, rows.length);
        return (SupportUnkeyedEvent_A) rows[0].getUnderlying();
    }
}
