/*
 * Serves a REST endpoint that runs an on-demand EPL query against an existing engine and returns
 * the rows as JSON. post parses the posted query and executes it on the engine's runtime.
 * renderEvents then renders up to maxRows events with the engine's JSON event renderer. It splices
 * them as an "events" field into the serialized QueryResult that describes the result type's
 * properties. EPL errors become bad-request responses tagged "epl"; other runtime failures go to
 * the generic handler along with the posted body.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.client.EPException;
import com.espertech.esper.client.EPOnDemandQueryResult;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.util.JSONEventRenderer;
import com.espertech.esper.collection.ArrayEventIterator;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.EventAdapterUtil;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.domain.common.PropertyDetail;
import com.espertech.esper.eeutil.domain.mgmt.OnDemandQuery;
import com.espertech.esper.eeutil.domain.mgmt.QueryResult;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;
import com.espertech.esper.event.EventTypeSPI;

import java.io.StringWriter;
import java.util.Iterator;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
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
 * REST service for running on-demand queries against an engine.
 */
@Path("/engine/{engineURI}/ondemandquery")
public class OnDemandQueryService {

    private static Log log = LogFactory.getLog(OnDemandQueryService.class);

    @Context
    private Providers providers;

    /**
     * Handles an on-demand query, executing the query and returning result rows or error.
     *
     * @param engineURI engine name
     * @param posted        POST data json-serialized
     * @param uriInfo       uri
     * @param request       request
     * @param tokenHash     api
     * @return json-serialized query result
     */
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @POST
    @TypeHint(QueryResult.class)
    public String post(@PathParam("engineURI") String engineURI,
                       @TypeHint(OnDemandQuery.class) String posted,
                       @Context UriInfo uriInfo,
                       @Context Request request,
                       @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        // The posted body supplies the EPL text and an optional row limit.
        OnDemandQuery query = (OnDemandQuery) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, OnDemandQuery.class, log);

        if (log.isDebugEnabled()) {
            log.debug("Running query '" + query.getEpl() + "' with max rows " + query.getMaxRows());
        }

        String json;
        try {
            // An EPException, such as an EPL syntax error, is reported as a bad request. Any other
            // runtime exception is handled as a server-side error.
            EPOnDemandQueryResult queryResult = engine.getEPRuntime().executeQuery(query.getEpl());
            json = renderEvents(engine, queryResult.getEventType(), new ArrayEventIterator(queryResult.getArray()), query.getMaxRows());
        } catch (EPException ex) {
            throw HandlerUtil.handleBadRequest(ex, "epl");
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }

        return json;
    }

    /**
     * Builds the response by hand: the events are rendered into a JSON array, then the array is
     * spliced into the serialized QueryResult template.
     */
    protected static String renderEvents(EPServiceProvider engine, EventType eventType, Iterator<EventBean> events, Integer maxRows) {
        JSONEventRenderer renderer = engine.getEPRuntime().getEventRenderer().getJSONRenderer(eventType);
        StringWriter writer = new StringWriter();
        writer.append("[");
        String delimiter = "";

        int count = 0;
        // A null maxRows means no limit, and zero or a negative value means no rows. For example,
        // maxRows 2 with five events renders two, and maxRows 0 gives "[]".
        if (maxRows == null || maxRows > 0) {
            while (events.hasNext()) {
                if (maxRows != null && count >= maxRows) {
                    break;
                }
                EventBean event = events.next();
                writer.append(delimiter);
                String eventJson = renderer.render(event);
                writer.append(eventJson);
                // The delimiter is empty before the first event and ", " afterwards, so the array
                // has no leading or trailing comma.
                delimiter = ", ";
                count++;
            }
        }

        writer.append("]");
        String dataJson = writer.toString();

        // The property details describe the result event type, so a client can read the columns
        // even when no rows are returned.
        PropertyDetail[] properties = EventAdapterUtil.getProperties((EventTypeSPI) eventType, false);
        QueryResult resultTemplate = new QueryResult(properties);
        String propertiesJson = JsonParserUtil.objectToJson(resultTemplate);

        // Drops the template's final "}" and appends the events array before closing again, so
        // "{...}" becomes "{..., \"events\": [...]}". This relies on the last "}" in the
        // serialized template being its closing brace.
        int indexLastChar = propertiesJson.lastIndexOf("}");
        writer = new StringWriter();
        writer.append(propertiesJson.substring(0, indexLastChar));
        writer.append(", \"events\": ");
        writer.append(dataJson);
        writer.append("}");

        return writer.toString();
    }
}
