/*
 * Writes driver log entries to standard output and, when a file name is resolved, also appends
 * them to that file. The constructor settles the trace flag and the file name once, letting
 * environment variables override the caller's arguments. Every later write formats a timestamped
 * entry tagged with the origin's simple class name, e.g. "<date> [URLParser] text".
 */
package com.espertech.esper.jdbc.driver.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class LogWriterRemote implements LogWriter {

    private String logFilename;
    private boolean isTrace;

    /**
     * Any value of ESPERJDBC_DEBUG forces tracing on; otherwise isTraceLog decides. ESPERJDBC_LOG,
     * if set, becomes the file name as it stands. Otherwise fileURL is read as a URL and its file
     * part is used, so "file:/tmp/esper.log" gives "/tmp/esper.log", and text that isn't a valid
     * URL is kept verbatim.
     */
    protected LogWriterRemote(boolean isTraceLog, String fileURL) {
        String propDebug = System.getenv("ESPERJDBC_DEBUG");
        isTrace = false;
        if (propDebug != null) {
            isTrace = true;
        }
        if (!isTrace) {
            isTrace = isTraceLog;
        }
        logFilename = null;
        String propFile = System.getenv("ESPERJDBC_LOG");
        if (propFile != null) {
            logFilename = propFile;
        }
        if (propFile == null) {
            try {
                URL url = new URL(fileURL);
                logFilename = url.getFile();
            } catch (MalformedURLException e) {
                // no action
            }
            if (logFilename == null) {
                logFilename = fileURL;
            }
        }
    }

    public boolean isTraceEnabled() {
        return isTrace;
    }

    /**
     * Writes whether or not tracing is on; within this class only isTraceEnabled reads the flag.
     */
    public void logTrace(Object origin, String text) {
        logText(origin, text);
    }

    public void logError(Object origin, String message, Throwable ex) {
        String stack = printStack(ex);
        logText(origin, message + " " + stack);
    }

    /**
     * Opens the file in append mode for each entry and closes it in the finally block, so no
     * handle stays open between calls. A null file name means console only, and an IOException is
     * printed to the console instead of being thrown.
     */
    private void logText(Object origin, String text) {
        String entry = format(origin, text);
        logConsole(entry);
        if (logFilename == null) {
            return;
        }
        try {
            FileWriter stream = new FileWriter(logFilename, true);
            try {
                PrintWriter printer = new PrintWriter(stream);
                printer.println(entry);
                stream.flush();
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            String stack = printStack(e);
            logConsole("Error opening driver log file: " + stack);
        }
    }

    private static void logConsole(String text) {
        System.out.println(text);
    }

    private static String printStack(Throwable ex) {
        StringWriter buf = new StringWriter();
        PrintWriter writer = new PrintWriter(buf);
        ex.printStackTrace(writer);
        return buf.toString();
    }

    private static String formatOrigin(Object origin) {
        if (origin instanceof Class) {
            Class originClass = (Class) origin;
            return originClass.getSimpleName();
        } else {
            return origin.getClass().getSimpleName();
        }
    }

    private static String format(Object origin, String text) {
        return new Date().toString() + " [" + formatOrigin(origin) + "] " + text;
    }
}
