/*
 * Holds an authenticated user's name, role names and session token in final fields that the
 * constructor sets once.
 */
package com.espertech.esper.hqsvc.security;

import java.io.Serializable;
import java.util.List;

/**
 * An authenticated console user: name, role names and session token.
 */
public class Principal implements Serializable
{
    private final String principal;
    private final List<String> roles;
    private final String sessionToken;

    public Principal(String principal, List<String> roles, String sessionToken)
    {
        this.principal = principal;
        // The roles list is kept as the caller's reference, so the field cannot be reassigned, but
        // the contents of the list can still change.
        this.roles = roles;
        this.sessionToken = sessionToken;
    }

    public String getPrincipal()
    {
        return principal;
    }

    public List<String> getRoles()
    {
        return roles;
    }

    public String getSessionToken()
    {
        return sessionToken;
    }
}
