/*
 * Exercises VDWCacheBase through the engine, using MapVirtualDW registered as the view test:map.
 * The tests cover the key and value conversion functions named in annotations, keyed lookups, a
 * key function named in a query annotation, and the error messages for malformed annotations. The
 * public static methods keyOf, toValue, toBean and keysOf are registered as single-row plug-in
 * functions under their own names, so that annotations can refer to them. All tests share one
 * engine and use distinct window names, and each window's map is found in MapVirtualDW.CACHES
 * under its @ExternalDW name.
 */
package com.espertech.esper.distcache.common.base;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventBeanFactory;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.distcache.common.context.CacheLookupContext;
import com.espertech.esper.distcache.common.event.SupportUnkeyedEvent_A;
import com.espertech.esper.epl.spec.PluggableObjectType;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class VDWCacheBaseTest {

    private static EPServiceProvider engine;

    @BeforeClass
    public static void setUp() {
        Configuration config = new Configuration();
        config.addEventType("A", SupportUnkeyedEvent_A.class);
        config.addImport("com.espertech.esper.client.annotation.*");
        // Each function name is bound to the static method of the same name in this class.
        for (String function : new String[] {"keyOf", "toValue", "toBean", "keysOf"}) {
            config.addPlugInSingleRowFunction(function, VDWCacheBaseTest.class.getName(), function);
        }
        engine = EPServiceProviderManager.getProvider(VDWCacheBaseTest.class.getName(), config);
        ((EPServiceProviderSPI) engine).getServicesContext().getPlugInViews().addObject("test", "map", MapVirtualDW.Factory.class, PluggableObjectType.VIRTUALDW, null);
    }

    @AfterClass
    public static void tearDown() {
        engine.destroy();
    }

    /**
     * Derives the cache key from the underlying event: pa0 "E1" gives key "K-E1".
     */
    public static Object keyOf(Object underlying) {
        return "K-" + ((SupportUnkeyedEvent_A) underlying).getPa0();
    }

    /**
     * Turns an event into a "pa0:pa1" string: E1 with pa1 10 gives "E1:10".
     */
    public static Object toValue(EventBean event) {
        SupportUnkeyedEvent_A a = (SupportUnkeyedEvent_A) event.getUnderlying();
        return a.getPa0() + ":" + a.getPa1();
    }

    /**
     * Reverses toValue: "E1:10" splits into "E1" and 10, and the factory wraps a new event. The
     * value is expected to hold exactly one colon.
     */
    public static EventBean toBean(Object value, EventBeanFactory factory) {
        String[] parts = value.toString().split(":");
        return factory.wrap(new SupportUnkeyedEvent_A(parts[0], Integer.parseInt(parts[1])));
    }

    /**
     * Ignores the context and always yields E1 and a key that is never stored.
     */
    public static Collection keysOf(CacheLookupContext context) {
        return Arrays.asList("E1", "missing");
    }

    @Test
    public void testKeyAndValueFunctions() {
        engine.getEPAdministrator().createEPL("@ExternalDW(name='conv') @ExternalDWKey(function='keyOf') @ExternalDWValue(functionBeanToValue='toValue', functionValueToBean='toBean') " +
                "create window WConv.test:map() as A");
        engine.getEPAdministrator().createEPL("insert into WConv select * from A");
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E1", 10));

        // The map holds the converted value under the converted key, which shows both functions
        // were applied on write.
        assertEquals("E1:10", MapVirtualDW.CACHES.get("conv").get("K-E1"));
        // The row is rebuilt from the stored string by toBean, so pa1 comes back as the integer
        // 10.
        EventBean[] rows = engine.getEPRuntime().executeQuery("select * from WConv where pa0 = 'E1'").getArray();
        assertEquals(1, rows.length);
        assertEquals(10, ((SupportUnkeyedEvent_A) rows[0].getUnderlying()).getPa1());
    }

    @Test
    public void testLookupByKey() {
        engine.getEPAdministrator().createEPL("@ExternalDW(name='keyed') @ExternalDWKey(property='pa0') create window WKeyed.test:map() as A");
        engine.getEPAdministrator().createEPL("insert into WKeyed select * from A");
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E1", 10));
        engine.getEPRuntime().sendEvent(new SupportUnkeyedEvent_A("E2", 20));

        assertEquals(1, engine.getEPRuntime().executeQuery("select * from WKeyed where pa0 = 'E1'").getArray().length);
        // A key with no map entry gives no rows.
        assertEquals(0, engine.getEPRuntime().executeQuery("select * from WKeyed where pa0 = 'missing'").getArray().length);
        // pa1 > 0 matches both stored events, yet one row is expected, because keysOf supplies the
        // keys E1 and missing and only E1 is in the map.
        EventBean[] rows = engine.getEPRuntime().executeQuery("@ExternalDWQuery(functionKeys='keysOf') select * from WKeyed where pa1 > 0").getArray();
        assertEquals(1, rows.length);
    }

    @Test
    public void testBadAnnotationReported() {
        // The cases cover a missing @ExternalDW, a missing key annotation, an unknown key
        // property, several key property names and an unknown key function, each matched by a
        // fragment of the expected message.
        assertFails("create window W1.test:map() as A", "The @ExternalDW annotation is missing");
        assertFails("@ExternalDW(name='x') create window W2.test:map() as A", "Missing ExternalDWKey annotation");
        assertFails("@ExternalDW(name='x') @ExternalDWKey(property='nope') create window W3.test:map() as A", "Failed to find property 'nope'");
        assertFails("@ExternalDW(name='x') @ExternalDWKey(propertyNames={'pa0','pa1'}) create window W4.test:map() as A", "multiple property names");
        assertFails("@ExternalDW(name='x') @ExternalDWKey(function='unknownFn') create window W5.test:map() as A", "'unknownFn'");
    }

    /**
     * fail() throws an AssertionError, which is not a RuntimeException, so a statement that is
     * wrongly accepted is not swallowed by the catch.
     */
    private static void assertFails(String epl, String message) {
        try {
            engine.getEPAdministrator().createEPL(epl);
            fail();
        } catch (RuntimeException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains(message));
        }
    }
}
