/*
 * Lists the driver's error kinds. SQLExceptionFactory uses each constant's ordinal as the vendor
 * code, so reordering or inserting constants changes the codes that callers see.
 */
package com.espertech.esper.jdbc.driver.impl;

/**
 * SQL error codes.
 */
public enum SQLErrorCode {
    NOT_SUPPORTED,
    CATALOG_NOT_EXIST,
    CONNECTION_FAILURE,
    CONNECTION_UNABLE,
    CONNECTION_CLOSED,
    PREPARE_FAILURE,
    INVALID_PARAMETER_FOR_SET,
    INVALID_PARAMETER_FOR_GET,
    CANNOT_MAP_TYPE,
    COLUMN_NAME_NOT_EXIST,
    COLUMN_INDEX_WRONG,
    RESOURCE_CLOSED,
    WRONG_TYPE,
    REQUEST_IO_ERROR,
    REQUEST_RUNTIME_ERROR,
    STATEMENT_SYNTAX_ERROR,
    STATEMENT_NOT_EXIST
}
