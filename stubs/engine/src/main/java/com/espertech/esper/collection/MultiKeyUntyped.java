// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.collection;

import java.io.Serializable;
import java.util.Arrays;

public final class MultiKeyUntyped implements Serializable {
    private final Object[] keys;

    public MultiKeyUntyped(Object[] keys) { this.keys = keys; }

    public Object[] getKeys() { return keys; }
    public Object get(int index) { return keys[index]; }
    public int size() { return keys.length; }

    public boolean equals(Object other) { return other instanceof MultiKeyUntyped && Arrays.equals(keys, ((MultiKeyUntyped) other).keys); }
    public int hashCode() { return Arrays.hashCode(keys); }
    public String toString() { return "MultiKeyUntyped" + Arrays.toString(keys); }
}
