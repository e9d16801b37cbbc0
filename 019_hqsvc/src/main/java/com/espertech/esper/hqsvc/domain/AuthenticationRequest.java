/*
 * Carries the username and password of a login request as a bean with a no-argument constructor
 * and setters, so both stay null until set.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Login request.
 */
public class AuthenticationRequest implements Serializable {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
