package com.espertech.esper.hqsvc.config;

/**
 * Who authenticates console users: nobody, the users of the configuration file, or Spring Security.
 */
public enum AuthenticationProviderType
{
    NONE,
    LOCAL,
    SPRING
}
