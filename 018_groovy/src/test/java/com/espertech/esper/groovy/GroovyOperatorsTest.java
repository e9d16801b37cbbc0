/*
 * Runs Groovy script operators inside an Esper dataflow and checks both the data path and the
 * error path. A source script emits rows, and a sink script loaded from a file in a temporary
 * folder copies each row's id into the static ROWS list, which the test then compares. The failing
 * cases check the instantiation exceptions and the messages logged under the GroovyUtil logger.
 * setUp gives each test a fresh engine and log handler, and tearDown undoes both along with the
 * base directory system property.
 */
package com.espertech.esper.groovy;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.dataflow.EPDataFlowInstance;
import com.espertech.esper.client.dataflow.EPDataFlowInstantiationException;
import com.espertech.esper.client.dataflow.EPDataFlowState;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class GroovyOperatorsTest {
    /**
     * Static because the sink script reaches it by its fully qualified class name; a concurrent
     * list because the dataflow fills it on its own threads while the test thread reads it.
     */
    public static final List<Object> ROWS = new CopyOnWriteArrayList<Object>();

    /**
     * The next method submits three events whose text is the operator's prefix parameter followed
     * by 1, 2 and 3, then a final marker signal that lets the flow complete.
     */
    private static final String SOURCE = "import com.espertech.esper.groovy.SupportEvent; " +
            "import com.espertech.esper.client.dataflow.EPDataFlowSignalFinalMarker; " +
            "import com.espertech.esper.dataflow.interfaces.EPDataFlowEmitter; " +
            "def next(EPDataFlowEmitter emitter) { (1..3).each { emitter.submit(new SupportEvent(prefix + it)) }; " +
            "emitter.submitSignal(new EPDataFlowSignalFinalMarker() {}) }";
    private static final String SINK = "def onInput(Object row) { com.espertech.esper.groovy.GroovyOperatorsTest.ROWS.add(row.id) }";

    private final List<String> logged = new CopyOnWriteArrayList<String>();
    /**
     * Catches messages logged under GroovyUtil's logger name, so the error test can count them.
     */
    private final Logger logger = Logger.getLogger(GroovyUtil.class.getName());
    private final Handler handler = new Handler() {
        public void publish(LogRecord record) { logged.add(record.getMessage()); }
        public void flush() { }
        public void close() { }
    };
    private EPServiceProvider engine;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        ROWS.clear();
        logger.addHandler(handler);
        Configuration configuration = new Configuration();
        // Imports the operators' package so the EPL can name GroovySource and GroovySink without
        // qualification.
        configuration.addImport(GroovySource.class.getPackage().getName() + ".*");
        engine = EPServiceProviderManager.getProvider(getClass().getName(), configuration);
    }

    @After
    public void tearDown() {
        System.clearProperty("esperee.base");
        logger.removeHandler(handler);
        engine.destroy();
    }

    @Test
    public void testSourceScriptRowsReachSinkScript() throws Exception {
        File base = folder.getRoot();
        Files.write(new File(base, "sink.groovy").toPath(), SINK.getBytes(StandardCharsets.UTF_8));
        // The sink's file parameter uses the ESPEREE_BASE placeholder, which the test expects to
        // resolve to the folder named by this property.
        System.setProperty("esperee.base", base.getAbsolutePath());
        engine.getEPAdministrator().createEPL("create dataflow Rows " +
                "GroovySource -> rows { prefix: 'row', script: '" + SOURCE + "' } " +
                "GroovySink(rows) { file: '${ESPEREE_BASE}/sink.groovy' }");
        EPDataFlowInstance instance = engine.getEPRuntime().getDataFlowRuntime().instantiate("Rows");
        instance.start();
        // Polls at most 100 times with 50 ms pauses, about five seconds, for the final marker to
        // complete the flow.
        for (int i = 0; i < 100 && instance.getState() != EPDataFlowState.COMPLETE; i++) {
            Thread.sleep(50);
        }
        assertEquals(EPDataFlowState.COMPLETE, instance.getState());
        assertEquals("[row1, row2, row3]", ROWS.toString());
    }

    @Test
    public void testScriptErrorsAreReported() throws Exception {
        // The source script has an unclosed brace, so instantiation must fail at parsing and log
        // exactly one message.
        engine.getEPAdministrator().createEPL("create dataflow Broken GroovySource -> rows { script: 'def next(x) {' } GroovySink(rows) { script: '" + SINK + "' }");
        try {
            engine.getEPRuntime().getDataFlowRuntime().instantiate("Broken");
            fail();
        } catch (EPDataFlowInstantiationException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains("Failed to parse script"));
        }
        assertTrue(logged.toString(), logged.size() == 1 && logged.get(0).startsWith("Failed to parse script"));

        engine.getEPAdministrator().createEPL("create dataflow NoScript GroovySink(rows) {}");
        try {
            engine.getEPRuntime().getDataFlowRuntime().instantiate("NoScript");
            fail();
        } catch (EPDataFlowInstantiationException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains("requires either the 'file' or the 'script' parameter"));
        }
    }
}
