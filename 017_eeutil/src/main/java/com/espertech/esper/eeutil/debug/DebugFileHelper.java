/*
 * Reads trace files of Kryo-serialized question (Q) and answer (A) records and answers queries
 * over them. The first read of a raw file, whose first byte is FORMAT_KRYO_RAW, rewrites the file
 * in place. The records are copied, each statement CP question is numbered with a cpObjectId, and
 * a DebugDetail index is appended. That index holds statements, input events, input times, output
 * events and a tree of actions, steps and CP entries, each with the byte offset of its record. An
 * 8-byte pointer to the index closes the file. Later reads load the index through that pointer and
 * use a stored offset to re-read one thread's records into a DebugEntryPointNode tree. Position
 * ids such as "3-1-2" link index entries to tree nodes.
 */
package com.espertech.esper.eeutil.debug;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetail;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailAction;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailActionStep;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailActionStepEntry;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailStmt;
import com.espertech.esper.eeutil.domain.debug.common.DebugEntryPointDetail;
import com.espertech.esper.eeutil.domain.debug.common.DebugEntryPointNode;
import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.common.DebugInputEvent;
import com.espertech.esper.eeutil.domain.debug.common.DebugInputTime;
import com.espertech.esper.eeutil.domain.debug.common.DebugOutputEvent;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventEventQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventNamedWindowDispatchQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStatementResultExecQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantEventQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantMgmtQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventStimulantTimeQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeCPQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventTimeQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventUpdateIStreamApplyQ;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

// Can read from a file in two formats:
// RAW - plain dump of Q&A data
// RICHFORM - converts RAW format to a detail object with an index trailer and supports navigating to positions in the file

public class DebugFileHelper {

    private static final Log log = LogFactory.getLog(DebugFileHelper.class);

    /**
     * Values of the first byte of a trace file. Only FORMAT_KRYO_RAW triggers conversion;
     * readDebugDetail treats any other first byte as the converted layout, with an indexed trailer
     * and a trailing 8-byte offset.
     */
    public static final byte FORMAT_KRYO_RAW = 1;
    public static final byte FORMAT_KRYO_SUMMARIZED = 2;

    // Read and convert Kryo File into a database including EPL and statement line numbers and position-into-file
    // Use when reading a file to query content.
    public static DebugDetail readConvert(File file, DebugReadFileOptions options) throws IOException {
        // A null options object is replaced by defaults.
        if (options == null) {
            options = new DebugReadFileOptions();
        }
        // isRetainEmptyTimeCallbacks only matters while the file is still raw; once converted, the
        // stored detail is returned unchanged whatever the options say.
        return internalReadConvert(file, options.isRetainEmptyTimeCallbacks());
    }

    // Read and convert Kryo File, then read the entry point at the given position id
    public static DebugEntryPointDetail readByPositionId(File file, String positionid, DebugReadFileOptions options) throws IOException {
        if (options == null) {
            options = new DebugReadFileOptions();
        }
        try {
            DebugDetail debugDetail = internalReadConvert(file, options.isRetainEmptyTimeCallbacks());

            // find the position id
            FindPositionResult position = findPosition(debugDetail.getActions(), positionid);
            if (position == null) {
                throw new RuntimeException("Failed to find position '" + positionid + "'");
            }

            // map of statement-CP object id to position id
            Map<Long, String> cpObjectIdToPositionIds = new HashMap<Long, String>();

            // The kind of position decides the read. A CP entry is read with its inner context
            // expanded and stops at the first A of the CP's type. A step or action keeps nested
            // statement CPs collapsed and stops at the first A of its own type.
            DebugEntryPointDetail detail;
            if (position.getOptionalEntry() != null) {
                detail = readFile(file, position.getOptionalEntry().getInternalFilePosition(), position.getOptionalEntry().getType(), false);
                // Only this entry's id is needed, because the tree root here is the CP node itself
                // and recursiveAssignPositionIds does not descend below CP nodes.
                cpObjectIdToPositionIds.put(getCPObjectId(position.getOptionalEntry()), position.getOptionalEntry().getPositionId());
            } else if (position.getOptionalStep() != null) {
                detail = readFile(file, position.getOptionalStep().getInternalFilePosition(), position.getOptionalStep().getType(), true);
                // Maps every CP entry of the step; these appear as collapsed CP nodes under the
                // step node.
                getStatementCPPositionIdsStep(position.getOptionalStep(), cpObjectIdToPositionIds);
            } else {
                // Collects the CP entries of all steps of the action, so every collapsed CP node
                // in the action view can carry its position id.
                getStatementCPPositionIdsAction(position.getAction(), cpObjectIdToPositionIds);
                detail = readFile(file, position.getAction().getInternalFilePosition(), position.getAction().getType(), true);
            }

            // Labels each reachable CP node with the position id looked up through its cpObjectId;
            // nodes whose id is not in the map get null.
            recursiveAssignPositionIds(detail.getRoot(), cpObjectIdToPositionIds);

            return detail;
        }
        catch (KryoException ex) {
            // Only Kryo failures are turned into IOException here; the RuntimeException for an
            // unknown position id propagates unchanged.
            log.error("Exception reading trace file by position: " + ex.getMessage(), ex);
            throw new IOException(ex.getMessage(), ex);
        }
    }

    /**
     * Uses agent instance id -1 and default options, so only CP entries recorded with agent
     * instance id -1 can match.
     */
    public static DebugEntryPointDetail readFirstEntrypointStatementDefaultCP(File file, String inputEventId, String statementName) throws IOException {
        return readFirstEntrypointStatementCP(file, inputEventId, statementName, -1, null);
    }

    // Read and convert Kryo File, then read the first statement entry point for the given input event
    public static DebugEntryPointDetail readFirstEntrypointStatementCP(File file, String inputEventId, String statementName, int agentInstanceId, DebugReadFileOptions options) throws IOException {
        if (options == null) {
            options = new DebugReadFileOptions();
        }
        DebugDetail debugDetail = internalReadConvert(file, options.isRetainEmptyTimeCallbacks());

        // find the first statement-CP of the given input event, statement name and agent instance id
        DebugDetailActionStepEntry cp = findStatementCP(debugDetail.getActions(), statementName, agentInstanceId, inputEventId);
        // No action with this input event id has a CP entry for the statement and agent instance
        // id.
        if (cp == null) {
            throw new RuntimeException("Failed to find '" + inputEventId + "' for statement '" + statementName + "'");
        }

        // The entry's non-null CP picks the A type that ends the read. Passing false keeps the
        // CP's full inner context in the tree.
        DebugEventQAEnum boundaryType;
        if (cp.getEventCP() != null) {
            boundaryType = DebugEventQAEnum.EVENTCP;
        } else if (cp.getTimeCP() != null) {
            boundaryType = DebugEventQAEnum.TIMECP;
        } else if (cp.getNamedWindowCP() != null) {
            boundaryType = DebugEventQAEnum.NAMEDWINDOWCP;
        } else {
            throw new RuntimeException("Failed to find any of event/time/namedwindow boundary type");
        }

        // read and compile entry point
        return readFile(file, cp.getInternalFilePosition(), boundaryType, false);
    }

