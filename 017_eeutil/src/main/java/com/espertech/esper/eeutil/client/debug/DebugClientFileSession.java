/*
 * Owns an open trace stream and a statement snapshot for one debug session. writeTrailer appends a
 * Kryo-serialized trailer. endSession restores the default instrumentation, pauses, writes a
 * default trailer if none was written, and then flushes and closes the stream.
 */
package com.espertech.esper.eeutil.client.debug;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Output;
import com.espertech.esper.eeutil.debug.DebugFileTrailerRaw;
import com.espertech.esper.eeutil.debug.DebugKryoFactory;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailStmt;
import com.espertech.esper.metrics.instrumentation.InstrumentationHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DebugClientFileSession {
    private final static Log log = LogFactory.getLog(DebugClientFileSession.class);

    private final FileOutputStream stream;
    private final List<DebugDetailStmt> stmts;

    /**
     * Set by writeTrailer so that endSession does not add a second, default trailer.
     */
    private boolean hasTrailer;

    public DebugClientFileSession(FileOutputStream stream, List<DebugDetailStmt> stmts) {
        this.stream = stream;
        this.stmts = stmts;
    }

    /**
     * Each call builds a new Kryo instance and flushes at once; calling it twice writes two
     * trailers.
     */
    public void writeTrailer(DebugFileTrailerRaw trailer) {
        Kryo kryo = DebugKryoFactory.make();
        Output output = new Output(stream);
        kryo.writeClassAndObject(output, trailer);
        output.flush();
        hasTrailer = true;
    }

    public void endSession() {
        // The default provider is restored first, so the debug provider is no longer installed
        // when the trailer is written and the stream is closed.
        InstrumentationHelper.instrumentation = InstrumentationHelper.DEFAULT_INSTRUMENTATION;

        try {
            Thread.sleep(200);
        }
        catch (InterruptedException e) {
            // The interrupt flag is restored and the session still goes on to write the trailer
            // and close.
            Thread.currentThread().interrupt();
        }

        if (!hasTrailer) {
            // The default trailer carries the statement snapshot from startSession, with nulls and
            // two empty lists in the other places.
            writeTrailer(new DebugFileTrailerRaw(null, null, stmts, new ArrayList(), new ArrayList()));
        }

        try {
            stream.flush();
        }
        catch (IOException e) {
            // Flush and close failures are only logged, so endSession never throws for I/O errors.
            log.warn("Failed to flush stream: " + e.getMessage());
        }
        try {
            stream.close();
        }
        catch (IOException e) {
            log.warn("Failed to close stream: " + e.getMessage(), e);
        }
    }
}
