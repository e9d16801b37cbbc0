/*
 * Serves the REST endpoints under /engine: it lists every known engine URI in case-insensitive
 * order, describes one engine's named windows and tables, and returns engine metrics. Every
 * endpoint first logs the request and checks the token, and only then touches engine state. The
 * endpoints that take a URI look the engine up without creating it and fail when it is absent.
 * Both metric endpoints, the POST form with a JSON body and the GET form with query parameters,
 * build an EngineMetricDetailRequest and hand it to handleEngineMetricRequest, so metric handling
 * lives in one place.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.client.metric.MetricClient;
import com.espertech.esper.eeutil.client.metric.MetricClientOptions;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.metric.EngineMetricDetail;
import com.espertech.esper.eeutil.domain.mgmt.EngineDetail;
import com.espertech.esper.eeutil.domain.mgmt.EngineInstance;
import com.espertech.esper.eeutil.domain.mgmt.EngineInstanceList;
import com.espertech.esper.eeutil.domain.mgmt.EngineMetricDetailRequest;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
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
 * REST service for listing engines.
 */
@Path("/engine")
public class EngineService {

    private static Log log = LogFactory.getLog(EngineService.class);

    /**
     * Injected by JAX-RS and passed to each token check, which uses it to reach the configured
     * providers.
     */
    @Context
    private Providers providers;

    /**
     * Provide a list of engines defined.
     *
     * @param uriInfo      uri
     * @param request      request
     * @param tokenHash    is the token to check
     * @return JSON-serialized engine list
     */
    @Produces(MediaType.APPLICATION_JSON)
    @GET
    @TypeHint(EngineInstanceList.class)
    public String get(@Context UriInfo uriInfo,
                      @Context Request request,
                      @QueryParam("token") String tokenHash) {
        // Logging runs before the token check, so rejected requests are still recorded.
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        // The URIs are copied into a new ArrayList, so the sort below reorders this list and not
        // the array that getProviderURIs returned.
        List<String> uris = new ArrayList<String>(Arrays.asList(EPServiceProviderManager.getProviderURIs()));
        // Names are compared by their upper-case forms, so "beta", "Alpha", "alpha2" sort to
        // "Alpha", "alpha2", "beta". Names that differ only in case compare equal and keep their
        // incoming order, because Collections.sort is stable.
        Collections.sort(uris, new Comparator<String>() {
            public int compare(String o1, String o2) {
                return o1.toUpperCase().compareTo(o2.toUpperCase());
            }
        });

        List<EngineInstance> engines = new ArrayList<EngineInstance>();
        for (String uri : uris) {
            engines.add(new EngineInstance(uri));
        }
        return HandlerUtil.handleSuccessJSonPayload(new EngineInstanceList(engines));
    }

    /**
     * Obtain metrics.
     *
     * @param engineURI name of the engine
     * @param posted    request details
     * @param uriInfo   uri info
     * @param request   http request
     * @param tokenHash api
     * @return response
     */
    @Path("{engineURI}/metric")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(EngineMetricDetail.class)
    public String post(@PathParam("engineURI") String engineURI,
                       @TypeHint(EngineMetricDetailRequest.class) String posted,
                       @Context UriInfo uriInfo,
                       @Context Request request,
                       @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        // A null result means no engine is registered under this URI, and the request fails at
        // once instead of going on with a null engine.
        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        // The posted body must deserialize into an EngineMetricDetailRequest. It supplies the
        // statement-name list and the options JSON that the shared handler reads.
        EngineMetricDetailRequest detail = (EngineMetricDetailRequest) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, EngineMetricDetailRequest.class, log);

        return handleEngineMetricRequest(detail, uriInfo, engine);
    }

    @Path("{engineURI}/metric")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(EngineMetricDetail.class)
    public String get(@PathParam("engineURI") String engineURI,
                      @Context UriInfo uriInfo,
                      @Context Request request,
                      @QueryParam("token") String tokenHash,
                      @QueryParam("statement") List<String> statementNames,
                      @QueryParam("options") String options) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        // Builds the same request object that the POST form parses, from the repeated "statement"
        // query parameters and the "options" string, so both forms produce the same metrics.
        EngineMetricDetailRequest req = new EngineMetricDetailRequest(statementNames, options);
        return handleEngineMetricRequest(req, uriInfo, engine);
    }

    /**
     * Retrieves engine details.
     *
     * @param engineURI engine URI
     * @param uriInfo   uri
     * @param request   request
     * @param tokenHash token
     * @return json-serialized engine
     */
    @Path("{engineURI}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @TypeHint(EngineDetail.class)
    public String getEngineDetail(@PathParam("engineURI") String engineURI,
                                  @Context UriInfo uriInfo,
                                  @Context Request request,
                                  @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        // Lists the named windows and tables that the engine's services context currently holds
        // and returns their names alongside the engine URI.
        String[] namedWindows = engine.getServicesContext().getNamedWindowMgmtService().getNamedWindows();
        String[] tables = engine.getServicesContext().getTableService().getTables();
        EngineDetail resource = new EngineDetail(engineURI, namedWindows, tables);
        return HandlerUtil.handleSuccessJSonPayload(resource);
    }

    /**
     * Normalizes the statement names and options, asks MetricClient for the engine's metrics and
     * serializes the result to JSON.
     */
    private String handleEngineMetricRequest(EngineMetricDetailRequest req, UriInfo uriInfo, EPServiceProviderSPI engine) {
        // When no statement names are given, a zero-length array is passed on rather than null.
        String[] statementNameArray = new String[0];
        if (req.getStatementNames() != null) {
            // The HashSet removes duplicate names and the sort then gives a stable order. For
            // example, ["s2", "s1", "s2"] becomes ["s1", "s2"].
            HashSet<String> names = new HashSet<String>(req.getStatementNames());
            statementNameArray = names.toArray(new String[names.size()]);
            Arrays.sort(statementNameArray);
        }

        // Stays null when no options string is supplied, and MetricClient then receives null
        // options.
        MetricClientOptions optionsObject = null;
        String options = req.getOptionsJson();
        if (options != null) {
            try {
                // The options JSON arrives URL-encoded and is decoded as UTF-8 before it is
                // parsed. UTF-8 support is required of every JVM, so the catch below covers only a
                // checked exception.
                String optionsDecoded = URLDecoder.decode(options, "UTF-8");
                optionsObject = (MetricClientOptions) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), optionsDecoded, MetricClientOptions.class, log);
            } catch (UnsupportedEncodingException e) {
                throw HandlerUtil.handleBadRequest(e, (String) null);
            }
        }

        try {
            EngineMetricDetail detail = MetricClient.getMetrics(engine, statementNameArray, optionsObject);
            return HandlerUtil.handleSuccessJSonPayload(detail);
        } catch (UnsupportedOperationException ex) {
            throw HandlerUtil.handleBadRequest(ex, (String) null);
        }
    }
}