    /**
     * The second readDebugDetail call relies on convertFile having written FORMAT_KRYO_SUMMARIZED
     * as the first byte; otherwise it would return null again.
     */
    private static DebugDetail internalReadConvert(File file, boolean retainEmptyTimeCallbacks) throws IOException {
        // read back existing detail
        DebugDetail debugDetail = readDebugDetail(file);
        if (debugDetail != null) {
            return debugDetail;
        }

        // convert the basic format to the rich format
        convertFile(file, retainEmptyTimeCallbacks);
        return readDebugDetail(file);
    }

    /**
     * The raw file is renamed to a sibling with the suffix "_scratch" and read from there, while
     * the converted output is written under the original name.
     */
    private static void convertFile(File file, boolean retainEmptyTimeCallbacks) throws IOException {
        File fileRenamed = new File(file.getParent(), file.getName() + "_scratch");
        // Removes any leftover scratch file so the rename has a free target.
        fileRenamed.delete();

        boolean renamed = file.renameTo(fileRenamed);
        if (!renamed) {
            throw new IOException("Failed to rename file to '" + file.getName() + "_scratch" + "'");
        }

        // open as input
        FileInputStream inputStream = new FileInputStream(fileRenamed);

        // open as output and write header
        FileOutputStream outputStream = null;
        Output outputKryo = null;
        boolean converted = false;
        try {
            // The marker byte is consumed before Kryo wraps the stream, so Kryo starts at the
            // first record. A file whose first byte is not FORMAT_KRYO_RAW aborts here and is
            // restored by the finally block.
            int fileType = inputStream.read();
            if (fileType != FORMAT_KRYO_RAW) {
                throw new RuntimeException("Unexpected file marker");
            }

            Input inputKryo = new Input(inputStream);
            Kryo kryo = DebugKryoFactory.make();

            outputStream = new FileOutputStream(file);
            outputKryo = new Output(outputStream);

            // Written straight to the stream before any Kryo output, so it sits at offset 0 and
            // every recorded position already counts it.
            outputStream.write(FORMAT_KRYO_SUMMARIZED);

            copyFileAddRichTrailer(kryo, inputKryo, outputStream, outputKryo, retainEmptyTimeCallbacks);
            // Set only after the index and its offset are fully written, so any exception before
            // this point restores the raw file.
            converted = true;
        }
        finally {
            inputStream.close();
            if (outputKryo != null) {
                // Flushes Kryo's buffer before the underlying stream closes, so no buffered bytes
                // are lost.
                outputKryo.flush();
                outputKryo.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }

            // The scratch copy is deleted after a successful conversion; otherwise the partial
            // output is removed and the raw file is moved back.
            if (converted) {
                fileRenamed.delete();
            } else {
                file.delete();
                fileRenamed.renameTo(file);
            }
        }
    }

