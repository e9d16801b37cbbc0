/*
 * Maps each error condition to the five-character SQLSTATE placed in exceptions. The values
 * include standard classes such as 0A000 (feature not supported) and 24000 (invalid cursor state),
 * and older ODBC-style S1 codes.
 */
package com.espertech.esper.jdbc.driver.impl;

/**
 * SQL state codes.
 */
public enum SQLStateCode {
    UNSUPPORTED("0A000"),
    CONNECTION_FAILURE("08006"),
    CONNECTION_UNABLE("08001"),
    CONNECTION_CLOSED("08000"),
    GENERAL_INVALID_ARG("S1009"),
    GENERAL_INVALID_COLUMN_NUMBER("S1002"),
    GENERAL_CANCELLED("S1008"),
    GENERAL_INVALID_PARAMETER_NUM("HY093"),
    GENERAL_INVALID_SQL_DATA_TYPE("HY004"),
    GENERAL_COLUMN_TYPE_OUT_OF_RANGE("S1097"),
    DATA_EXCEPTION("22000"),
    INVALID_CURSOR_STATE("24000"),
    SYNTAX_ERROR("37000"),
    INVALID_SQL_STATEMENT_NAME("26000");

    private final String sqlState;

    SQLStateCode(String sqlState) {
        this.sqlState = sqlState;
    }

    /**
     * Returns the string given to the constructor; SQLExceptionFactory puts it in each exception's
     * SQLState.
     */
    public String getSqlState() {
        return sqlState;
    }
}
