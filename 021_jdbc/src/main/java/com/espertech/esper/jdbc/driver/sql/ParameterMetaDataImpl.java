/*
 * Exposes prepared-statement parameter metadata over an array of ParameterDesc handed in at
 * construction. Every per-parameter query takes a 1-based number, validates it with checkCount,
 * and reads the descriptor at that number minus one. Unwrapping is not supported.
 */
package com.espertech.esper.jdbc.driver.sql;

import com.espertech.esper.jdbc.driver.desc.ParameterDesc;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

public class ParameterMetaDataImpl implements ParameterMetaData
{
    /**
     * Held by reference as passed to the constructor, and its length is the parameter count. A
     * null array makes getParameterCount and every checked query throw NullPointerException.
     */
    private ParameterDesc[] params;

    public ParameterMetaDataImpl(ParameterDesc[] params)
    {
        this.params = params;
    }

    public int getParameterCount() throws SQLException
    {
        return params.length;
    }

    public int isNullable(int param) throws SQLException
    {
        checkCount(param);
        // Number 1 reads params[0]. Without the preceding check, 0 or a number above the count
        // would raise ArrayIndexOutOfBoundsException instead of an SQLException.
        return params[param - 1].getNullable();
    }

    public boolean isSigned(int param) throws SQLException
    {
        checkCount(param);
        return params[param - 1].isSigned();
    }

    public int getPrecision(int param) throws SQLException
    {
        checkCount(param);
        return params[param - 1].getPrecision();
    }

    public int getScale(int param) throws SQLException
    {
        checkCount(param);
        return params[param - 1].getScale();
    }

    public int getParameterType(int param) throws SQLException
    {
        checkCount(param);
        return params[param - 1].getParameterType();
    }

    public String getParameterTypeName(int param) throws SQLException
    {
        checkCount(param);
        return params[param - 1].getParameterTypeName();
    }

    public String getParameterClassName(int param) throws SQLException
    {
        checkCount(param);
        return params[param - 1].getParameterClassName();
    }

    public int getParameterMode(int param) throws SQLException
    {
        checkCount(param);
        return params[param - 1].getParameterMode();
    }

    /**
     * Accepts 1 through params.length; with two parameters, 0 and 3 are rejected, and with an
     * empty array every number fails.
     */
    private void checkCount(int index) throws SQLException
    {
        if ((index < 1) || (index > params.length))
        {
            throw SQLExceptionFactory.create("Parameter number " + index + " is out-of-range for parameter metadata, the number of parameters is " + params.length, SQLStateCode.GENERAL_INVALID_PARAMETER_NUM, SQLErrorCode.INVALID_PARAMETER_FOR_GET);
        }
    }

    /**
     * Always throws, whatever interface is given, matching isWrapperFor, which always answers
     * false.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException
    {
        throw SQLExceptionFactory.create("No object found that implements the provided interface", SQLStateCode.UNSUPPORTED, SQLErrorCode.NOT_SUPPORTED);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException
    {
        return false;
    }
}
