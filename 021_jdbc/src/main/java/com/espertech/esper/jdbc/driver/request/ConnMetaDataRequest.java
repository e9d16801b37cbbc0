package com.espertech.esper.jdbc.driver.request;

import java.util.Arrays;

/**
 * Asks the server for the result of one database metadata method, by method name and its
 * parameters in the order of the DatabaseMetaData method.
 */
public class ConnMetaDataRequest implements Request
{
    private static final long serialVersionUID = 1L;
    private final String methodName;
    private final Object[] parameters;

    public ConnMetaDataRequest(String methodName, Object[] parameters)
    {
        this.methodName = methodName;
        this.parameters = parameters;
    }

    public String getMethodName()
    {
        return methodName;
    }

    public Object[] getParameters()
    {
        return parameters;
    }

    public String toString()
    {
        return getClass().getSimpleName() + " methodName=" + methodName + " parameters=" + Arrays.toString(parameters);
    }
}
