// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.representation;

import java.io.IOException;

import org.restlet.data.MediaType;

/**
 * The body of a request or response with its media type.
 */
public abstract class Representation {
    private final MediaType mediaType;

    protected Representation(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public abstract String getText() throws IOException;

    /**
     * Frees what the body holds; a body kept in memory holds nothing to free.
     */
    public void release() {
    }
}
