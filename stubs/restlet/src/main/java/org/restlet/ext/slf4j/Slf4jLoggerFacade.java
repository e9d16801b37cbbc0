// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.ext.slf4j;

import java.util.logging.Level;

import org.restlet.engine.log.LoggerFacade;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends this stand-in's log messages to SLF4J.
 */
public class Slf4jLoggerFacade extends LoggerFacade {
    public void log(String loggerName, Level level, String message, Throwable t) {
        Logger logger = LoggerFactory.getLogger(loggerName);
        if (level.intValue() >= Level.SEVERE.intValue()) {
            logger.error(message, t);
        } else if (level.intValue() >= Level.WARNING.intValue()) {
            logger.warn(message, t);
        } else if (level.intValue() >= Level.INFO.intValue()) {
            logger.info(message, t);
        } else {
            logger.debug(message, t);
        }
    }
}
