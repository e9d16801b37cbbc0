package com.espertech.esper.hqsvc.endpoint;

/**
 * Created lazily on first use. Because getInstance is synchronized, concurrent first calls still
 * produce a single instance. The context stays null until setContext is called.
 */
public class HQApiSingleton {

    private static HQApiSingleton instance;

    /**
     * Ctor.
     */
    private HQApiSingleton() {
    }

    /**
     * Returns the instance.
     *
     * @return the instance
     */
    public static synchronized HQApiSingleton getInstance() {
        if (instance == null) {
            instance = new HQApiSingleton();
        }
        return instance;
    }

    private HQApiServiceContext context;

    /**
     * Sets the context.
     *
     * @param context context
     */
    public void setContext(HQApiServiceContext context) {
        this.context = context;
    }

    /**
     * Returns the context.
     * @return context
     */
    public HQApiServiceContext getContext() {
        return context;
    }
}
