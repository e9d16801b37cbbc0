// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.collection;

import java.io.Serializable;
import java.util.Arrays;

public final class MultiKey<T> implements Serializable {
    private final T[] keys;

    public MultiKey(T[] keys) { this.keys = keys; }

    public T[] getArray() { return keys; }
    public T get(int index) { return keys[index]; }
    public int size() { return keys.length; }

    public boolean equals(Object other) { return other instanceof MultiKey && Arrays.equals(keys, ((MultiKey) other).keys); }
    public int hashCode() { return Arrays.hashCode(keys); }
    public String toString() { return "MultiKey" + Arrays.toString(keys); }
}
