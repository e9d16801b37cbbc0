/*
 * Validates module text for an engine without deploying it, and provides parseModule, which
 * DeploymentService also calls. The post handler runs the same steps as the deployment handlers:
 * request logging, token check and a no-create engine lookup. It then parses the JSON body and the
 * module text, and runs a validate-only deployment. Success returns no body. Parse errors become
 * bad requests on "text", and deployment problems are reported through handleDeploymentEx.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.deploy.DeploymentException;
import com.espertech.esper.client.deploy.DeploymentOptions;
import com.espertech.esper.client.deploy.Module;
import com.espertech.esper.client.deploy.ParseException;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.mgmt.DeploymentValidation;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;

import java.net.URI;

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
import org.restlet.resource.ResourceException;

@Path("/engine/{engineURI}/deploymentvalidation")
public class DeploymentValidationService {
	private static Log log = LogFactory.getLog(DeploymentValidationService.class);

	@Context
	private Providers providers;

	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@TypeHint(DeploymentValidation.class)
	public void post(@PathParam("engineURI") String engineURI,
					 @TypeHint(DeploymentValidation.class) String posted,
					 @Context UriInfo uriInfo,
					 @Context Request request,
					 @QueryParam("token") String tokenHash) {

		RestLogUtil.logRequest(log, uriInfo, request, posted);
		TokenCheckUtil.tokenCheck(tokenHash, providers);

		EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
		if (engine == null) {
			throw HandlerUtil.handleEngineNotAllocated(engineURI);
		}

		DeploymentValidation validation = (DeploymentValidation) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, DeploymentValidation.class, log);

		try {
			Module module = parseModule(uriInfo.getRequestUri(), request, posted, engine, validation.getText());
			validateDeployment(uriInfo.getRequestUri(), request, posted, engine, module, "text");
		}
		catch (ResourceException ex) {
			// Errors already produced by the helpers pass through unchanged instead of being
			// wrapped as generic runtime failures.
			throw ex;
		}
		catch (RuntimeException ex) {
			throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
		}
	}

	/**
	 * Parses module text with the engine's deployment admin. A ParseException becomes a bad
	 * request on "text", and any other failure becomes the generic runtime error that logs the
	 * posted body.
	 */
	protected static Module parseModule(URI requestURI, Request request, String posted, EPServiceProvider engine, String moduleText) {
		try {
			return engine.getEPAdministrator().getDeploymentAdmin().parse(moduleText);
		}
		catch (ParseException e) {
			throw HandlerUtil.handleBadRequest(e, "text");
		}
		catch (Exception e) {
			throw HandlerUtil.handleRuntimeEx(requestURI, request, e, log, posted);
		}
	}

	/**
	 * fieldNameModule names the request field that deployment errors are reported against, "text"
	 * in this service.
	 */
	protected static void validateDeployment(URI requestURI, Request request, String posted, EPServiceProvider engine, Module module, String fieldNameModule) {
		try {
			// validate-only deployment against an isolated provider, reporting all problems
			DeploymentOptions options = new DeploymentOptions();
			// The module is deployed into a separate provider named "validation" rather than into
			// the engine's main runtime.
			options.setIsolatedServiceProvider("validation");
			options.setValidateOnly(true);
			options.setFailFast(false);
			engine.getEPAdministrator().getDeploymentAdmin().deploy(module, options);
		}
		catch (DeploymentException e) {
			throw HandlerUtil.handleDeploymentEx(e, fieldNameModule);
		}
		catch (RuntimeException ex) {
			throw HandlerUtil.handleRuntimeEx(requestURI, request, ex, log, posted);
		}
	}
}
