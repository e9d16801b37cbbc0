// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.data;

/**
 * Protocol a client speaks; only HTTP (which also carries https URLs) is used.
 */
public final class Protocol {
    public static final Protocol HTTP = new Protocol("HTTP");

    private final String name;

    private Protocol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