    /**
     * Copies every record from the raw input to the output while recording the start offset of
     * selected questions. It then enriches the raw trailer, assigns input event ids and builds the
     * DebugDetail index. The method appends that index as a DebugFileTrailerIndexed record,
     * followed by its offset as an 8-byte long.
     */
    private static void copyFileAddRichTrailer(Kryo kryo, Input inputKryo, FileOutputStream outputStream, Output outputKryo, boolean retainEmptyTimeCallbacks) throws IOException {
        List<QPositioned> qpositions = new ArrayList<QPositioned>();
        List<DebugEventStimulantMgmtQ> successfulStartedStmt = new ArrayList<DebugEventStimulantMgmtQ>();  // to find missing statements
        DebugFileTrailerRaw trailer = null;

        // Copy over file and remember positions
        try {
            // Numbers statement CP questions of all three kinds in file order, starting at 1.
            // Example: EVENTCP, TIMECP, EVENTCP get 1, 2, 3. The id is set on the question object
            // before it is written, so the copied file and the index carry the same id.
            long cpObjectId = 0;
            while (true) {
                if (inputKryo.eof()) {
                    break;
                }

                Object record = kryo.readClassAndObject(inputKryo);
                // Taken before this record is written, so it is the record's start offset in the
                // new file. It is accurate only because every write below is flushed; otherwise
                // Kryo's buffer would leave the channel position behind.
                long outputPosition = outputStream.getChannel().position();

                if (record instanceof DebugEventQWrapper) {
                    DebugEventQWrapper qwrap = (DebugEventQWrapper) record;

                    // Only these question types are indexed for navigation. Answers and other
                    // question types are copied but get no position.
                    if ((qwrap.getQtype() == DebugEventQAEnum.STIMULANTEVENT) ||
                            (qwrap.getQtype() == DebugEventQAEnum.EVENT) ||
                            (qwrap.getQtype() == DebugEventQAEnum.EVENTCP) ||
                            (qwrap.getQtype() == DebugEventQAEnum.STIMULANTTIME) ||
                            (qwrap.getQtype() == DebugEventQAEnum.TIME) ||
                            (qwrap.getQtype() == DebugEventQAEnum.TIMECP) ||
                            (qwrap.getQtype() == DebugEventQAEnum.NAMEDWINDOWDISPATCH) ||
                            (qwrap.getQtype() == DebugEventQAEnum.NAMEDWINDOWCP) ||
                            (qwrap.getQtype() == DebugEventQAEnum.STIMULANTMGMTTRYSTART) ||
                            (qwrap.getQtype() == DebugEventQAEnum.STIMULANTMGMTSTOP) ||
                            (qwrap.getQtype() == DebugEventQAEnum.STMTRESULTEXEC) ||
                            (qwrap.getQtype() == DebugEventQAEnum.UPDATEISTREAMAPPLY)) {
                        qpositions.add(new QPositioned(qwrap.getQtype(), qwrap.getQdata(), outputPosition));
                    }

                    // Statements reported as started are remembered so that statements missing
                    // from the raw trailer can be added later.
                    if (qwrap.getQtype() == DebugEventQAEnum.STIMULANTMGMTSTARTED) {
                        successfulStartedStmt.add((DebugEventStimulantMgmtQ) qwrap.getQdata());
                    }
                    if (qwrap.getQtype() == DebugEventQAEnum.EVENTCP) {
                        DebugEventEventCPQ q = (DebugEventEventCPQ) qwrap.getQdata();
                        q.set_cpObjectId(++cpObjectId);
                    }
                    if (qwrap.getQtype() == DebugEventQAEnum.TIMECP) {
                        DebugEventTimeCPQ q = (DebugEventTimeCPQ) qwrap.getQdata();
                        q.set_cpObjectId(++cpObjectId);
                    }
                    if (qwrap.getQtype() == DebugEventQAEnum.NAMEDWINDOWCP) {
                        DebugEventNamedWindowCPQ q = (DebugEventNamedWindowCPQ) qwrap.getQdata();
                        q.set_cpObjectId(++cpObjectId);
                    }
                } else if (record instanceof  DebugFileTrailerRaw) {
                    // The raw trailer is still copied through below; if several appear, the last
                    // one is used.
                    trailer = (DebugFileTrailerRaw) record;
                }
                kryo.writeClassAndObject(outputKryo, record);
                outputKryo.flush();
            }
        }
        catch (KryoException ex) {
            throw new RuntimeException("Failed to read file: " + ex.getMessage(), ex);
        }

        // A raw file without its trailer cannot be indexed, and convertFile then restores it.
        if (trailer == null) {
            throw new RuntimeException("Failed to find trailer");
        }

        // Enrich trailer with additional statements from management events
        for (DebugEventStimulantMgmtQ started : successfulStartedStmt) {
            // Statements started during the trace but absent from the trailer are added with line
            // -1. Their line is only assigned if the trailer has no EPL text and
            // compileEPLAssignLineNumber runs.
            DebugDetailStmt stmt = findStatement(trailer.getStatements(), started.getStatementId());
            if (stmt == null) {
                stmt =  new DebugDetailStmt(started.getStatementId(), started.getStatementName(), started.getEpl(), -1);
                trailer.getStatements().add(stmt);
            }
        }

        // populate input-event-ids
        long inputEventId = -1;
        // Every event, time and management stimulus consumes the next id, counting from 0.
        // Example: STIMULANTEVENT, STIMULANTTIME, STIMULANTMGMTSTOP, STIMULANTEVENT get "0", "1",
        // "2", "3".
        for (QPositioned positioned : qpositions) {
            if (positioned.getQtype() == DebugEventQAEnum.STIMULANTEVENT) {
                inputEventId++;

                // find event and enrich with input event id
                DebugEventStimulantEventQ qe = (DebugEventStimulantEventQ) positioned.getQ();
                // An input event is matched on both identity hash codes and the type name. When
                // the same event is sent again, the existing entry is reused and its id is
                // overwritten with the latest one.
                DebugInputEvent event = findEvent(trailer.getInputEvents(), qe.getEvent().getIdentityEvent(),
                        qe.getEvent().getIdentityUnd(), qe.getEventTypeName());
                if (event == null) {
                    event = new DebugInputEvent(qe.getEvent().getIdentityEvent(), qe.getEventTypeName(), qe.getEvent().getIdentityUnd());
                    trailer.getInputEvents().add(event);
                }
                event.setInputEventId("" + inputEventId);
                positioned.setEventId("" + inputEventId);
            }

            if (positioned.getQtype() == DebugEventQAEnum.STIMULANTTIME) {
                inputEventId++;

                // find time and enrich with input event id
                DebugEventStimulantTimeQ qt = (DebugEventStimulantTimeQ) positioned.getQ();
                // Input times are matched on the timestamp alone, so a repeated time keeps only
                // the latest id.
                DebugInputTime time = findTime(trailer.getInputTime(), qt.getEngineTimeLong());
                if (time == null) {
                    time = new DebugInputTime(qt.getEngineTimeLong(), DateTimeUtil.print(qt.getEngineTimeLong()));
                    trailer.getInputTime().add(time);
                }
                time.setInputEventId("" + inputEventId);
                positioned.setEventId("" + inputEventId);
            }

            // Management stimuli consume an id and later start an action, but they add no input
            // event or input time entry.
            if (positioned.getQtype() == DebugEventQAEnum.STIMULANTMGMTTRYSTART || positioned.getQtype() == DebugEventQAEnum.STIMULANTMGMTSTOP) {
                inputEventId++;
                positioned.setEventId("" + inputEventId);
            }
        }

        // sort input events and input times
        Collections.sort(trailer.getInputEvents(), new Comparator<DebugInputEvent>() {
            // Ids are compared as integers so that "10" sorts after "9". Entries never seen as a
            // stimulus have a null id and sort after all numbered ones.
            public int compare(DebugInputEvent o1, DebugInputEvent o2) {
                return numericCompare(o1.getInputEventId(), o2.getInputEventId());
            }
        });
        // Input times are ordered the same way as input events, by numeric id with nulls last.
        Collections.sort(trailer.getInputTime(), new Comparator<DebugInputTime>() {
            public int compare(DebugInputTime o1, DebugInputTime o2) {
                return numericCompare(o1.getInputEventId(), o2.getInputEventId());
            }
        });

        // Must run after the id loop, because actions and their position ids are built from the
        // event ids set there.
        List<DebugDetailAction> actions = compileActions(qpositions, retainEmptyTimeCallbacks);
        String epl = trailer.getEpl();
        // EPL text from the raw trailer is used as it is. Only when it is absent is the text built
        // from the statements, which also assigns each statement's display line.
        if (epl == null) {
            epl = compileEPLAssignLineNumber(trailer.getStatements());
        }
        List<DebugOutputEvent> outputEvents = compileOutputEvents(qpositions);
        DebugDetail debugDetail = new DebugDetail(epl, trailer.getStatements(), trailer.getInputEvents(), trailer.getInputTime() , outputEvents, actions);

        // Offset of the indexed trailer, taken after the last flush, so it is exact.
        long detailPosition = outputStream.getChannel().position();
        kryo.writeClassAndObject(outputKryo, new DebugFileTrailerIndexed(debugDetail));
        outputKryo.flush();

        // Written big-endian as the last 8 bytes of the file, where readDebugDetail seeks. Closing
        // the DataOutputStream closes the underlying file stream too.
        DataOutputStream dos = new DataOutputStream(outputStream);
        dos.writeLong(detailPosition);
        dos.close();
    }

