/*
 * Runs the gigaspaces plug-in against the space at URL /./gsW and checks the window from both
 * sides: through a GigaSpace proxy that reads stored objects with SQL queries, and through engine
 * queries. The window has no key annotation, and its listener sees only the events the window
 * itself writes. The engine is built once in setUp and destroyed in tearDown.
 */
package com.espertech.esper.distcache.gigaspaces;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.distcache.common.event.SupportUnkeyedEvent_A;
import com.j_spaces.core.client.SQLQuery;
import org.openspaces.core.GigaSpace;
import org.openspaces.core.GigaSpaceConfigurer;
import org.openspaces.core.space.UrlSpaceConfigurer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;

public class GigaspacesVirtualDWTest {

    private static EPServiceProvider engine;

    @BeforeClass
    public static void setUp() throws Exception {
        Configuration config = new Configuration();
        config.addEventType("A", SupportUnkeyedEvent_A.class);
        config.addPluginLoader("gigaspaces", GigaspacesPluginLoader.class.getName(), new Properties());
        engine = EPServiceProviderManager.getProvider(GigaspacesVirtualDWTest.class.getName(), config);
    }

    @AfterClass
    public static void tearDown() {
        engine.destroy();
    }

    @Test
    public void testWindowKeptInCache() throws Exception {
        // No @ExternalDWKey is given; the common base makes the key annotation optional only for
        // the GigaSpaces cache type, as the map test window's comment notes.
        EPStatement window = engine.getEPAdministrator().createEPL("@ExternalDW(name='/./gsW') " +
                "create window W.gigaspaces:cache() as A");
        List<String> received = new CopyOnWriteArrayList<String>();
        window.addListener((newEvents, oldEvents) -> {
            for (int i = 0; newEvents != null && i < newEvents.length; i++) {
                received.add(((SupportUnkeyedEvent_A) newEvents[i].getUnderlying()).getPa0());
            }
        });
        engine.getEPAdministrator().createEPL("insert into W select * from A");
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E1", 10));
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E2", 20));

        // Opens a proxy on the same /./gsW URL so the test reads the space the window writes to.
        GigaSpace space = new GigaSpaceConfigurer(new UrlSpaceConfigurer("/./gsW").space()).create();
        // An empty SQL condition matches every stored SupportUnkeyedEvent_A, so both inserts
        // count.
        assertEquals(2, space.readMultiple(new SQLQuery(SupportUnkeyedEvent_A.class, "")).length);
        assertEquals(10, single("select * from W where pa0 = 'E1'").getPa1());
        assertEquals("E2", single("select * from W where pa1 > 15").getPa0());

        engine.getEPRuntime().executeQuery("delete from W where pa0 = 'E1'");
        // The parameterized condition pa0=? with E1 bound at position 1 must now match nothing.
        assertEquals(0, space.readMultiple(new SQLQuery(SupportUnkeyedEvent_A.class, "pa0=?").setParameter(1, "E1")).length);
        // Only E2 remains visible to the engine after the delete.
        assertEquals(1, engine.getEPRuntime().executeQuery("select * from W").getArray().length);
        // the space has no listener: the window posts what it writes itself
        assertEquals("[E1, E2]", received.toString());
    }

    private static SupportUnkeyedEvent_A single(String query) {
        EventBean[] rows = engine.getEPRuntime().executeQuery(query).getArray();
        assertEquals(1, rows.length);
        return (SupportUnkeyedEvent_A) rows[0].getUnderlying();
    }
}
