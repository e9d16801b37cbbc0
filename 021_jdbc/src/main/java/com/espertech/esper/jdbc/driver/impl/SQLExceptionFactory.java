/*
 * Builds SQLExceptions that pair a SQLStateCode's state string with a SQLErrorCode ordinal as the
 * vendor code.
 */
package com.espertech.esper.jdbc.driver.impl;

import java.sql.SQLException;

/**
 * Factory for SQL exceptions.
 */
public class SQLExceptionFactory {
    /**
     * The vendor code here is 0, since NOT_SUPPORTED is the first SQLErrorCode constant.
     */
    public static SQLException createUnsupported() {
        return new SQLException("Operation not supported",
                SQLStateCode.UNSUPPORTED.getSqlState(),
                SQLErrorCode.NOT_SUPPORTED.ordinal());
    }

    public static SQLException create(String message,
                                      SQLStateCode stateCode,
                                      SQLErrorCode errorCode) {
        return new SQLException(message, stateCode.getSqlState(), errorCode.ordinal());
    }
}