    /**
     * Both ids null yields 0; a single null yields 1 or -1 so it sorts last. Example:
     * compare(null, "4") = 1 - 0 = 1. Non-null ids must parse as int; here they come from the
     * decimal counter in copyFileAddRichTrailer.
     */
    private static int numericCompare(String id1, String id2) {
        if ((id1 == null) || (id2 == null)) {
            return (id1 == null ? 1 : 0) - (id2 == null ? 1 : 0); // null ids sort last
        }
        else {
            int i1 = Integer.parseInt(id1);
            int i2 = Integer.parseInt(id2);
            if (i1 < i2) {
                return -1;
            }
            else if (i1 == i2) {
                return 0;
            }
            else {
                return 1;
            }
        }
    }

    private static String compileEPLAssignLineNumber(List<DebugDetailStmt> statements) {
        // each statement gets a line number assigned for display
        Set<String> statementNames = new HashSet<String>();
        // Collects names used by more than one statement; only those statements get an id comment
        // line, since the name alone cannot tell them apart.
        Set<String> statementNameDups = new HashSet<String>();
        for (DebugDetailStmt stmt : statements) {
            if (statementNames.contains(stmt.getStatementName())) {
                statementNameDups.add(stmt.getStatementName());
            }
            else {
                statementNames.add(stmt.getStatementName());
            }
        }

        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        int line = 1;
        for (DebugDetailStmt stmt : statements) {
            // The comment line shifts the statement down by one, so the statement's line is set
            // only after this increment.
            if (statementNameDups.contains(stmt.getStatementName())) {
                pw.print("// Statement id : ");
                pw.print(stmt.getStatementId());
                pw.println();
                line++;
            }
            stmt.setLine(line);
            pw.print(stmt.getEpl());
            pw.print(";");
            pw.println();
            // line++ accounts for the blank line printed next, and countLines covers the
            // statement's own lines. Together they advance by the n lines of the EPL plus one
            // blank line.
            line++;
            pw.println();
            line += countLines(stmt.getEpl());
        }
        pw.flush();
        pw.close();
        writer.flush();

        return writer.toString();
    }

    /**
     * Returns the first statement with this id, or null.
     */
    private static DebugDetailStmt findStatement(List<DebugDetailStmt> statements, int statementId) {
        for (DebugDetailStmt stmt : statements) {
            if (stmt.getStatementId() == statementId) {
                return stmt;
            }
        }
        return null;
    }

    /**
     * Attributes each statement result execution to the input event id of the latest event or time
     * stimulus on the same thread. Results on a thread that has had no such stimulus yet are
     * dropped. Management stimuli do not update the map, so a later result on that thread keeps
     * the previous stimulus's id.
     */
    private static List<DebugOutputEvent> compileOutputEvents(List<QPositioned> qpositions) {
        List<DebugOutputEvent> result = new ArrayList<DebugOutputEvent>();
        Map<Long, String> threadCurrentInputEventId = new HashMap<Long, String>();

        for (QPositioned qposition : qpositions) {
            if (qposition.getQtype() == DebugEventQAEnum.STIMULANTEVENT) {
                DebugEventStimulantEventQ q = (DebugEventStimulantEventQ) qposition.getQ();
                threadCurrentInputEventId.put(q.getThreadId(), qposition.getEventId());
            }
            else if (qposition.getQtype() == DebugEventQAEnum.STIMULANTTIME) {
                DebugEventStimulantTimeQ q = (DebugEventStimulantTimeQ) qposition.getQ();
                threadCurrentInputEventId.put(q.getThreadId(), qposition.getEventId());
            }

            if (qposition.getQtype() == DebugEventQAEnum.STMTRESULTEXEC) {
                DebugEventStatementResultExecQ q = (DebugEventStatementResultExecQ) qposition.getQ();
                String inputEventId = threadCurrentInputEventId.get(q.getThreadId());
                if (inputEventId != null) {
                    result.add(new DebugOutputEvent(inputEventId, q.getStatementId(), q.getStatementName(),
                            q.getAgentInstanceId(), q.getInsertStream(), q.getRemoveStream()));
                }
            }
        }

        return result;
    }

