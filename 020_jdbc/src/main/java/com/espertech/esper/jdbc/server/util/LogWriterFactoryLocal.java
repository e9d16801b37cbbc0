/*
 * Creates a LogWriterLocal with the given debug flag behind the LogWriter interface.
 */
package com.espertech.esper.jdbc.server.util;

import com.espertech.esper.jdbc.driver.util.LogWriter;

public class LogWriterFactoryLocal
{
    public static LogWriter createLogWriter(boolean debugEnabled)
    {
        return new LogWriterLocal(debugEnabled);
    }
}
