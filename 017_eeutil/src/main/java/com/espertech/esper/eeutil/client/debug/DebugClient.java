/*
 * Starts and checks debug tracing of an Esper engine into a file. isDebugEnabled confirms that
 * Kryo and the instrumentation helper class can be loaded, then reads the helper's ENABLED flag.
 * startSession truncates the trace file, writes one byte and then a Kryo-serialized header, and
 * snapshots the engine's current statements. It then installs a DebugInstrumentationProvider, as
 * the global instrumentation, writing to the same stream. It returns a DebugClientFileSession that
 * owns the stream and the snapshot; the caller must end that session to restore default
 * instrumentation and close the file.
 */
package com.espertech.esper.eeutil.client.debug;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Output;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.eeutil.common.LicenseCheckUtil;
import com.espertech.esper.eeutil.debug.DebugFileHeaderRaw;
import com.espertech.esper.eeutil.debug.DebugInstrumentationProvider;
import com.espertech.esper.eeutil.debug.DebugKryoFactory;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetailStmt;
import com.espertech.esper.metrics.instrumentation.InstrumentationHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DebugClient {

    /**
     * Both classes are looked up by name at run time, so a missing library shows up as
     * UnsupportedOperationException rather than a linkage error. Any failure reading the static
     * ENABLED field, including a field that is absent or not a Boolean, is wrapped in a
     * RuntimeException.
     */
    public static boolean isDebugEnabled() {
        LicenseCheckUtil.checkLicense();

        try {
            Class.forName("com.esotericsoftware.kryo.Kryo");
        }
        catch (ClassNotFoundException e) {
            throw new UnsupportedOperationException("Failed to find Kryo in classpath: " + e.getMessage(), e);
        }

        Class clazz;
        try {
            clazz = Class.forName("com.espertech.esper.metrics.instrumentation.InstrumentationHelper");
        }
        catch (ClassNotFoundException e) {
            throw new UnsupportedOperationException("Failed to find class: " + e.getMessage(), e);
        }

        try {
            return (Boolean) clazz.getField("ENABLED").get(null);
        }
        catch (Exception e) {
            throw new RuntimeException("Failed to look up enabled flag: " + e.getMessage(), e);
        }
    }

    public static DebugClientFileSession startSession(EPServiceProvider engine, File traceFile) {
        return startSession(engine, traceFile, null);
    }

    /**
     * A null options argument is replaced by a default DebugClientOptions before anything else is
     * done.
     */
    public static DebugClientFileSession startSession(EPServiceProvider engine, File traceFile, DebugClientOptions options) {
        LicenseCheckUtil.checkLicense();
        if (options == null) {
            options = new DebugClientOptions();
        }
        FileOutputStream stream;
        try {
            // The false argument truncates any existing file rather than appending to it.
            stream = new FileOutputStream(traceFile, false);
        }
        catch (FileNotFoundException e) {
            throw new RuntimeException("Unable to open file '" + traceFile + "' for writing: " + e.getMessage(), e);
        }
        try {
            stream.write(1);
        }
        catch (IOException e) {
            throw new RuntimeException("Unable to write file '" + traceFile + "': " + e.getMessage(), e);
        }

        List<DebugDetailStmt> stmts = new ArrayList<>();
        // Names whose statement lookup returns null are skipped, so the snapshot can hold fewer
        // entries than there are names.
        for (String name : engine.getEPAdministrator().getStatementNames()) {
            EPStatementSPI stmt = (EPStatementSPI) engine.getEPAdministrator().getStatement(name);
            if (stmt != null) {
                stmts.add(new DebugDetailStmt(stmt.getStatementId(), stmt.getName(), stmt.getText(), -1));
            }
        }

        Kryo kryo = DebugKryoFactory.make();
        Output output = new Output(stream);
        // The header is written and flushed before the provider is installed, so its bytes are on
        // the stream ahead of anything the provider writes.
        kryo.writeClassAndObject(output, new DebugFileHeaderRaw());
        output.flush();

        // Replaces a static field, so tracing covers the whole process and a second session would
        // swap out the first session's provider.
        InstrumentationHelper.instrumentation = new DebugInstrumentationProvider(stream, engine.getURI(), options);

        return new DebugClientFileSession(stream, stmts);
    }
}
