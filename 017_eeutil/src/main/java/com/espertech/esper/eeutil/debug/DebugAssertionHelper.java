/*
 * Checks that a serialized debug trace file is consistent. It reads the whole file into a
 * DebugDetail, then walks every action, step and entry, re-reads each one by its position id and
 * validates that payload. Each entry must also point, through whichever of its three checkpoint
 * kinds is set, at exactly one statement of the DebugDetail. Any failure surfaces as a
 * RuntimeException, and on success only a count is logged.
 */
package com.espertech.esper.eeutil.debug;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetail;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailAction;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailActionStep;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailActionStepEntry;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailStmt;
import com.espertech.esper.eeutil.domain.debug.common.DebugEntryPointDetail;

import java.io.File;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DebugAssertionHelper {
    private static final Log log = LogFactory.getLog(DebugAssertionHelper.class);
    /**
     * Throws instead of returning a result. The logged count covers actions, steps and entries
     * together, so one action with two steps of three entries each logs 1 + 2 + 6 = 9.
     */
    public static void assertTraceFile(File file) {

        log.info("Asserting file " + file);
        DebugDetail rendered;
        try {
            rendered = DebugFileHelper.readConvert(file, null);
        }
        catch (IOException ex) {
            throw new RuntimeException("Failed to read file: " + ex.getMessage(), ex);
        }
        HandlerUtil.handleSuccessJSonPayload(rendered);

        int count = 0;
        for (DebugDetailAction action: rendered.getActions()) {

            assertFilePosition(file, action.getPositionId());
            count++;

            for (DebugDetailActionStep step : action.getSteps()) {

                assertFilePosition(file, step.getPositionId());
                count++;

                for (DebugDetailActionStepEntry entry : step.getEntries()) {

                    assertFilePosition(file, entry.getPositionId());
                    count++;

                    // Checkpoints are tested in this order and only the first non-null one is
                    // checked; an entry with none of the three is rejected.
                    if (entry.getNamedWindowCP() != null) {
                        findStatement(rendered, entry.getNamedWindowCP().getStatementId());
                    }
                    else if (entry.getTimeCP() != null) {
                        findStatement(rendered, entry.getTimeCP().getStatementId());
                    }
                    else if (entry.getEventCP() != null) {
                        findStatement(rendered, entry.getEventCP().getStatementId());
                    }
                    else {
                        throw new RuntimeException("Failed to find entry type");
                    }
                }
            }
        }
        log.info("Asserted " + count + " position in file " + file);
    }

    /**
     * Scans every statement rather than stopping at the first match, so duplicates are caught: for
     * ids [4, 7, 7], looking up 7 throws on the second hit, and looking up 9 throws as not found.
     */
    private static void findStatement(DebugDetail rendered, int statementId) {
        boolean found = false;
        for (DebugDetailStmt stmt : rendered.getStatements()) {
            if (stmt.getStatementId() == statementId) {
                if (found) {
                    throw new RuntimeException("Found the same statement id twice");
                }
                found = true;
            }
        }
        if (!found) {
            throw new RuntimeException("Failed to find statement id '" + statementId + "'");
        }
    }

    private static void assertFilePosition(File serFile, String positionId) {
        DebugEntryPointDetail detail;
        try {
            log.debug("Asserting position " + positionId);
            detail = DebugFileHelper.readByPositionId(serFile, positionId, null);
        } catch (IOException e) {
            throw new RuntimeException("Failed to read position id '" + positionId + "'");
        }

        try {
            // Any RuntimeException from validating the payload is rewrapped so its message names
            // the failing position id.
            HandlerUtil.handleSuccessJSonPayload(detail);
        }
        catch (RuntimeException ex) {
            throw new RuntimeException("Failed at position " + positionId + ": " + ex.getMessage(), ex);
        }
    }
}