    /**
     * Groups positioned questions per thread into a three-level structure. Stimuli start actions
     * whose position id is the input event id, such as "3". Event, time, named window dispatch and
     * update questions add steps such as "3-1" and "3-2". Statement CP questions add entries to
     * the thread's current step, such as "3-1-1". Each list's position suffix is its current size
     * plus one, so ids follow file order per thread.
     */
    private static List<DebugDetailAction> compileActions(List<QPositioned> qpositions, boolean retainEmptyTimeCallbacks) {
        List<DebugDetailAction> actions = new ArrayList<DebugDetailAction>();
        Map<Long, DebugDetailAction> threadCurrentAction = new HashMap<Long, DebugDetailAction>();
        Map<Long, DebugDetailActionStep> threadCurrentActionStep = new HashMap<Long, DebugDetailActionStep>();

        for (QPositioned qposition : qpositions) {
            if (qposition.getQtype() == DebugEventQAEnum.STIMULANTEVENT) {
                DebugEventStimulantEventQ q = (DebugEventStimulantEventQ) qposition.getQ();
                DebugDetailAction action = new DebugDetailAction(qposition.getEventId(), qposition.getQtype(), q,
                        null, null, new ArrayList(), qposition.getEventId(), qposition.getPosition());
                threadCurrentAction.put(q.getThreadId(), action);
                // A new action clears the thread's current step, so CP questions arriving before
                // the action's first step are not attached to the previous action.
                threadCurrentActionStep.remove(q.getThreadId());
                actions.add(action);
            }
            else if (qposition.getQtype() == DebugEventQAEnum.STIMULANTTIME) {
                DebugEventStimulantTimeQ q = (DebugEventStimulantTimeQ) qposition.getQ();
                DebugDetailAction action = new DebugDetailAction(qposition.getEventId(), qposition.getQtype(), null,
                        q, null, new ArrayList(), qposition.getEventId(), qposition.getPosition());
                threadCurrentAction.put(q.getThreadId(), action);
                threadCurrentActionStep.remove(q.getThreadId());
                actions.add(action);
            }
            else if (qposition.getQtype() == DebugEventQAEnum.STIMULANTMGMTTRYSTART || qposition.getQtype() == DebugEventQAEnum.STIMULANTMGMTSTOP) {
                DebugEventStimulantMgmtQ q = (DebugEventStimulantMgmtQ) qposition.getQ();
                DebugDetailAction action = new DebugDetailAction(qposition.getEventId(), qposition.getQtype(), null,
                        null, q, new ArrayList(), qposition.getEventId(), qposition.getPosition());
                threadCurrentAction.put(q.getThreadId(), action);
                threadCurrentActionStep.remove(q.getThreadId());
                actions.add(action);
            }
            else if (qposition.getQtype() == DebugEventQAEnum.EVENT) {
                DebugEventEventQ q = (DebugEventEventQ) qposition.getQ();
                DebugDetailAction action = threadCurrentAction.get(q.getThreadId());
                if (action == null) {
                    // Questions on a thread that has had no stimulus yet are left out of the
                    // index.
                    continue;
                }
                // Example: the third step of action "3" gets "3-3".
                String positionId = action.getPositionId() + "-" + (action.getSteps().size() + 1);
                DebugDetailActionStep step = new DebugDetailActionStep(qposition.getQtype(), q, null, null, null,
                        new ArrayList(), positionId, qposition.getPosition());
                threadCurrentActionStep.put(q.getThreadId(), step);
                action.getSteps().add(step);
            }
            else if (qposition.getQtype() == DebugEventQAEnum.UPDATEISTREAMAPPLY) {
                DebugEventUpdateIStreamApplyQ q = (DebugEventUpdateIStreamApplyQ) qposition.getQ();
                DebugDetailAction action = threadCurrentAction.get(q.getThreadId());
                if (action == null) {
                    continue;
                }
                String positionId = action.getPositionId() + "-" + (action.getSteps().size() + 1);
                DebugDetailActionStep step = new DebugDetailActionStep(qposition.getQtype(), null, null, null, q,
                        new ArrayList(), positionId, qposition.getPosition());
                threadCurrentActionStep.put(q.getThreadId(), step);
                action.getSteps().add(step);
            }
            else if (qposition.getQtype() == DebugEventQAEnum.TIME) {
                DebugEventTimeQ q = (DebugEventTimeQ) qposition.getQ();
                DebugDetailAction action = threadCurrentAction.get(q.getThreadId());
                if (action == null) {
                    continue;
                }
                String positionId = action.getPositionId() + "-" + (action.getSteps().size() + 1);
                DebugDetailActionStep step = new DebugDetailActionStep(qposition.getQtype(), null, q, null, null,
                        new ArrayList(), positionId, qposition.getPosition());
                threadCurrentActionStep.put(q.getThreadId(), step);
                action.getSteps().add(step);
            }
            else if (qposition.getQtype() == DebugEventQAEnum.NAMEDWINDOWDISPATCH) {
                DebugEventNamedWindowDispatchQ q = (DebugEventNamedWindowDispatchQ) qposition.getQ();
                DebugDetailAction action = threadCurrentAction.get(q.getThreadId());
                if (action == null) {
                    continue;
                }
                String positionId = action.getPositionId() + "-" + (action.getSteps().size() + 1);
                DebugDetailActionStep step = new DebugDetailActionStep(qposition.getQtype(), null, null, q, null,
                        new ArrayList(), positionId, qposition.getPosition());
                threadCurrentActionStep.put(q.getThreadId(), step);
                action.getSteps().add(step);
            }
            else if (qposition.getQtype() == DebugEventQAEnum.EVENTCP) {
                DebugEventEventCPQ q = (DebugEventEventCPQ) qposition.getQ();
                DebugDetailActionStep step = threadCurrentActionStep.get(q.getThreadId());
                // An event CP attaches only when the thread's current step has its event set;
                // otherwise it is dropped. Time and named window CPs below follow the same rule
                // for their own kind.
                if ((step == null) || (step.getEvent() == null)) {
                    continue;
                }
                // Example: the second entry of step "3-1" gets "3-1-2".
                String positionId = step.getPositionId() + "-" + (step.getEntries().size() + 1);
                DebugDetailActionStepEntry entry = new DebugDetailActionStepEntry(qposition.getQtype(), q, null,
                        null, positionId, qposition.getPosition());
                step.getEntries().add(entry);
            }
            else if (qposition.getQtype() == DebugEventQAEnum.TIMECP) {
                DebugEventTimeCPQ q = (DebugEventTimeCPQ) qposition.getQ();
                DebugDetailActionStep step = threadCurrentActionStep.get(q.getThreadId());
                if ((step == null) || (step.getTime() == null)) {
                    continue;
                }
                String positionId = step.getPositionId() + "-" + (step.getEntries().size() + 1);
                DebugDetailActionStepEntry entry = new DebugDetailActionStepEntry(qposition.getQtype(), null, q,
                        null, positionId, qposition.getPosition());
                step.getEntries().add(entry);
            }
            else if (qposition.getQtype() == DebugEventQAEnum.NAMEDWINDOWCP) {
                DebugEventNamedWindowCPQ q = (DebugEventNamedWindowCPQ) qposition.getQ();
                DebugDetailActionStep step = threadCurrentActionStep.get(q.getThreadId());
                if ((step == null) || (step.getNamedwindow() == null)) {
                    continue;
                }
                String positionId = step.getPositionId() + "-" + (step.getEntries().size() + 1);
                DebugDetailActionStepEntry entry = new DebugDetailActionStepEntry(qposition.getQtype(), null, null,
                        q, positionId, qposition.getPosition());
                step.getEntries().add(entry);
            }
        }

        // Kept as built when requested; otherwise time stimuli that reached no statement are
        // filtered out.
        if (retainEmptyTimeCallbacks) {
            return actions;
        }

        // remove all actions which only have a time step without statement CP, i.e. remove empty time callbacks
        Iterator<DebugDetailAction> it = actions.iterator();
        while (it.hasNext()) {
            DebugDetailAction action = it.next();
            // Example: a time action whose only step is a time step with zero entries is removed.
            // A time action with two steps, or with a CP entry under its time step, is kept.
            if ((action.getTime() != null) && (action.getSteps().size() == 1) &&
                    (action.getSteps().get(0).getTime() != null) &&
                    (action.getSteps().get(0).getEntries().isEmpty())) {
                it.remove();
            }
        }

        return actions;
    }

    /**
     * Returns the first entry matching both identity hash codes and the event type name; all three
     * must be equal.
     */
    private static DebugInputEvent findEvent(List<DebugInputEvent> events, int eventBeanIdentityHashCode, int underlyingIdentityHashCode, String eventTypeName) {
        for (DebugInputEvent event : events) {
            if (eventBeanIdentityHashCode != event.getIdentityHashCodeEventBean()) {
                continue;
            }
            if (underlyingIdentityHashCode != event.getIdentityHashCodeUnderlying()) {
                continue;
            }
            if (!eventTypeName.equals(event.getEventTypeName())) {
                continue;
            }
            return event;
        }
        return null;
    }


    private static DebugInputEvent findEvent(List<DebugInputEvent> events, String inputEventId) {
        for (DebugInputEvent event : events) {
            if (event.getInputEventId().equals(inputEventId)) {
                return event;
            }
        }
        return null;
    }

