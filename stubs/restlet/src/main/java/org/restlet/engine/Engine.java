// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.engine;

import org.restlet.engine.log.LoggerFacade;

/**
 * Process-wide settings of this stand-in: the logger facade its classes log through.
 */
public class Engine {
    private static final Engine INSTANCE = new Engine();

    private volatile LoggerFacade loggerFacade = new LoggerFacade();

    public static Engine getInstance() {
        return INSTANCE;
    }

    public LoggerFacade getLoggerFacade() {
        return loggerFacade;
    }

    public void setLoggerFacade(LoggerFacade loggerFacade) {
        this.loggerFacade = loggerFacade;
    }
}
