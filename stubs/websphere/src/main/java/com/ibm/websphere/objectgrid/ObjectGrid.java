// Stand-in for the WebSphere eXtreme Scale ObjectGrid API (see README: stubs/websphere).
// A grid is a set of named maps, each made on first use.
package com.ibm.websphere.objectgrid;

import java.util.HashMap;
import java.util.Map;

public class ObjectGrid {

    private final Map<String, ObjectMap> maps = new HashMap<String, ObjectMap>();

    public Session getSession() throws ObjectGridException {
        return new Session(this);
    }

    synchronized ObjectMap map(String name) {
        return maps.computeIfAbsent(name, ObjectMap::new);
    }
}
