// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.engine.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Where this stand-in writes its own log messages; this default writes to java.util.logging.
 */
public class LoggerFacade {
    public void log(String loggerName, Level level, String message, Throwable t) {
        Logger.getLogger(loggerName).log(level, message, t);
    }
}
