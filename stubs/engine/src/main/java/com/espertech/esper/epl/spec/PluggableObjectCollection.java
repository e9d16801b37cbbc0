// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.spec;

import com.espertech.esper.collection.Pair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plug-in objects (such as virtual data window factories) by namespace and name.
 */
public class PluggableObjectCollection {
    private final Map<String, Object[]> entries = new ConcurrentHashMap<>();

    public void addObject(String namespace, String name, Class clazz, PluggableObjectType type, Object configuration) {
        entries.put(namespace + ":" + name, new Object[] {clazz, type, configuration});
    }

    /**
     * @return the class and its configuration, or null when nothing of that type is registered under namespace:name
     */
    public Pair<Class, Object> lookup(String namespace, String name, PluggableObjectType type) {
        Object[] entry = entries.get(namespace + ":" + name);
        if (entry == null || entry[1] != type) {
            return null;
        }
        return new Pair<Class, Object>((Class) entry[0], entry[2]);
    }
}
