/*
 * Drives MetricMeasurementUtil.getMemory against an engine with a length window, comparing the
 * view's byte count before and after five large events are held. It also checks that an unknown
 * statement name is left out of the result. A second test feeds MetricVisitorPattern synthetic
 * event arrays to check that its event total resets between patterns.
 */
package com.espertech.esper.eeutil.memory;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.client.metric.MetricClientOptions;
import com.espertech.esper.eeutil.domain.metric.EngineMetricDetail;
import com.espertech.esper.eeutil.domain.metric.EngineMetricStatementView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What MetricClient.getMetrics does behind the licence check, with the memory agent loaded.
 */
public class MetricMeasurementUtilTest {

    @Test
    public void testMeasureStatement() {
        Map<String, Object> quote = new HashMap<String, Object>();
        quote.put("symbol", String.class);
        Configuration config = new Configuration();
        config.addEventType("Quote", quote);
        EPServiceProviderSPI engine = (EPServiceProviderSPI) EPServiceProviderManager.getProvider("MetricMeasurementUtilTest", config);
        try {
            engine.getEPAdministrator().createEPL("select * from Quote.win:length(10)", "s1");
            EngineMetricDetail empty = MetricMeasurementUtil.getMemory(engine, new String[] {"s1"}, new MetricClientOptions());
            // Walks to the first view of the first partition of s1, which is the length window;
            // its size with no events is the baseline.
            long bytesEmpty = empty.getStatements().get(0).getPartitions().get(0).getDetail().getViews().get(0).getBytes();

            for (int i = 0; i < 5; i++) {
                Map<String, Object> event = new HashMap<String, Object>();
                // Each symbol is "S", the index and 1000 x characters, so each held event carries
                // at least 1000 characters more than an empty window.
                event.put("symbol", "S" + i + "x".repeat(1000));
                engine.getEPRuntime().sendEvent(event, "Quote");
            }
            // "nosuchstatement" does not exist and is skipped, leaving one statement in the
            // result.
            EngineMetricDetail detail = MetricMeasurementUtil.getMemory(engine, new String[] {"s1", "nosuchstatement"}, new MetricClientOptions());
            assertEquals(1, detail.getStatements().size());
            assertEquals("s1", detail.getStatements().get(0).getStatementName());
            EngineMetricStatementView view = detail.getStatements().get(0).getPartitions().get(0).getDetail().getViews().get(0);
            // Five events fit in a length-10 window, so all five are still retained.
            assertEquals(5L, (long) view.getEventCount());
            // each event adds its symbol's 1000 characters, held inside the String beyond its shallow size
            assertTrue(view.getBytes() > bytesEmpty + 5 * 1000);
        } finally {
            engine.destroy();
        }
    }

    @Test
    public void testPatternEventCountPerPattern() {
        // A visitor driven by synthetic nodes, with no engine needed.
        MetricVisitorPattern visitor = new MetricVisitorPattern(new MemoryMeterWrapper(false, false), new MetricClientOptions());
        visitor.visitAnd(null, null, (Object) new Object[] {new EventBean[2]});
        // Events are counted from the EventBean array inside the object array, so an array of two
        // gives 2 even though its slots are null.
        assertEquals(2L, (long) visitor.getEventCountTotal());
        // reset clears the total, so the next pattern reports 1 and not 1 + 2 = 3.
        visitor.reset();
        visitor.visitAnd(null, null, (Object) new Object[] {new EventBean[1]});
        assertEquals(1L, (long) visitor.getEventCountTotal());
    }
}
