/*
 * Serves the REST endpoints that describe an engine's event types, either all of them or one by
 * name. The listing can return names only, or the full detail that getFullDetail builds.
 * getFullDetail collects writability, copyability, metadata, supertypes, referring statements and
 * properties. A missing engine or event type fails the request, and a runtime exception raised
 * while the detail is built is turned into an error response by HandlerUtil.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.client.EventType;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.EventAdapterUtil;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.common.PropertyDetail;
import com.espertech.esper.eeutil.domain.mgmt.EventTypeDetail;
import com.espertech.esper.eeutil.domain.mgmt.EventTypeDetailList;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;
import com.espertech.esper.event.EventTypeMetadata;
import com.espertech.esper.event.EventTypeSPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Providers;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

/**
 * REST service for listing event types defined by an engine.
 */
@Path("/engine/{engineURI}/eventtype")
public class EventTypeService {

    private static Log log = LogFactory.getLog(EventTypeService.class);

    @Context
    private Providers providers;

    /**
     * Get the eventtypes that an engine contains.
     *
     * @param engineURI engine URI
     * @param uriInfo   uriInfo
     * @param request   request
     * @param names     present if names only
     * @param tokenHash api
     * @return json-serialized engine
     */
    @Produces(MediaType.APPLICATION_JSON)
    @GET
    @TypeHint(EventTypeDetailList.class)
    public String get(@PathParam("engineURI") String engineURI,
                      @Context UriInfo uriInfo,
                      @Context Request request,
                      @QueryParam("names") boolean names,
                      @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        List<EventTypeDetail> eventTypes = new ArrayList<EventTypeDetail>();
        EventTypeDetailList response = new EventTypeDetailList(eventTypes);

        try {
            EventType[] allTypes = engine.getEventAdapterService().getAllTypes();
            for (EventType eventType : allTypes) {
                // The type named "java.lang.Object" is left out of the listing.
                if (eventType.getName().equals("java.lang.Object")) {
                    continue;
                }

                EventTypeDetail detail;
                // With the "names" query flag set, each entry carries only the engine URI and type
                // name, and the costlier full detail is skipped.
                if (names) {
                    detail = new EventTypeDetail(engineURI, eventType.getName());
                } else {
                    detail = getFullDetail(engine, eventType);
                }
                eventTypes.add(detail);
            }
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        return HandlerUtil.handleSuccessJSonPayload(response);
    }

    /**
     * Returns the eventtype detail.
     *
     * @param engineURI     engine URI
     * @param eventTypeName event type name
     * @param uriInfo       uri
     * @param request       request
     * @param tokenHash     api
     * @return json-serialized event type detail
     */
    @Path("{eventTypeName}")
    @Produces(MediaType.APPLICATION_JSON)
    @GET
    @TypeHint(EventTypeDetail.class)
    public String get(@PathParam("engineURI") String engineURI,
                      @PathParam("eventTypeName") String eventTypeName,
                      @Context UriInfo uriInfo,
                      @Context Request request,
                      @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        // getExistsTypeByName returns null for an unknown name, which becomes a not-found
        // response.
        EventType eventType = engine.getEventAdapterService().getExistsTypeByName(eventTypeName);
        if (eventType == null) {
            throw HandlerUtil.handleEventTypeNotFound(engineURI, eventTypeName);
        }

        EventTypeDetail detail;
        try {
            detail = getFullDetail(engine, eventType);
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        return HandlerUtil.handleSuccessJSonPayload(detail);
    }

    /**
     * Assembles the full description of one event type. Also used outside this class, since it is
     * protected static.
     */
    protected static EventTypeDetail getFullDetail(EPServiceProviderSPI engine, EventType eventType) {

        // The type counts as writable when the event adapter service returns a non-null set of
        // writable properties.
        boolean writable = engine.getEventAdapterService().getWriteableProperties(eventType, false) != null;
        // The type counts as copyable when it offers a copy method for an empty property-name
        // array.
        boolean copyable = ((EventTypeSPI) eventType).getCopyMethod(new String[0]) != null;

        String typeClass = null;
        String applicationType = null;
        Boolean configured = null;
        List<String> superTypeList = null;
        List<String> referredStatementNames = null;
        // These metadata fields keep their null defaults unless the type is an EventTypeSPI.
        if (eventType instanceof EventTypeSPI) {
            EventTypeSPI eventTypeSPI = (EventTypeSPI) eventType;
            EventTypeMetadata metadata = eventTypeSPI.getMetadata();
            // The application type is optional metadata and is reported only when present.
            if (metadata.getOptionalApplicationType() != null) {
                applicationType = metadata.getOptionalApplicationType().toString();
            }
            typeClass = metadata.getTypeClass().toString();
            configured = metadata.isApplicationConfigured();
            EventType[] superTypes = eventTypeSPI.getSuperTypes();
            // The supertype list stays null, not empty, when the type has no supertypes, and the
            // same holds for the referring statement names below.
            if (superTypes != null && superTypes.length > 0) {
                superTypeList = new ArrayList<String>();
                for (EventType superType : superTypes) {
                    superTypeList.add(superType.getName());
                }
            }
            // Looks up the names of statements that reference this type by name; the Set is copied
            // into a List for the detail.
            Set<String> statementNames = engine.getStatementEventTypeRef().getStatementNamesForType(eventType.getName());
            if (statementNames != null && !statementNames.isEmpty()) {
                referredStatementNames = new ArrayList<String>(statementNames);
            }
        }

        // Property details are collected with the second argument true here. The listing of named
        // windows and the query results pass false.
        PropertyDetail[] properties = EventAdapterUtil.getProperties((EventTypeSPI) eventType, true);
        return new EventTypeDetail(engine.getURI(), eventType.getName(), eventType.getUnderlyingType().getName(), writable, copyable, typeClass, applicationType, configured, superTypeList, referredStatementNames, properties);
    }
}
