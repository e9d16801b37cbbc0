// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.service;

import org.restlet.Request;
import org.restlet.Response;
import org.restlet.data.Status;
import org.restlet.representation.Representation;

/**
 * Makes the body of an error answer. This default gives none, so the status description is sent
 * as plain text; subclasses return their own body.
 */
public class StatusService {
    public Representation getRepresentation(Status status, Request request, Response response) {
        return null;
    }
}
