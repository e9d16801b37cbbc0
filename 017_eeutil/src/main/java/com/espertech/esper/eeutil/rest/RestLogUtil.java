/*
 * Writes a debug line with the request path, the HTTP method and, when non-null, the posted body;
 * nothing is built when debug logging is off.
 */
package com.espertech.esper.eeutil.rest;

import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;

public class RestLogUtil {
    public static void logRequest(Log log, UriInfo uriInfo, Request request, String posted) {
        if (log.isDebugEnabled()) {
            if (posted != null) {
                log.debug("Processing URI " + uriInfo.getPath() + " " + request.getMethod() + " " + posted);
            } else {
                log.debug("Processing URI " + uriInfo.getPath() + " " + request.getMethod());
            }
        }
    }
}
