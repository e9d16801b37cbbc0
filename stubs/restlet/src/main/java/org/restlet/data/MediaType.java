// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.data;

/**
 * A content type such as "application/json", as sent in the Content-Type and Accept headers.
 */
public final class MediaType {
    public static final MediaType APPLICATION_JSON = new MediaType("application/json");

    private final String name;

    public MediaType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
