/*
 * Holds the authentication settings of the client configuration. It starts with no provider, plain
 * password encoding, remember-me off and no users.
 */
package com.espertech.esper.hqsvc.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Authentication section of the client configuration.
 */
public class Authentication
{
    /**
     * NONE stays in force when the authentication element has no provider-type attribute.
     */
    private AuthenticationProviderType providerType = AuthenticationProviderType.NONE;
    private boolean rememberMe;
    private PasswordEncoderHashType passwordEncoderHashType = PasswordEncoderHashType.PLAIN;
    /**
     * Final and returned as is, so the configuration parser adds users through getUsers rather
     * than a setter.
     */
    private final List<User> users = new ArrayList<User>();

    public AuthenticationProviderType getProviderType()
    {
        return providerType;
    }

    public void setProviderType(AuthenticationProviderType providerType)
    {
        this.providerType = providerType;
    }

    public boolean isRememberMe()
    {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe)
    {
        this.rememberMe = rememberMe;
    }

    public PasswordEncoderHashType getPasswordEncoderHashType()
    {
        return passwordEncoderHashType;
    }

    public void setPasswordEncoderHashType(PasswordEncoderHashType passwordEncoderHashType)
    {
        this.passwordEncoderHashType = passwordEncoderHashType;
    }

    public List<User> getUsers()
    {
        return users;
    }
}
