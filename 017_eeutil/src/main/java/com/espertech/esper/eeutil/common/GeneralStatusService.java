/*
 * Restlet status service that puts only the status description into error responses.
 */
package com.espertech.esper.eeutil.common;

import org.restlet.Request;
import org.restlet.Response;
import org.restlet.data.MediaType;
import org.restlet.data.Status;
import org.restlet.representation.Representation;
import org.restlet.representation.StringRepresentation;
import org.restlet.service.StatusService;

public class GeneralStatusService extends StatusService
{
    /**
     * The body is the description string as given, with the media type set to JSON.
     */
    public Representation getRepresentation(Status status, Request request, Response response)
    {
        return new StringRepresentation(status.getDescription(), MediaType.APPLICATION_JSON);
    }
}
