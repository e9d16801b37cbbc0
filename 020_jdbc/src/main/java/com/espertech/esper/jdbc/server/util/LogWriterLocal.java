/*
 * Sends driver trace and error messages to commons-logging, using a logger named after the origin
 * object's class, or this class's own logger when origin is null.
 */
package com.espertech.esper.jdbc.server.util;

import com.espertech.esper.jdbc.driver.util.LogWriter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogWriterLocal implements LogWriter
{
    private static final Log mylog = LogFactory.getLog(LogWriterLocal.class);
    private final boolean debugEnabled;

    public LogWriterLocal(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public boolean isTraceEnabled()
    {
        // Both this class's logger and the constructor flag must allow debug.
        return mylog.isDebugEnabled() && (debugEnabled);
    }

    public void logTrace(Object origin, String text)
    {
        Log log;
        if (origin != null)
        {
            log = LogFactory.getLog(origin.getClass());
        }
        else
        {
            log = mylog;
        }
        // With debugEnabled set, trace text is logged at warn level, so it appears even when the
        // logger's debug level is off; otherwise it goes to debug.
        if (debugEnabled)
        {
            log.warn(text);
        }
        else
        {
            log.debug(text);
        }
    }

    public void logError(Object origin, String text, Throwable t)
    {
        Log log;
        if (origin != null)
        {
            log = LogFactory.getLog(origin.getClass());
        }
        else
        {
            log = mylog;
        }
        log.error(text, t);
    }
}
