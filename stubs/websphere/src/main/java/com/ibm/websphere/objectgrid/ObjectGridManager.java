// Stand-in for the WebSphere eXtreme Scale ObjectGrid API (see README: stubs/websphere).
// Grids live in this process only: createObjectGrid makes a local grid, and connect gives a
// context under which getObjectGrid hands out one in-process grid per endpoint and grid name.
package com.ibm.websphere.objectgrid;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ObjectGridManager {

    private final Map<String, ObjectGrid> connected = new HashMap<String, ObjectGrid>();

    public ObjectGrid createObjectGrid() throws ObjectGridException {
        return new ObjectGrid();
    }

    public ClientClusterContext connect(String catalogServiceEndpoints, Object securityProps, URL overRideObjectGridXml) throws ConnectException {
        String endpoints = String.valueOf(catalogServiceEndpoints);
        return new ClientClusterContext() {
            public String toString() {
                return endpoints;
            }
        };
    }

    public synchronized ObjectGrid getObjectGrid(ClientClusterContext context, String objectGridName) {
        return connected.computeIfAbsent(context + "/" + objectGridName, k -> new ObjectGrid());
    }
}
