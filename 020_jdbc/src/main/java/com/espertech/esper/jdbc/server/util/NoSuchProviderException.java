/*
 * A checked exception for an unknown catalog that callers convert into an SQLException with the
 * general invalid-argument state and the catalog-not-exist error code.
 */
package com.espertech.esper.jdbc.server.util;

import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;

import java.sql.SQLException;

/**
 * Thrown when no such engine or catalog exists.
 */
public class NoSuchProviderException extends Exception
{
    public NoSuchProviderException(String message) {
        super(message);
    }

    public void rethrowSQLException() throws SQLException
    {
        // Always throws, so code after a call to this method is never reached.
        throw convertSQLException();
    }

    public SQLException convertSQLException()
    {
        return SQLExceptionFactory.create(super.getMessage(), SQLStateCode.GENERAL_INVALID_ARG, SQLErrorCode.CATALOG_NOT_EXIST);
    }
}
