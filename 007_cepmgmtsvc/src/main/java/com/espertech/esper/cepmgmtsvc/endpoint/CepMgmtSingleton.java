/*
 * Holds one process-wide instance, created lazily by the first getInstance call, which is
 * synchronized so concurrent first calls share it; its context stays null until setContext runs.
 */
package com.espertech.esper.cepmgmtsvc.endpoint;

public class CepMgmtSingleton {
    private static CepMgmtSingleton instance;
    private CepMgmtServiceContext context;

    private CepMgmtSingleton() {
    }

    public static synchronized CepMgmtSingleton getInstance() {
        if (instance == null) {
            instance = new CepMgmtSingleton();
        }
        return instance;
    }

    public void setContext(CepMgmtServiceContext context) {
        this.context = context;
    }

    public CepMgmtServiceContext getContext() {
        return context;
    }
}
