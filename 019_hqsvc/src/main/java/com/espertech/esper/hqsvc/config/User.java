package com.espertech.esper.hqsvc.config;

/**
 * A console user of the local authentication provider; authorities are comma-separated role names.
 */
public class User
{
    private final String name;
    private final String password;
    private final String authorities;

    public User(String name, String password, String authorities)
    {
        this.name = name;
        this.password = password;
        this.authorities = authorities;
    }

    public String getName()
    {
        return name;
    }

    public String getPassword()
    {
        return password;
    }

    public String getAuthorities()
    {
        return authorities;
    }
}