    /**
     * Returns the first input time with exactly this timestamp, or null.
     */
    private static DebugInputTime findTime(List<DebugInputTime> times, long searchTime) {
        for (DebugInputTime time : times) {
            if (time.getCurrentTimestamp() == searchTime) {
                return time;
            }
        }
        return null;
    }

    /**
     * Returns the stored DebugDetail of a converted file, or null when the file is empty or still
     * raw; null tells the caller to convert. For an empty file the conversion then fails on the
     * marker check and the file is restored.
     */
    private static DebugDetail readDebugDetail(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        if (raf.length() < 1) {
            raf.close();
            return null;
        }

        // check file format in the header
        try {
            raf.seek(0);
            int fileFormat = raf.read();
            if (fileFormat == FORMAT_KRYO_RAW) {
                raf.close();
                return null;
            }
        }
        catch (IOException ex) {
            raf.close();
            throw ex;
        }

        // read position of detail
        long positionDetail;
        try {
            // The last 8 bytes hold the index offset written by copyFileAddRichTrailer.
            raf.seek(raf.length() - 8);
            positionDetail = raf.readLong();
        } finally {
            raf.close();
        }

        // open stream, read DebugDetail object
        InputStream in = new FileInputStream(file);
        Input input = null;

        try {
            // Positions the stream at the indexed trailer, which is read as a single Kryo object.
            in.skip(positionDetail);

            input = new Input(in);
            Kryo kryo = DebugKryoFactory.make();

            Object trailerObject = kryo.readClassAndObject(input);
            DebugFileTrailerIndexed trailer = (DebugFileTrailerIndexed) trailerObject;
            return trailer.getDebugDetail();
        }
        catch (KryoException ex) {
            throw new RuntimeException("Failed to read file: " + ex.getMessage(), ex);
        }
        finally {
            if (input != null) {
                input.close();
            }
            in.close();
        }
    }

    /**
     * Re-reads records from a stored offset, keeping only the thread of the first record. Reading
     * ends after the first A of terminationType on that thread, or at a trailer. The kept records
     * are then built into a tree. With ignoreStatementCPContexts, every statement CP is collapsed
     * to its Q and closing A.
     */
    private static DebugEntryPointDetail readFile(File file, long filePosition, DebugEventQAEnum terminationType, boolean ignoreStatementCPContexts) throws IOException {
        if (log.isDebugEnabled()) {
            log.debug("Reading position " + filePosition + " of file " + file + " with termination " + terminationType);
        }
        if (filePosition < 0) {
            throw new IllegalArgumentException("Invalid file position");
        }
        FileInputStream in = new FileInputStream(file);
        List<Object> result = new ArrayList<Object>();
        // Set from the first record read; the stored offsets always point at a question record,
        // whose thread defines the view.
        Long threadId = null;

        try {
            in.skip(filePosition);
            Input input = new Input(in);
            Kryo kryo = DebugKryoFactory.make();

            while (true) {
                Object object = kryo.readClassAndObject(input);
                if (threadId == null) {
                    DebugEventQWrapper wrapper = (DebugEventQWrapper) object;
                    threadId = wrapper.getThreadId();
                }
                if (object == null) {
                    throw new RuntimeException("Failed to find termination");
                }
                if (log.isDebugEnabled()) {
                    log.debug("Read object " + object.toString());
                }

                // Trailers end the read and never enter the tree.
                if ((object instanceof DebugFileTrailerRaw) || (object instanceof DebugFileTrailerIndexed)) {
                    break;
                }

                if (object instanceof DebugEventQWrapper) {
                    DebugEventQWrapper q = (DebugEventQWrapper) object;
                    // Records of other threads are skipped, so interleaved processing by other
                    // threads does not appear in the view.
                    if (q.getThreadId() != threadId) {
                        continue;
                    }
                }
                if (object instanceof DebugEventAWrapper) {
                    DebugEventAWrapper a = (DebugEventAWrapper) object;
                    if (a.getThreadId() != threadId) {
                        continue;
                    }
                }

                // Everything recorded between a statement CP Q and its matching CP A of the same
                // thread is skipped. Only the Q and the closing A are kept, so an action or step view shows
                // each CP as a collapsed node.
                if (ignoreStatementCPContexts && isBeginQStatementCP(object)) {
                    result.add(object);
                    DebugEventQAEnum cpType = ((DebugEventQWrapper) object).getQtype();
                    // Counts Q and A records of the same CP type on this thread so that a nested
                    // CP of that type does not end the skip early. Example: Q, Q, A, A takes depth
                    // 1 → 2 → 1 → 0 and stops at the outer A.
                    int depth = 1;
                    do {
                        object = kryo.readClassAndObject(input);
                        if (checkRecordType(object, cpType, true) && ((DebugEventQWrapper) object).getThreadId() == threadId.longValue()) {
                            depth++;
                        }
                        else if (checkRecordType(object, cpType, false) && ((DebugEventAWrapper) object).getThreadId() == threadId.longValue()) {
                            depth--;
                        }
                    }
                    while (depth > 0);
                    result.add(object);
                    continue;
                }

                result.add(object);
                // The terminating A is added before breaking, so the tree's root node also
                // receives its answer.
                if (checkRecordType(object, terminationType, false)) {
                    break;
                }
            }
        }
        finally {
            in.close();
        }

        Object[] array = result.toArray();
        // toTree returns the first top-level node, which is the question at filePosition, or null
        // when nothing was read.
        DebugEntryPointNode root = toTree(array, threadId);
        return new DebugEntryPointDetail(root, DebugRenderHelper.getRender(), DebugRenderShard.SHARDSTYPES);
    }

    /**
     * True only for a Q record of one of the three statement CP types.
     */
    private static boolean isBeginQStatementCP(Object object) {
        return (checkRecordType(object, DebugEventQAEnum.EVENTCP, true)) ||
                (checkRecordType(object, DebugEventQAEnum.TIMECP, true)) ||
                (checkRecordType(object, DebugEventQAEnum.NAMEDWINDOWCP, true));
    }

