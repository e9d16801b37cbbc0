// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named string parameters. A name keeps the first value added under it; set replaces it.
 */
public class Series {
    private final Map<String, String> values = new ConcurrentHashMap<String, String>();

    public void add(String name, String value) {
        values.putIfAbsent(name, value);
    }

    public void set(String name, String value, boolean ignoreCase) {
        values.put(name, value);
    }

    public String getFirstValue(String name) {
        return values.get(name);
    }
}
