// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.enummethod.dot;

import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An array value presented as a collection.
 */
public class ArrayWrappingCollection extends AbstractCollection<Object> {
    private final Object array;

    public ArrayWrappingCollection(Object array) {
        this.array = array;
    }

    public Object getArray() {
        return array;
    }

    public int size() {
        return Array.getLength(array);
    }

    public Iterator<Object> iterator() {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < size(); i++) {
            items.add(Array.get(array, i));
        }
        return items.iterator();
    }
}