    /**
     * Searches actions of the given input event id in order and returns the first CP entry for the
     * statement name and agent instance id. An entry that holds none of the three CP kinds aborts
     * the search with an exception.
     */
    private static DebugDetailActionStepEntry findStatementCP(List<DebugDetailAction> actions, String statementName, int agentInstanceId, String eventId) {
        for (DebugDetailAction action : actions) {
            if (!action.getInputEventId().equals(eventId)) {
                continue;
            }
            for (DebugDetailActionStep step : action.getSteps()) {
                for (DebugDetailActionStepEntry entry : step.getEntries()) {
                    if (entry.getEventCP() != null) {
                        if ((entry.getEventCP().getStatementName().equals(statementName)) && (entry.getEventCP().getAgentInstanceId() == agentInstanceId)) {
                            return entry;
                        }
                    }
                    else if (entry.getTimeCP() != null) {
                        if ((entry.getTimeCP().getStatementName().equals(statementName)) && (entry.getTimeCP().getAgentInstanceId() == agentInstanceId)) {
                            return entry;
                        }
                    }
                    else if (entry.getNamedWindowCP() != null) {
                        if ((entry.getNamedWindowCP().getStatementName().equals(statementName)) && (entry.getNamedWindowCP().getAgentInstanceId() == agentInstanceId)) {
                            return entry;
                        }
                    }
                    else {
                        throw new RuntimeException("Failed to find either Event/Time/NamedWindow");
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the tree by pairing records left to right; processed slots are set to null. Example:
     * [Q1, Q2, A2, Q3, A3, A1], with Q2 and Q3 of a type other than Q1's. Q1 becomes root child
     * N1, and Q2 becomes N2 under N1. A2 fills N2 and nulls slots 1 and 2, so Q3 also lands under
     * N1. A3 fills N3, and A1 fills N1.
     */
    private static DebugEntryPointNode toTree(Object[] qaTree, long threadId) {
        DebugEntryPointNode root = new DebugEntryPointNode();

        for (int i = 0; i < qaTree.length; i++) {
            toTreeProcessObject(root, i, qaTree, threadId);
        }

        if ((root.getChildren() == null) || (root.getChildren().isEmpty())) {
            return null;
        }
        return root.getChildren().get(0);
    }

    /**
     * Nulls a slot once it can no longer contribute: a paired A together with its Q, an A or Q
     * with no place in the tree, or a record that is neither. An unpaired Q stays in place, so
     * later records see it as an ancestor.
     */
    private static void toTreeProcessObject(DebugEntryPointNode root, int i, Object[] qaTree, long threadId) {
        Object object = qaTree[i];
        if (object == null) {
            return;	// already processed
        }
        if (object instanceof DebugEventQWrapper) {
            DebugEventQWrapper qwrap = (DebugEventQWrapper) object;
            if (qwrap.getThreadId() != threadId) {
                return;
            }
            // The parent is derived from the unpaired questions to the left of this position.
            DebugEntryPointNode parent = toTreeFindParent(root, i, qaTree);
            if (parent == null) {
                qaTree[i] = null;
                return;
            }
            if (parent.getChildren() == null) {
                parent.setChildren(new ArrayList<DebugEntryPointNode>());
            }
            DebugEntryPointNode child = new DebugEntryPointNode(qwrap.getQdata(), qwrap.getQtype(), null);
            parent.getChildren().add(child);
        }
        else if (object instanceof DebugEventAWrapper) {
            DebugEventAWrapper awrap = (DebugEventAWrapper) object;
            if (awrap.getThreadId() != threadId) {
                return;
            }
            // The matching Q's node is located by walking from the root again, as the Q's own
            // parent chain is still intact until both slots are nulled.
            Pair<DebugEventQWrapper, Integer> matchingQuestionAndIndex = toTreeFindMatchingQ(awrap, i, qaTree);
            if (matchingQuestionAndIndex == null) {
                qaTree[i] = null;
                return;
            }
            DebugEntryPointNode parent = toTreeFindParent(root, matchingQuestionAndIndex.getSecond(), qaTree);
            if (parent == null) {
                qaTree[i] = null;
                return;
            }
            DebugEntryPointNode node = toTreeFindChildForQ(parent, matchingQuestionAndIndex.getFirst());
            if (node == null) {
                qaTree[i] = null;
                return;
            }
            // Nulling both slots removes the finished pair, so later records no longer treat that
            // Q as an ancestor.
            node.setA(awrap.getAdata());
            qaTree[i] = null;
            qaTree[matchingQuestionAndIndex.getSecond()] = null;
        }
        else {
            qaTree[i] = null;   // clear records that are neither Q nor A
        }
    }

    /**
     * Takes the nearest non-null Q to the left with the same type as the answer. Pairing is by
     * type only; the nearest such Q is the innermost open one.
     */
    private static Pair<DebugEventQWrapper, Integer> toTreeFindMatchingQ(DebugEventAWrapper awrap, int i, Object[] qaTree) {
        if (i == 0) {	// A must always have a matching Q to the left
            return null;
        }
        for (int j = i - 1; j >= 0; j--) {
            Object object = qaTree[j];
            if (object == null) {
                continue;
            }
            if (object instanceof DebugEventQWrapper) {
                DebugEventQWrapper qwrap = (DebugEventQWrapper) object;
                if (awrap.getAtype() == qwrap.getQtype()) {
                    return new Pair(qwrap, j);
                }
            }
        }
        return null;
    }

    /**
     * The non-null slots to the left of i are the still-open questions in nesting order, so
     * walking them from the root through matching children yields the node under which position i
     * belongs. A leftover A to the left means nesting is broken, and null is returned.
     */
    private static DebugEntryPointNode toTreeFindParent(DebugEntryPointNode root, int i, Object[] qaTree) {
        if (i == 0) {	// Q with no position to the left are at the root (entry point)
            return root;
        }

        DebugEntryPointNode parent = root;
        for (int j = 0; j < i; j++) {
            Object entry = qaTree[j];
            if (entry == null) {
                continue;
            }
            if (entry instanceof DebugEventAWrapper) {
                return null;	// unpaired A
            }
            // Records that are neither Q nor A were nulled when their own index was processed, so
            // anything left here is a Q.
            DebugEventQWrapper qwrap = (DebugEventQWrapper) entry;
            DebugEntryPointNode foundChild = toTreeFindChildForQ(parent, qwrap);
            if (foundChild == null) {
                return null;	// orphaned Q
            }
            parent = foundChild;
        }
        return parent;
    }

    /**
     * Matches by reference identity of the question data, which holds because nodes are created
     * from the same objects read in this pass.
     */
    private static DebugEntryPointNode toTreeFindChildForQ(DebugEntryPointNode node, DebugEventQWrapper q) {
        if (node.getChildren() == null) {
            return null;
        }
        for (DebugEntryPointNode child : node.getChildren()) {
            if (child.getQ() == q.getQdata()) {
                return child;
            }
        }
        return null;
    }

    /**
     * isq selects whether record is tested as a Q wrapper or an A wrapper; any other record yields
     * false.
     */
    private static boolean checkRecordType(Object record, DebugEventQAEnum type, boolean isq) {
        if (isq && (record instanceof DebugEventQWrapper)) {
            DebugEventQWrapper wrapper = (DebugEventQWrapper) record;
            return wrapper.getQtype() == type;
        }
        else if ((!isq) && (record instanceof DebugEventAWrapper)) {
            DebugEventAWrapper wrapper = (DebugEventAWrapper) record;
            return wrapper.getAtype() == type;
        }
        return false;
    }

    /**
     * Searches depth first in action, step, entry order and returns the first match. Action ids
     * such as "3" can only match actions, since step and entry ids contain "-".
     */
    private static FindPositionResult findPosition(List<DebugDetailAction> actions, String positionid) {
        for (DebugDetailAction action : actions) {
            if (action.getPositionId().equals(positionid)) {
                return new FindPositionResult(action, null, null);
            }
            for (DebugDetailActionStep step : action.getSteps()) {
                if (step.getPositionId().equals(positionid)) {
                    return new FindPositionResult(action, step, null);
                }
                for (DebugDetailActionStepEntry entry : step.getEntries()) {
                    if (entry.getPositionId().equals(positionid)) {
                        return new FindPositionResult(action, step, entry);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds the cpObjectId to position id mapping of every CP entry in every step of the action.
     */
    private static void getStatementCPPositionIdsAction(DebugDetailAction action, Map<Long, String> filePointers) {
        for(DebugDetailActionStep step : action.getSteps()) {
            getStatementCPPositionIdsStep(step, filePointers);
        }
    }

    /**
     * Counts lines with "\r\n", "\r" and "\n" each ending one line. Example: "a\r\nb" gives 2,
     * "a\n" gives 2, and null or "" gives 0.
     */
    private static int countLines(String str){
        if(str == null || str.length() == 0) {
            return 0;
        }
        int lines = 1;
        int len = str.length();
        for( int pos = 0; pos < len; pos++) {
            char c = str.charAt(pos);
            if( c == '\r' ) {
                lines++;
                if (pos+1 < len && str.charAt(pos+1) == '\n') {
                    pos++;
                }
            } else if( c == '\n' ) {
                lines++;
            }
        }
        return lines;
    }

    /**
     * Maps each CP entry's cpObjectId to its position id. Entries with none of the three CP kinds
     * are skipped.
     */
    private static void getStatementCPPositionIdsStep(DebugDetailActionStep step, Map<Long, String> filePointers) {
        for(DebugDetailActionStepEntry entry : step.getEntries()) {
            if (entry.getEventCP() != null) {
                filePointers.put(entry.getEventCP().get_cpObjectId(), entry.getPositionId());
            }
            else if (entry.getTimeCP() != null) {
                filePointers.put(entry.getTimeCP().get_cpObjectId(), entry.getPositionId());
            }
            else if (entry.getNamedWindowCP() != null) {
                filePointers.put(entry.getNamedWindowCP().get_cpObjectId(), entry.getPositionId());
            }
        }
    }

    /**
     * Returns the cpObjectId of whichever CP the entry holds, checked in event, time, named window
     * order.
     */
    private static long getCPObjectId(DebugDetailActionStepEntry optionalEntry) {
        if (optionalEntry.getEventCP() != null) {
            return optionalEntry.getEventCP().get_cpObjectId();
        }
        else if (optionalEntry.getTimeCP() != null) {
            return optionalEntry.getTimeCP().get_cpObjectId();
        }
        else if (optionalEntry.getNamedWindowCP() != null) {
            return optionalEntry.getNamedWindowCP().get_cpObjectId();
        }
        throw new RuntimeException("Unrecognized node " + optionalEntry.getType());
    }

    /**
     * Labels CP nodes with their position ids and recurses only through stimulus, event, time and
     * named window dispatch nodes. Children of CP nodes and of other node types are not visited.
     */
    private static void recursiveAssignPositionIds(DebugEntryPointNode node, Map<Long, String> positionIds) {
        if (node.getQtype() == DebugEventQAEnum.EVENTCP) {
            DebugEventEventCPQ q = (DebugEventEventCPQ) node.getQ();
            node.setOptionalPositionId(positionIds.get(q.get_cpObjectId()));
        }
        if (node.getQtype() == DebugEventQAEnum.TIMECP) {
            DebugEventTimeCPQ q = (DebugEventTimeCPQ) node.getQ();
            node.setOptionalPositionId(positionIds.get(q.get_cpObjectId()));
        }
        if (node.getQtype() == DebugEventQAEnum.NAMEDWINDOWCP) {
            DebugEventNamedWindowCPQ q = (DebugEventNamedWindowCPQ) node.getQ();
            node.setOptionalPositionId(positionIds.get(q.get_cpObjectId()));
        }

        if ((node.getQtype() == DebugEventQAEnum.STIMULANTEVENT) ||
                (node.getQtype() == DebugEventQAEnum.EVENT) ||
                (node.getQtype() == DebugEventQAEnum.STIMULANTTIME) ||
                (node.getQtype() == DebugEventQAEnum.TIME) ||
                (node.getQtype() == DebugEventQAEnum.NAMEDWINDOWDISPATCH)) {
            if (node.getChildren() != null) {
                for (DebugEntryPointNode child : node.getChildren()) {
                    recursiveAssignPositionIds(child, positionIds);
                }
            }
        }
    }

    /**
     * A copied question record with its start offset in the converted file.
     */
    private static class QPositioned {
        private final DebugEventQAEnum qtype;
        private final DebugEventQ q;
        private final long position;
        /**
         * Set only for event, time and management stimuli during input event id assignment; null
         * for all other question types.
         */
        private String eventId;

        private QPositioned(DebugEventQAEnum qtype, DebugEventQ q, long position) {
            this.qtype = qtype;
            this.q = q;
            this.position = position;
        }

        public DebugEventQAEnum getQtype() {
            return qtype;
        }

        public DebugEventQ getQ() {
            return q;
        }

        public long getPosition() {
            return position;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String toString() {
            return "QPositioned{" + "qtype=" + qtype + ", q=" + q + ", position=" + position + '}';
        }
    }

    /**
     * Result of findPosition: action is always set, optionalStep is set when a step or entry
     * matched, and optionalEntry only when an entry matched.
     */
    public static class FindPositionResult {
        private final DebugDetailAction action;
        private final DebugDetailActionStep optionalStep;
        private final DebugDetailActionStepEntry optionalEntry;

        public FindPositionResult(DebugDetailAction action, DebugDetailActionStep optionalStep, DebugDetailActionStepEntry optionalEntry) {
            this.action = action;
            this.optionalStep = optionalStep;
            this.optionalEntry = optionalEntry;
        }

        public DebugDetailAction getAction() {
            return action;
        }

        public DebugDetailActionStep getOptionalStep() {
            return optionalStep;
        }

        public DebugDetailActionStepEntry getOptionalEntry() {
            return optionalEntry;
        }
    }
}
