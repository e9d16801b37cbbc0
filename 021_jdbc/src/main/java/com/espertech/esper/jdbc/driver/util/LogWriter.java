/*
 * Driver logging contract: a trace switch plus origin-tagged trace and error writers.
 */
package com.espertech.esper.jdbc.driver.util;

public interface LogWriter {

    public boolean isTraceEnabled();

    public void logTrace(Object origin, String text);

    public void logError(Object origin, String message, Throwable ex);
}
