// Stand-in for the WebSphere eXtreme Scale ObjectGrid API (see README: stubs/websphere).
package com.ibm.websphere.objectgrid;

public class ObjectGridManagerFactory {

    private static final ObjectGridManager MANAGER = new ObjectGridManager();

    public static ObjectGridManager getObjectGridManager() {
        return MANAGER;
    }
}
