/*
 * Declares how requests are authenticated, restored, authorized by role and logged off, with
 * sessions identified through a cookie.
 */
package com.espertech.esper.hqsvc.security;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.restlet.resource.ResourceException;

public interface ClientAuthenticationProvider {
    /**
     * Minimum gap in milliseconds between sweeps of idle sessions: 10 seconds.
     */
    public final static long SESSION_EXPIRY_INTERVAL_MSEC = 10 * 1000L;
    public final static long SESSION_EXPIRY_TIME_MSEC = 600 * 1000L;    // 10-minute expiry
    /**
     * Name of the cookie whose value holds the session token.
     */
    public static final String COOKIE_NAME = "EsperHQApp-User-Agent";

    /**
     * May return null when no session can be restored, as the local implementation does.
     */
    public Principal rememberMe(HttpHeaders request);

    public Principal authenticate(HttpHeaders request, String username, String password)
            throws ServiceSecurityException;

    public Principal checkRole(Request request, UriInfo uriInfo, HttpHeaders headers, Role... role) throws ResourceException;

    public void logoff(HttpHeaders request);
}
