package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.hqsvc.domain.EventletDetail;
import com.espertech.esper.hqsvc.domain.XmlDocument;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Role;
import com.espertech.esper.hqsvc.util.EventletXMLException;
import com.espertech.esper.hqsvc.util.EventletXMLUtil;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;
import org.restlet.resource.ResourceException;

/**
 * HTTP endpoint handler for EventletDefs.
 */

@Path ("eventlet")
public class HQEventletService
{
    // Handler converting eventlet definitions between XML and the JSON detail form; both calls
    // return JSON.
    private static Log log = LogFactory.getLog(HQEventletService.class);

    /**
     * POST request to convert an Eventlet XML doc to a JSON detail object.
     * <p>
     * Response status: 200 success, 401 invalid requester, 400 invalid request supplied, 500 internal error.
     *
     * @param xmldoc xml document to convert
     * @param uriInfo request information
     * @param req request
     * @param httpHeaders headers
     * @return eventlet detail as json
     */
    @POST
    @Path("/tojson")
    @Consumes("application/json")
    @Produces ("application/json")
    @TypeHint(EventletDetail.class)
    public String tojson(@TypeHint(XmlDocument.class) String xmldoc, @Context UriInfo uriInfo, @Context Request req, @Context HttpHeaders httpHeaders)
    {
        // Logs the raw body before the role check, so requests that are later rejected are logged
        // too.
        RestLogUtil.logRequest(log, uriInfo, req, xmldoc);
        HQApiServiceContext services = HQApiSingleton.getInstance().getContext();
        // EHQ_RO and EHQ_ADMIN may convert to JSON, the same roles that toxml admits, and so may
        // EHQ_EXEC.
        services.getClientAuthenticationProvider().checkRole(req, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_EXEC, Role.EHQ_ADMIN);
        // The body is a JSON wrapper; its xml property carries the eventlet XML text that is
        // parsed below.
        XmlDocument xmlDocument = HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), xmldoc, XmlDocument.class, log);

        EventletDetail request = null;
        try {
            request = EventletXMLUtil.parseEventletXML(xmlDocument.getXml());
        }
        catch (EventletXMLException ex)
        {
            // Malformed eventlet XML becomes a 400 naming the "xml" field.
            throw HandlerUtil.handleBadRequest(ex, "xml");
        }
        catch (ResourceException ex)
        {
            // ResourceException is itself a RuntimeException, so it must be caught ahead of the
            // general handler to keep the HTTP status it already carries.
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), req, ex, log, xmldoc);
        }

        return HandlerUtil.handleSuccessJSonPayload(request);
    }

    /**
     * POST request to convert an Eventlet detail object to Eventlet XML.
     * <p>
     * Response status: 200 success, 401 invalid requester, 400 invalid request supplied, 500 internal error.
     *
     * @param eventletDetail detail to format as xml
     * @param uriInfo request information
     * @param req request
     * @param httpHeaders headers
     * @return xml document as json
     */
    @POST
    @Path("/toxml")
    @Consumes("application/json")
    @Produces ("application/json")
    @TypeHint(XmlDocument.class)
    public String toxml(@TypeHint(EventletDetail.class) String eventletDetail, @Context UriInfo uriInfo, @Context Request req, @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, req, eventletDetail);
        HQApiServiceContext services = HQApiSingleton.getInstance().getContext();
        services.getClientAuthenticationProvider().checkRole(req, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);
        EventletDetail request = HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), eventletDetail, EventletDetail.class, log);

        String text;
        try {
            text = EventletXMLUtil.toXml(request);
        }
        catch (EventletXMLException ex)
        {
            // A detail that cannot be written as XML becomes a 400 without a field name.
            throw HandlerUtil.handleBadRequest(ex, (String) null);
        }
        catch (ResourceException ex)
        {
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), req, ex, log, eventletDetail);
        }

        // The XML text is wrapped so that the response body stays JSON, as @Produces declares.
        XmlDocument xmldoc = new XmlDocument(text);
        return HandlerUtil.handleSuccessJSonPayload(xmldoc);
    }
}
