// Stand-in for the WebSphere eXtreme Scale ObjectGrid API (see README: stubs/websphere).
// A session is used by one thread; begin/commit mark its transaction (writes apply at once).
package com.ibm.websphere.objectgrid;

import com.ibm.websphere.objectgrid.query.ObjectQuery;

public class Session {

    private final ObjectGrid grid;
    private boolean active;

    Session(ObjectGrid grid) {
        this.grid = grid;
    }

    public void begin() throws TransactionException {
        if (active) {
            throw new TransactionException("A transaction is already active on this session");
        }
        active = true;
    }

    public void commit() throws TransactionException {
        if (!active) {
            throw new TransactionException("No transaction is active on this session");
        }
        active = false;
    }

    public ObjectMap getMap(String name) throws UndefinedMapException {
        if (name == null || name.isEmpty()) {
            throw new UndefinedMapException("No map name given");
        }
        return grid.map(name);
    }

    public ObjectQuery createObjectQuery(String query) {
        return new ObjectQuery(grid, query);
    }
}
