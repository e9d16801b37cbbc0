// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.data;

/**
 * An HTTP status code with a description. The services put a JSON error text into the
 * description, which the status service then sends as the response body.
 */
public final class Status {
    public static final Status CLIENT_ERROR_BAD_REQUEST = new Status(400, "Bad Request");
    public static final Status CLIENT_ERROR_NOT_FOUND = new Status(404, "Not Found");
    public static final Status CLIENT_ERROR_METHOD_NOT_ALLOWED = new Status(405, "Method Not Allowed");
    public static final Status SERVER_ERROR_INTERNAL = new Status(500, "Internal Server Error");

    private final int code;
    private final String description;

    public Status(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Same code as the given status, with another description.
     */
    public Status(Status status, String description) {
        this(status.getCode(), description);
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public String toString() {
        return code + " " + description;
    }
}
