// Stand-in for the WebSphere eXtreme Scale ObjectGrid API (see README: stubs/websphere).
package com.ibm.websphere.objectgrid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps entries in one concurrent map that every session of the grid sees, so writes show at once,
 * unlike eXtreme Scale, where they stay in the transaction until commit.
 */
public class ObjectMap {

    private final String name;
    private final Map<Object, Object> entries = new ConcurrentHashMap<Object, Object>();

    ObjectMap(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Object get(Object key) throws ObjectGridException {
        return entries.get(key);
    }

    public void put(Object key, Object value) throws ObjectGridException {
        entries.put(key, value);
    }

    public Object remove(Object key) throws ObjectGridException {
        return entries.remove(key);
    }

    public void clear() throws ObjectGridException {
        entries.clear();
    }

    /**
     * Snapshot of the values, for queries.
     */
    public List<Object> values() {
        return new ArrayList<Object>(entries.values());
    }
}
