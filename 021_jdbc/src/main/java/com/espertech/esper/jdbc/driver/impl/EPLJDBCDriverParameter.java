/*
 * Lists the connection parameters the driver recognizes, pairing each property key with its
 * default. The socket timeout defaults to 0 and debug logging to false; the log file, user and
 * password have no default (null).
 */
package com.espertech.esper.jdbc.driver.impl;

public enum EPLJDBCDriverParameter {
    SOCKET_TIMEOUT("socketTimeout", 0),
    LOG_DEBUG_ENABLED("log.debug", false),
    LOG_FILE("log.file", null),
    USER("user", null),
    PASSWORD("password", null);

    private final String parameterName;
    private final Object defaultValue;

    /**
     * The default is an Object, so each constant can carry a number, a boolean or null as its type
     * requires.
     */
    EPLJDBCDriverParameter(String parameterName, Object defaultValue) {
        this.parameterName = parameterName;
        this.defaultValue = defaultValue;
    }

    public String getParameterName() {
        return parameterName;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
