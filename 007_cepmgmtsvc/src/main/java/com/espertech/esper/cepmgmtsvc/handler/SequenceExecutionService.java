/*
 * Exposes REST endpoints under an engine URI that create, list, read, update and remove sequence
 * executions, all delegating to the sequence execution service held in CepMgmtSingleton's context.
 * Each handler logs the request, checks the token, and answers a missing engine with the
 * engine-not-allocated error before it calls the service. Service exceptions become HTTP errors:
 * SequenceException becomes a bad request naming a field, SequenceValidationException becomes a
 * per-line bad request through handleInvalid, and other runtime failures go to the shared runtime
 * handler. SequenceValidationService reuses handleInvalid for its own errors.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.cepmgmtsvc.endpoint.CepMgmtSingleton;
import com.espertech.esper.cepmgmtsvc.sim.SequenceException;
import com.espertech.esper.cepmgmtsvc.sim.SequenceNotFoundException;
import com.espertech.esper.cepmgmtsvc.sim.SequenceValidationException;
import com.espertech.esper.cepmgmtsvc.sim.SequenceValidationExceptionItem;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.domain.mgmt.SequenceExecution;
import com.espertech.esper.eeutil.domain.mgmt.SequenceExecutionList;
import com.espertech.esper.eeutil.domain.service.ServiceStatusException;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Providers;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;
import org.restlet.resource.ResourceException;

@Path("/engine/{engineURI}/sequenceexecution")
public class SequenceExecutionService {
    private static Log log = LogFactory.getLog(SequenceExecutionService.class);

    /**
     * Injected by the JAX-RS runtime; each handler passes it to TokenCheckUtil along with the
     * token query parameter.
     */
    @Context
    private Providers providers;

    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @TypeHint(SequenceExecution.class)
    public String createNew(@PathParam("engineURI") String engineURI,
            @TypeHint(SequenceExecution.class) String posted,
            @Context Request request,
            @Context UriInfo uriInfo,
            @QueryParam("token") String tokenHash)
    {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        // Here the body is parsed before the engine lookup, whereas put parses it after the
        // lookup.
        SequenceExecution detail = (SequenceExecution) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, SequenceExecution.class, log);
        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        SequenceExecution info;
        try
        {
            // The service both adds and starts the execution, passing the engine object, and the
            // SequenceExecution it returns is what the client receives.
            info = CepMgmtSingleton.getInstance().getContext().getSequenceExecutionService().addStartSequenceExecution(detail, engine);
        }
        catch (SequenceException ex)
        {
            // Any SequenceException from creation is reported against "sequenceExecutionName",
            // whereas put and delete take the field name from the exception itself.
            throw HandlerUtil.handleBadRequest(ex, "sequenceExecutionName");
        }
        catch (SequenceValidationException ex)
        {
            throw handleInvalid(ex);
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }

        // The result is serialized directly with JsonParserUtil, while the other handlers go
        // through handleSuccessJSonPayload.
        return JsonParserUtil.objectToJson(info);
    }

    @GET
    @Produces({"application/json"})
    @TypeHint(SequenceExecutionList.class)
    public String get(@PathParam("engineURI") String engineURI,
            @Context UriInfo uriInfo,
            @Context Request request,
            @QueryParam("token") String tokenHash)
    {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        List<SequenceExecution> sims;
        try
        {
            // The engine must exist, but the service is queried by the URI string rather than by
            // the engine object.
            sims = CepMgmtSingleton.getInstance().getContext().getSequenceExecutionService().getSequenceExecutions(engineURI);
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        // The list is wrapped in SequenceExecutionList, the type named in the TypeHint above, so
        // the response has that single wrapper shape.
        return JsonParserUtil.objectToJson(new SequenceExecutionList(sims));
    }

    @GET
    @Path("{sequenceExecutionName}")
    @Produces({"application/json"})
    @TypeHint(SequenceExecution.class)
    public String get(@PathParam("engineURI") String engineURI,
            @PathParam("sequenceExecutionName") String sequenceExecutionName,
            @Context UriInfo uriInfo,
            @Context Request request,
            @QueryParam("token") String tokenHash)
    {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        SequenceExecution info;

        try
        {
            info = CepMgmtSingleton.getInstance().getContext().getSequenceExecutionService().getSequenceExecutionDetail(engineURI, sequenceExecutionName);
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        // A null detail means no execution by that name is known for the engine, and it is
        // answered with the not-found error rather than an empty payload.
        if (info == null) {
            throw HandlerUtil.handleSequenceExecutionNotFound(engineURI, sequenceExecutionName);
        }

        return HandlerUtil.handleSuccessJSonPayload(info);
    }

    @PUT
    @Path("{sequenceExecutionName}")
    @Produces({"application/json"})
    @TypeHint(SequenceExecution.class)
    public String put(@PathParam("engineURI") String engineURI,
            @PathParam("sequenceExecutionName") String sequenceExecutionName,
            @TypeHint(SequenceExecution.class) String posted,
            @Context UriInfo uriInfo, @Context Request request,
            @QueryParam("token") String tokenHash)
    {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, providers);
        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        SequenceExecution detail = (SequenceExecution) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, SequenceExecution.class, log);

        SequenceExecution info;
        try
        {
            com.espertech.esper.cepmgmtsvc.sim.SequenceExecutionService service = CepMgmtSingleton.getInstance().getContext().getSequenceExecutionService();
            // The detail is updated first and then read back, so the response shows the state the
            // service holds after the update instead of echoing the posted body.
            service.updateSequenceExecution(engineURI, sequenceExecutionName, detail);
            info = service.getSequenceExecutionDetail(engineURI, sequenceExecutionName);
        }
        catch (SequenceException ex)
        {
            // The field name comes from the exception, so the error points at whichever field the
            // update rejected.
            throw HandlerUtil.handleBadRequest(ex, ex.getFieldName());
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }

        return HandlerUtil.handleSuccessJSonPayload(info);
    }

    /**
     * Returns no body on success; a missing execution is reported apart from other
     * SequenceException failures.
     */
    @DELETE
    @Path("{sequenceExecutionName}")
    public void delete(@PathParam("engineURI") String engineURI,
            @PathParam("sequenceExecutionName") String sequenceExecutionName,
            @Context UriInfo uriInfo, @Context Request request,
            @QueryParam("token") String tokenHash)
    {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);
        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        try
        {
            CepMgmtSingleton.getInstance().getContext().getSequenceExecutionService().removeSequenceExecution(engineURI, sequenceExecutionName);
        }
        catch (SequenceNotFoundException ex)
        {
            // A missing execution gets the same not-found error that the single-item GET gives.
            throw HandlerUtil.handleSequenceExecutionNotFound(engineURI, sequenceExecutionName);
        }
        catch (SequenceException ex)
        {
            throw HandlerUtil.handleBadRequest(ex, ex.getFieldName());
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
    }

    /**
     * Builds one status entry per validation item from its inner error, line number and
     * expression, all tagged "sequence", and wraps them in one bad-request exception for the
     * caller to throw. An empty item list gives an empty array. It is static and protected so that
     * SequenceValidationService in the same package can report validation failures in the same
     * shape.
     */
    protected static ResourceException handleInvalid(SequenceValidationException ex)
    {
        ServiceStatusException[] exceptions = new ServiceStatusException[ex.getItems().size()];
        for (int i = 0; i < ex.getItems().size(); i++) {
            SequenceValidationExceptionItem item = ex.getItems().get(i);
            exceptions[i] = HandlerUtil.getStatusException(item.getInner(), item.getLineNumber(), item.getExpression(), "sequence");
        }
        return HandlerUtil.handleBadRequest(ex, exceptions);
    }
}
