/*
 * Lazily created process-wide holder for the current PushApiServiceContext, which the endpoint's
 * start sets; getContext returns null until then.
 */
package com.espertech.esper.ceppushsvc.endpoint;

public class PushApiSingleton
{
    private static PushApiSingleton instance;
    private PushApiServiceContext context;

    private PushApiSingleton()
    {
    }

    public static synchronized PushApiSingleton getInstance()
    {
        if (instance == null)
        {
            instance = new PushApiSingleton();
        }
        return instance;
    }

    public void setContext(PushApiServiceContext context)
    {
        this.context = context;
    }

    public PushApiServiceContext getContext()
    {
        return context;
    }
}
