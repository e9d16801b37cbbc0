/*
 * Parses scenario sequences, where lines set or advance the engine clock and send events, and
 * plays them against a fresh engine. Results come back nested by observed time, statement, insert
 * or remove, and event. Other tests check how parse errors report line and text, and how
 * InstructionCompiler turns relative time steps into absolute milliseconds and literals into Java
 * values. Each engine is destroyed in finally.
 */
package com.espertech.esper.eeutil.scenario;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiledAdvanceTime;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiledSendEvent;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompiler;
import com.espertech.esper.eeutil.scenario.parser.InstructionCompilerFactory;
import com.espertech.esper.eeutil.scenario.parser.SequenceItem;
import com.espertech.esper.eeutil.scenario.parser.SequenceParseException;
import com.espertech.esper.eeutil.scenario.parser.SequenceParserWalker;
import com.espertech.esper.eeutil.scenario.play.PlayScenarioService;
import com.espertech.esper.eeutil.scenario.play.ScenarioObservedDate;
import com.espertech.esper.eeutil.scenario.play.ScenarioRunRequest;
import com.espertech.esper.eeutil.scenario.play.ScenarioRunResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class PlayScenarioServiceTest {

    /**
     * Map event type "Type" with a String name and an Integer value, kept in declaration order by
     * LinkedHashMap.
     */
    private static Configuration configuration() {
        Map<String, Object> type = new LinkedHashMap<String, Object>();
        type.put("name", String.class);
        type.put("value", Integer.class);
        Configuration configuration = new Configuration();
        configuration.addEventType("Type", type);
        return configuration;
    }

    @Test
    public void testParseAndPlay() throws Exception {
        // Sets the clock, sends two events (one quoted with single quotes, one with double),
        // advances five seconds, then sends a third.
        String sequence = "t='2024-01-01 10:00:00.000'\n"
                + "Type={name='a', value=1}\n"
                + "Type={name=\"b\", value=2}\n"
                + "t=t+5 sec\n"
                + "Type={name='c', value=3}";
        // The request's start time is earlier than the first t line, so the clock moves forward
        // before the first event is sent.
        ScenarioRunRequest request = new ScenarioRunRequest("2024-01-01 09:00:00.000", "select * from Type", sequence);
        ScenarioRunResult result = PlayScenarioService.playFreshEngine(request, null, null, configuration());

        List<ScenarioObservedDate> dates = result.getLevel1s();
        // Three observed dates, one per event: the first two at the set time and the third five
        // seconds later.
        assertEquals(3, dates.size());
        assertEquals("2024-01-01 10:00:00.000", dates.get(0).getDate());
        assertEquals("2024-01-01 10:00:05.000", dates.get(2).getDate());
        // The statement in the request has no name, so the engine's default name "Stmt-1" is
        // reported.
        assertEquals("Stmt-1", dates.get(0).getLevel2s().get(0).getStatementName());
        assertEquals("Insert", dates.get(0).getLevel2s().get(0).getLevel3s().get(0).getInsertedRemoved());
        String first = dates.get(0).getLevel2s().get(0).getLevel3s().get(0).getLevel4s().get(0).getEvent();
        String last = dates.get(2).getLevel2s().get(0).getLevel3s().get(0).getLevel4s().get(0).getEvent();
        assertTrue(first, first.contains("a") && first.contains("1"));
        assertTrue(last, last.contains("c") && last.contains("3"));
    }

    @Test
    public void testParseError() {
        try {
            SequenceParserWalker.parse("t='2024-01-01 10:00:00.000'\nType={name='a' value=1}");
            fail();
        } catch (SequenceParseException ex) {
            assertEquals(2, ex.getLineNumber());
            assertTrue(ex.getMessage(), ex.getMessage().startsWith("Invalid instruction at line 2: Unexpected 'value'"));
            assertTrue(ex.getMessage(), ex.getMessage().endsWith("[Type={name='a' value=1}]"));
        }
    }

    @Test
    public void testTimeArithmeticAndConstants() throws Exception {
        EPServiceProvider engine = EPServiceProviderManager.getProvider("PlayScenarioServiceTest", configuration());
        try {
            InstructionCompiler compiler = InstructionCompilerFactory.getParser(engine);
            List<SequenceItem> items = SequenceParserWalker.parse(
                    "t=t+1500; t=t+1 min 30 sec; T += 250; t+=2 hours; Type={name=expr('t / 1000'), value=-7, m={'k': [1, 2.5, true, null]}}");
            // Start at 1000 ms: +1500 gives 2500, +1 min 30 sec (90000) gives 92500, +250 gives
            // 92750, +2 hours (7200000) gives 7292750.
            long now = 1000;
            long[] expected = {2500, 92500, 92750, 7292750};
            for (int i = 0; i < 4; i++) {
                // compile takes the current time and returns the absolute new time, which feeds
                // the next step.
                now = ((InstructionCompiledAdvanceTime) compiler.compile(items.get(i), now)).getTime();
                assertEquals(expected[i], now);
            }
            InstructionCompiledSendEvent send = (InstructionCompiledSendEvent) compiler.compile(items.get(4), now);
            assertEquals("Type", send.getTypeName());
            // expr evaluates with t = 7292750, so t / 1000 comes out as 7292 when read as a long.
            assertEquals(7292L, ((Number) send.getProperties().get("name")).longValue());
            // The negative literal comes back as Integer -7.
            assertEquals(-7, send.getProperties().get("value"));
            // The list literal becomes an Object[] holding an Integer, a Double, a Boolean and
            // null, nested inside a map.
            assertArrayEquals(new Object[] {1, 2.5d, true, null}, (Object[]) ((Map) send.getProperties().get("m")).get("k"));
        } finally {
            engine.destroy();
        }
    }
}
