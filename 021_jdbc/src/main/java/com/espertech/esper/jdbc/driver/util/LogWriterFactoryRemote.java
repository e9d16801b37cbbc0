/*
 * Static entry point that builds a LogWriterRemote from a debug flag and a log file location.
 */
package com.espertech.esper.jdbc.driver.util;

public class LogWriterFactoryRemote {

    public static LogWriter createLogWriter(boolean isDebugEnabled, String logFileURL) {
        return new LogWriterRemote(isDebugEnabled, logFileURL);
    }
}
