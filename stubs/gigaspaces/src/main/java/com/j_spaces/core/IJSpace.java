// Stand-in for the GigaSpaces space API (see README: stubs/gigaspaces): an in-process space
// holding its entries in a list, in write order.
package com.j_spaces.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public class IJSpace {

    private final String name;
    private final List<Object> entries = new ArrayList<Object>();

    public IJSpace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized void write(Object entry) {
        entries.add(entry);
    }

    /**
     * Returns the matching entries, at most max of them; take removes them from the space.
     */
    public synchronized List<Object> select(Predicate<Object> match, boolean take, int max) {
        List<Object> result = new ArrayList<Object>();
        for (Iterator<Object> it = entries.iterator(); it.hasNext() && result.size() < max; ) {
            Object entry = it.next();
            if (match.test(entry)) {
                result.add(entry);
                if (take) {
                    it.remove();
                }
            }
        }
        return result;
    }

    public String toString() {
        return "IJSpace[" + name + "]";
    }
}
