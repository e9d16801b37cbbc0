/*
 * Switches authentication off: every caller counts as an anonymous principal holding all roles.
 */
package com.espertech.esper.hqsvc.security;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.restlet.resource.ResourceException;

public class ClientAuthenticationProviderNone implements ClientAuthenticationProvider {
    public Principal rememberMe(HttpHeaders request) {
        // The roles are the names of every Role constant; the session token is null because no
        // session is stored.
        return new Principal("anonymous", getAllRoles(), null);
    }

    /**
     * Returns null without throwing, so every role check passes; a caller that uses the result
     * must allow for null.
     */
    public Principal checkRole(Request request, UriInfo uriInfo, HttpHeaders headers, Role... role) throws ResourceException {
        return null;
    }

    public Principal authenticate(HttpHeaders request, String username, String password) throws ServiceSecurityException {
        return new Principal("anonymous", getAllRoles(), null);
    }

    /**
     * No sessions exist, so there is nothing to remove.
     */
    public void logoff(HttpHeaders headers) {
    }

    /**
     * Builds a new list on each call from Role.values(), in declaration order.
     */
    private List<String> getAllRoles() {
        List<String> roles = new ArrayList<String>();
        for (Role role : Role.values()) {
            roles.add(role.name());
        }
        return roles;
    }
}
