/*
 * Carries an authenticated user's name, role names and session token, and can be written as a JAXB
 * root element.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * An authenticated user as returned to the client.
 */
@XmlRootElement
public class UserDetail implements Serializable {
    private String user;
    private String[] roles;
    private String sessionToken;

    /**
     * JAXB needs this no-argument constructor.
     */
    public UserDetail() {
    }

    /**
     * The roles array is stored as passed, not copied, so later changes to the caller's array show
     * here.
     */
    public UserDetail(String user, String[] roles, String sessionToken) {
        this.user = user;
        this.roles = roles;
        this.sessionToken = sessionToken;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String[] getRoles() {
        return roles;
    }

    public void setRoles(String[] roles) {
        this.roles = roles;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
