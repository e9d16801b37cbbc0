// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.util;

import java.lang.reflect.Array;

public final class CollectionUtil {
    private CollectionUtil() { }

    /** Returns a new array of the first array's items followed by the second's: its items if it is an array, else the value itself. */
    public static Object addArrays(Object first, Object second) {
        int firstLen = first == null ? 0 : Array.getLength(first);
        boolean secondIsArray = second != null && second.getClass().isArray();
        int secondLen = secondIsArray ? Array.getLength(second) : 1;
        Class component = first != null ? first.getClass().getComponentType() : Object.class;
        Object result = Array.newInstance(component, firstLen + secondLen);
        if (first != null) {
            System.arraycopy(first, 0, result, 0, firstLen);
        }
        if (secondIsArray) {
            for (int i = 0; i < secondLen; i++) {
                Array.set(result, firstLen + i, Array.get(second, i));
            }
        } else {
            Array.set(result, firstLen, second);
        }
        return result;
    }

    /** The index of the item in the array, or -1. */
    public static int findItem(String[] items, String item) {
        if (items == null) {
            return -1;
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null ? item == null : items[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }
}
