/*
 * Checks a posted statement against an existing engine and returns no body on success. The EPL
 * text of the posted StatementDetail is parsed into a module by DeploymentValidationService and
 * then validated there with the field name epl, so problems are reported against that field. Only
 * the EPL is read from the posted detail.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.client.deploy.Module;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.common.StatementDetail;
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
import org.restlet.resource.ResourceException;

@Path("/engine/{engineURI}/statementvalidation")
public class StatementValidationService {
    private static Log log = LogFactory.getLog(StatementValidationService.class);

    @Context
    private Providers providers;

    @POST
    @Consumes("application/json")
    public void validate(@PathParam("engineURI") String engineURI,
                         @TypeHint(StatementDetail.class) String posted,
                         @Context UriInfo uriInfo,
                         @Context Request request,
                         @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        // As in the other handlers, the token check runs before the engine is looked up and before
        // the body is parsed.
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        StatementDetail detail = (StatementDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted,
                StatementDetail.class, log);

        try {
            // Parsing must come first because validation works on the resulting Module; both steps
            // receive the request URI, request and raw body for their error reports.
            Module module = DeploymentValidationService.parseModule(uriInfo.getRequestUri(), request, posted, engine, detail.getEpl());
            DeploymentValidationService.validateDeployment(uriInfo.getRequestUri(), request, posted, engine, module, "epl");
        }
        catch (ResourceException ex) {
            throw ex;
        }
        catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }
    }
}
