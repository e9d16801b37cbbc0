package com.espertech.esper.hqsvc.config;

/**
 * Names a {@link ClientRequestFilter} class that checks each authorized request further.
 */
public class Filter
{
    private final String className;

    public Filter(String className)
    {
        this.className = className;
    }

    public String getClassName()
    {
        return className;
    }
}
