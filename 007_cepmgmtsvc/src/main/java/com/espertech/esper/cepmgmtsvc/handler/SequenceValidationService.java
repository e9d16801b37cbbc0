/*
 * Checks a posted sequence against an allocated engine and replies with no body when it is valid.
 * After the token check and engine lookup, only the sequence of the parsed SequenceExecution goes
 * to the service's validateSequence. Validation errors pass through
 * SequenceExecutionService.handleInvalid, so they come back line by line in the same shape as on
 * create.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.cepmgmtsvc.endpoint.CepMgmtSingleton;
import com.espertech.esper.cepmgmtsvc.sim.SequenceValidationException;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.mgmt.SequenceExecution;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Providers;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

@Path("/engine/{engineURI}/sequencevalidation")
public class SequenceValidationService {
    private static Log log = LogFactory.getLog(SequenceValidationService.class);

    @Context
    private Providers providers;

    @POST
    @Consumes({"application/json"})
    public void post(@PathParam("engineURI") String engineURI,
            @TypeHint(SequenceExecution.class) String posted,
            @Context UriInfo uriInfo,
            @Context Request request,
            @QueryParam("token") String tokenHash)
    {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        SequenceExecution detail = (SequenceExecution) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, SequenceExecution.class, log);

        try
        {
            // Every other field of the posted SequenceExecution is ignored; only its sequence is
            // validated, against the engine looked up above.
            CepMgmtSingleton.getInstance().getContext().getSequenceExecutionService().validateSequence(engine, detail.getSequence());
        }
        catch (SequenceValidationException ex)
        {
            throw SequenceExecutionService.handleInvalid(ex);
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }
    }
}
