// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.representation;

import org.restlet.data.MediaType;

/**
 * A body held as text (may be null for no body).
 */
public class StringRepresentation extends Representation {
    private final String text;

    public StringRepresentation(String text, MediaType mediaType) {
        super(mediaType);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
