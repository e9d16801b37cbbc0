/*
 * Holds one lazily created local ObjectGrid for the JVM and gives each thread its own session on
 * that grid.
 */
package com.espertech.esper.distcache.websphere;

import com.ibm.websphere.objectgrid.ObjectGrid;
import com.ibm.websphere.objectgrid.ObjectGridException;
import com.ibm.websphere.objectgrid.Session;

/**
 * ObjectGrid main class in this VM and singleton management.
 */
public class WebsphereCacheManagerSingleton {
    private static WebsphereCacheManagerSingleton instance;
    private ObjectGrid objectGrid;

    /**
     * A thread gets a session on its first getSession call and reuses it afterwards; a failure to
     * obtain one is rethrown unchecked.
     */
    private ThreadLocal<Session> sessionThreadLocal = new ThreadLocal<Session>() {
        @Override
        protected synchronized Session initialValue() {
            try {
                return objectGrid.getSession();
            } catch (ObjectGridException e) {
                throw new RuntimeException("Exception obtaining session from ObjectGrid: " + e.getMessage(), e);
            }
        }
    };

    public WebsphereCacheManagerSingleton(ObjectGrid objectGrid) {
        this.objectGrid = objectGrid;
    }

    /**
     * Being synchronized, concurrent first callers share one grid instead of each creating their
     * own.
     */
    public synchronized static WebsphereCacheManagerSingleton getInstance() {
        if (instance == null) {
            ObjectGrid objectGrid = WebsphereCacheUtil.connectLocal();
            instance = new WebsphereCacheManagerSingleton(objectGrid);
        }
        return instance;
    }

    public Session getSession() {
        return sessionThreadLocal.get();
    }

    public ObjectGrid getObjectGrid() {
        return objectGrid;
    }
}
