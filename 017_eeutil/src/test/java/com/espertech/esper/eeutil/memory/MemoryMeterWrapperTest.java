/*
 * Measures a list of 100 short strings with the memory agent and checks that deep size exceeds
 * flat size and that tracked deep measurement counts each object only once.
 */
package com.espertech.esper.eeutil.memory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MemoryMeterWrapperTest {

    @Test
    public void testMeasureWithAgent() {
        MemoryMeterWrapper wrapper = new MemoryMeterWrapper(true, true);
        // isEnabled reports whether the agent is present; the test run has to load it.
        assertTrue("the memory agent is loaded by surefire", wrapper.isEnabled());

        List<String> list = new ArrayList<String>();
        for (int i = 0; i < 100; i++) {
            list.add("value" + i);
        }
        long flat = wrapper.measureFlat(list);
        long deep = wrapper.measureDeepTracked(list);
        // 100 * 16 = 1600, so the strings must add more than 1600 bytes beyond the list's flat
        // size.
        assertTrue(deep > flat + 100 * 16);
        // what was counted once is not counted again
        assertEquals(0, (long) wrapper.measureDeepTracked(list));
        // Element 5 was reached inside the list already, so measuring it on its own adds nothing.
        assertEquals(0, (long) wrapper.measureDeepTracked(list.get(5)));
    }
}
