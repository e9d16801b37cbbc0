/*
 * Holds the settings a driver connection needs: a socket timeout, a user and a password. They are
 * filled from a map of parameters keyed by the driver's parameter names. parse reads all three in
 * one pass. The static parseDebugParameters reads the logging switches from the same kind of map
 * without touching any instance. Bad values surface as SQLException with the connection-unable
 * state and error code.
 */
package com.espertech.esper.jdbc.driver.util;

import com.espertech.esper.jdbc.driver.impl.EPLJDBCDriverParameter;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;

import java.sql.SQLException;
import java.util.Map;

public class ConnectionConfiguration {
    /**
     * Starts at the driver's declared default and changes only when parse finds a socket-timeout
     * entry or the setter is called.
     */
    private int socketTimeout = (Integer) EPLJDBCDriverParameter.SOCKET_TIMEOUT.getDefaultValue();
    private String user;
    private String password;

    public ConnectionConfiguration() {
    }

    /**
     * User and password are overwritten on every call, so a map without those keys resets them to
     * null even after the setters ran; the timeout keeps its value when its key is absent.
     */
    public void parse(Map<String, String> parameters) throws SQLException {
        parseSocketTimeout(parameters.get(EPLJDBCDriverParameter.SOCKET_TIMEOUT.getParameterName()));
        this.user = parameters.get(EPLJDBCDriverParameter.USER.getParameterName());
        this.password = parameters.get(EPLJDBCDriverParameter.PASSWORD.getParameterName());
    }

    public Integer getSocketTimeout() {
        return socketTimeout;
    }


    public void setSocketTimeout(Integer socketTimeout) {
        this.socketTimeout = socketTimeout;
    }


    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Boolean.valueOf yields true only for the text "true" in any letter case, so a missing entry
     * or text such as "yes" gives false; the log file entry is passed on as is and may be null.
     */
    public static Pair<Boolean, String> parseDebugParameters(Map<String, String> params) throws SQLException {
        String isDebugEnabledStr = params.get(EPLJDBCDriverParameter.LOG_DEBUG_ENABLED.getParameterName());
        String debugLogFile = params.get(EPLJDBCDriverParameter.LOG_FILE.getParameterName());

        String message = "Invalid configuration value for " + EPLJDBCDriverParameter.LOG_DEBUG_ENABLED.getParameterName() + ", expecting a boolean-type value";
        boolean isDebugEnabled;
        try {
            isDebugEnabled = Boolean.valueOf(isDebugEnabledStr);
        } catch (Throwable t) {
            throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
        }

        return new Pair<Boolean, String>(isDebugEnabled, debugLogFile);
    }

    /**
     * Accepts any non-negative int, so "0" is stored as 0, while "-5" and "abc" both end in an
     * SQLException with the same message, because the negative-case exception is caught by the
     * catch and replaced.
     */
    private void parseSocketTimeout(String value) throws SQLException {
        if (value == null) {
            return;
        }
        String message = "Invalid configuration value for " + EPLJDBCDriverParameter.SOCKET_TIMEOUT.getParameterName() + ", expecting an int-type value";
        try {
            socketTimeout = Integer.valueOf(value);
            if (socketTimeout < 0) {
                throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
            }
            return;
        } catch (Throwable t) {
            throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
        }
    }
}
