// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet;

import org.restlet.util.Series;

/**
 * Settings handed to a client or an application; the HTTP client reads its timeouts from the
 * parameters.
 */
public class Context {
    private final Series parameters = new Series();

    public Series getParameters() {
        return parameters;
    }
}
