/*
 * Records instrumentation output from a live engine into a file, then reads it back through
 * DebugFileHelper. setUp registers two map event types A and B with one select statement each, SA
 * and SB. Each test installs a DebugInstrumentationProvider in the static
 * InstrumentationHelper.instrumentation field, so tearDown must put back the default before the
 * next test runs. The file starts with the FORMAT_KRYO_RAW byte and a Kryo-written
 * DebugFileHeaderRaw, and instrumentation output follows. Ending the session is what gives
 * readConvert its trailer; a stream closed without it fails to convert and the raw bytes stay on
 * disk.
 */
package com.espertech.esper.eeutil.debug;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPException;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.eeutil.client.debug.DebugClient;
import com.espertech.esper.eeutil.client.debug.DebugClientFileSession;
import com.espertech.esper.eeutil.client.debug.DebugClientOptions;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetail;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailAction;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailStmt;
import com.espertech.esper.eeutil.domain.debug.common.DebugEntryPointDetail;
import com.espertech.esper.eeutil.domain.debug.common.DebugEntryPointNode;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantEventQ;
import com.esotericsoftware.kryo.io.Output;
import com.espertech.esper.metrics.instrumentation.InstrumentationHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class DebugFileHelperTest {

    /**
     * Each test gets a fresh folder that JUnit deletes afterwards, so trace files never carry
     * over.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EPServiceProvider engine;

    @Before
    public void setUp() {
        Configuration configuration = new Configuration();
        configuration.addEventType("A", Collections.<String, Object>singletonMap("id", String.class));
        configuration.addEventType("B", Collections.<String, Object>singletonMap("id", String.class));
        // The provider URI is fixed, which is why tearDown destroys the engine before the next
        // setUp asks for the same URI.
        engine = EPServiceProviderManager.getProvider("DebugFileHelperTest", configuration);
        engine.getEPAdministrator().createEPL("select * from A", "SA");
        engine.getEPAdministrator().createEPL("select * from B", "SB");
    }

    @After
    public void tearDown() {
        // The field is static, so leaving a provider that holds a test's stream would send later
        // tests' instrumentation into that stream.
        InstrumentationHelper.instrumentation = InstrumentationHelper.DEFAULT_INSTRUMENTATION;
        engine.destroy();
    }

    @Test
    public void testRecordReadAndPositionLookup() throws IOException {
        File file = folder.newFile("trace.ser");
        DebugClientFileSession session = startBehindLicenceCheck(file);
        sendEvents();
        session.endSession();

        // Three events sent to two statements give 2 statements, 3 actions (one per event) and 3
        // outputs, since each event matches exactly one select.
        DebugDetail detail = DebugFileHelper.readConvert(file, null);
        assertEquals(2, detail.getStatements().size());
        assertEquals(3, detail.getActions().size());
        String[] expected = {"SA", "SB", "SA"};
        for (int i = 0; i < 3; i++) {
            DebugDetailAction action = detail.getActions().get(i);
            // Dropping the first character of the statement name gives the type it selects from,
            // for example "SA" becomes "A".
            assertEquals(expected[i].substring(1), action.getEvent().getEventTypeName());
            assertEquals(expected[i], action.getSteps().get(0).getEntries().get(0).getEventCP().getStatementName());
        }
        assertEquals(3, detail.getOutputs().size());

        // The second action is the B event; the position id of its first entry lets
        // readByPositionId load just that entry, whose root is an EVENTCP node with children.
        String positionId = detail.getActions().get(1).getSteps().get(0).getEntries().get(0).getPositionId();
        DebugEntryPointDetail entry = DebugFileHelper.readByPositionId(file, positionId, null);
        DebugEntryPointNode root = entry.getRoot();
        assertEquals(DebugEventQAEnum.EVENTCP, root.getQtype());
        assertNotNull(root.getA());
        assertTrue(root.getChildren().size() > 0);
        assertEquals(DebugRenderHelper.getRender(), entry.getRenders());

        // An action's own position id resolves to a root whose question node is the stimulating
        // event, not a statement entry.
        DebugEntryPointDetail action = DebugFileHelper.readByPositionId(file, detail.getActions().get(0).getPositionId(), null);
        assertTrue(action.getRoot().getQ() instanceof DebugEventStimulantEventQ);
    }

    @Test
    public void testMissingTrailer() throws IOException {
        File file = folder.newFile("notrailer.ser");
        FileOutputStream stream = openBehindLicenceCheck(file);
        sendEvents();
        // Put back before the close, so the provider holding the closed stream is no longer the
        // active one; the file therefore ends without a trailer.
        InstrumentationHelper.instrumentation = InstrumentationHelper.DEFAULT_INSTRUMENTATION;
        stream.close();
        try {
            DebugFileHelper.readConvert(file, null);
            fail();
        } catch (RuntimeException ex) {
            assertEquals("Failed to find trailer", ex.getMessage());
        }
        // the failed conversion leaves the raw file in place
        assertEquals(DebugFileHelper.FORMAT_KRYO_RAW, Files.readAllBytes(file.toPath())[0]);
    }

    @Test
    public void testStartSessionRefusesWithoutLicence() throws IOException {
        File file = folder.newFile("refused.ser");
        try {
            // Goes through the public entry point without a licence, which must throw and leave
            // the default instrumentation installed.
            DebugClient.startSession(engine, file);
            fail();
        } catch (EPException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains("License Not Found"));
        }
        assertTrue(InstrumentationHelper.instrumentation == InstrumentationHelper.DEFAULT_INSTRUMENTATION);
    }

    /**
     * Events are sent in the order A, B, A, which the expected array {"SA", "SB", "SA"} mirrors.
     */
    private void sendEvents() {
        engine.getEPRuntime().sendEvent(Collections.singletonMap("id", "a1"), "A");
        engine.getEPRuntime().sendEvent(Collections.singletonMap("id", "b1"), "B");
        engine.getEPRuntime().sendEvent(Collections.singletonMap("id", "a2"), "A");
    }

    // What DebugClient.startSession does once its licence check has passed.
    private DebugClientFileSession startBehindLicenceCheck(File file) throws IOException {
        FileOutputStream stream = openBehindLicenceCheck(file);
        List<DebugDetailStmt> stmts = new ArrayList<>();
        // One DebugDetailStmt per engine statement, which is why readConvert reports two
        // statements.
        for (String name : engine.getEPAdministrator().getStatementNames()) {
            EPStatementSPI stmt = (EPStatementSPI) engine.getEPAdministrator().getStatement(name);
            stmts.add(new DebugDetailStmt(stmt.getStatementId(), stmt.getName(), stmt.getText(), -1));
        }
        return new DebugClientFileSession(stream, stmts);
    }

    /**
     * Writes the format byte and the Kryo header, then installs the provider that writes the rest
     * to the same stream.
     */
    private FileOutputStream openBehindLicenceCheck(File file) throws IOException {
        // The append flag is false, so the empty file from newFile is written from its start.
        FileOutputStream stream = new FileOutputStream(file, false);
        stream.write(DebugFileHelper.FORMAT_KRYO_RAW);
        Output output = new Output(stream);
        DebugKryoFactory.make().writeClassAndObject(output, new DebugFileHeaderRaw());
        // Kryo's Output buffers its writes; flushing puts the header bytes into the file before
        // the provider starts writing directly to the stream.
        output.flush();
        InstrumentationHelper.instrumentation = new DebugInstrumentationProvider(stream, engine.getURI(), new DebugClientOptions());
        return stream;
    }
}
