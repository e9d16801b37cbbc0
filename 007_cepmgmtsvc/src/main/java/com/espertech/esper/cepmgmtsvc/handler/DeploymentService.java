/*
 * Serves a REST resource for the deployments of an engine that already exists: it lists them,
 * creates one, reads one, changes one's state and removes one. Each handler logs the request,
 * checks the token, and looks up the engine without creating it before it touches the deployment
 * admin. The static map helper turns engine DeploymentInformation into the DeploymentDetail that
 * the get, post and put handlers return as JSON. Creation parses module text through
 * DeploymentValidationService.parseModule. It can first undeploy and remove earlier deployments
 * that have the same module name or deployment id, and it then either adds or deploys the new
 * module.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.deploy.DeploymentException;
import com.espertech.esper.client.deploy.DeploymentInformation;
import com.espertech.esper.client.deploy.DeploymentInformationItem;
import com.espertech.esper.client.deploy.DeploymentNotFoundException;
import com.espertech.esper.client.deploy.DeploymentResult;
import com.espertech.esper.client.deploy.DeploymentState;
import com.espertech.esper.client.deploy.Module;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.mgmt.DeploymentDetail;
import com.espertech.esper.eeutil.domain.mgmt.DeploymentDetailList;
import com.espertech.esper.eeutil.domain.mgmt.DeploymentStatement;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;

import java.util.ArrayList;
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
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Providers;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;
import org.restlet.resource.ResourceException;

@Path("/engine/{engineURI}/deployment")
public class DeploymentService {
	/**
	 * Shared by the handlers and the static map helper, which logs here at debug level when a user
	 * object's toString fails.
	 */
	private static Log log = LogFactory.getLog(DeploymentService.class);

	/**
	 * Injected per resource instance, and passed to the token check at the start of every handler.
	 */
	@Context
	private Providers providers;

	/**
	 * Lists every deployment the engine knows, whatever its state, as a DeploymentDetailList,
	 * mapping each one through map.
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@TypeHint(DeploymentDetailList.class)
	public String get(@PathParam("engineURI") String engineURI,
					  @Context Request request,
					  @Context UriInfo uriInfo,
					  @QueryParam("token") String tokenHash) {

		RestLogUtil.logRequest(log, uriInfo, request, null);
		TokenCheckUtil.tokenCheck(tokenHash, providers);

		// A null result means no engine is allocated under this URI; the handler then throws
		// instead of creating one, and the same pattern repeats in every handler.
		EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
		if (engine == null) {
			throw HandlerUtil.handleEngineNotAllocated(engineURI);
		}

		List<DeploymentDetail> deployments = new ArrayList<DeploymentDetail>();
		DeploymentDetailList response = new DeploymentDetailList(deployments);

		try {
			DeploymentInformation[] infos = engine.getEPAdministrator().getDeploymentAdmin().getDeploymentInformation();
			for (DeploymentInformation info : infos) {
				deployments.add(map(info));
			}
		}
		catch (RuntimeException ex) {
			// Failures from the deployment admin or from map are turned into the generic runtime
			// error response, with no posted body to log.
			throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
		}

		return HandlerUtil.handleSuccessJSonPayload(response);
	}

	/**
	 * The state field in the body chooses the action: null or "DEPLOYED" deploys; "UNDEPLOYED"
	 * only adds the module; anything else is a bad request on "state". The comparison is
	 * case-sensitive, so "undeployed" matches neither name and is rejected.
	 */
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@TypeHint(DeploymentDetail.class)
	public String post(@PathParam("engineURI") String engineURI,
					   @TypeHint(DeploymentDetail.class) String posted,
					   @Context UriInfo uriInfo,
					   @Context Request request,
					   @QueryParam("undeployexisting") boolean undeployExisting,
					   @QueryParam("token") String tokenHash) {

		RestLogUtil.logRequest(log, uriInfo, request, posted);
		TokenCheckUtil.tokenCheck(tokenHash, providers);

		EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
		if (engine == null) {
			throw HandlerUtil.handleEngineNotAllocated(engineURI);
		}

		// The JSON body is parsed before the module text, because the text comes from the parsed
		// detail.
		DeploymentDetail detail = (DeploymentDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, DeploymentDetail.class, log);

		try {

			Module module = DeploymentValidationService.parseModule(uriInfo.getRequestUri(), request, posted, engine, detail.getText());

			// A missing undeployexisting parameter binds to false, so nothing is removed by
			// default. Blank module names and blank ids are skipped, so nothing is matched on an
			// empty value.
			if (undeployExisting) {
				if (module.getName() != null && module.getName().trim().length() != 0) {
					try {
						// The name match is case-insensitive, so a new module "Orders" replaces an
						// earlier deployment named "orders".
						removeDeploymentsByModuleName(engine, module.getName());
					}
					catch (DeploymentException e) {
						throw HandlerUtil.handleDeploymentEx(e, "text");
					}
				}
				if (detail.getDeploymentId() != null && detail.getDeploymentId().trim().length() != 0) {
					try {
						// This frees the requested id so that the add or deploy below can reuse
						// it; an id that is not found is silently ignored.
						removeDeploymentsByDeploymentId(engine, detail.getDeploymentId());
					}
					catch (DeploymentException e) {
						throw HandlerUtil.handleDeploymentEx(e, "text");
					}
				}
			}

			// These posted attributes go on the parsed module, so they are stored with the
			// deployment and reported back by map.
			module.setUri(detail.getModuleURI());
			module.setUserObject(detail.getUserObject());
			module.setArchiveName(detail.getArchive());
			// When this is null, the engine chooses the id, and that id is taken from the add or
			// deploy result.
			String assignedDeploymentId = detail.getDeploymentId();

			String deploymentId;
			if (detail.getState() != null && !detail.getState().equals(DeploymentState.DEPLOYED.name())) {
				if (detail.getState() != null && detail.getState().equals(DeploymentState.UNDEPLOYED.name())) {
					if (assignedDeploymentId == null) {
						deploymentId = engine.getEPAdministrator().getDeploymentAdmin().add(module);
					}
					else {
						try {
							engine.getEPAdministrator().getDeploymentAdmin().add(module, assignedDeploymentId);
						}
						catch (IllegalArgumentException e) {
							// An assigned id that the engine rejects is reported as a bad request
							// against the deploymentId field.
							throw HandlerUtil.handleBadRequest(e, "deploymentId");
						}
						// The add overload that takes an id returns nothing that is used here, so
						// the response uses the requested id.
						deploymentId = assignedDeploymentId;
					}
				} else {
					throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Unknown state " + detail.getState()), "state");
				}
			}
			else {
				try {
					DeploymentResult result;
					if (assignedDeploymentId == null) {
						// Null options deploy with the engine's defaults.
						result = engine.getEPAdministrator().getDeploymentAdmin().deploy(module, null);
					}
					else {
						result = engine.getEPAdministrator().getDeploymentAdmin().deploy(module, null, assignedDeploymentId);
					}
					deploymentId = result.getDeploymentId();
				}
				catch (IllegalArgumentException e) {
					throw HandlerUtil.handleBadRequest(e, "deploymentId");
				}
				catch (DeploymentException e) {
					// Compile or deploy problems in the module are reported against the "text"
					// field.
					throw HandlerUtil.handleDeploymentEx(e, "text");
				}
			}

			// The deployment is read again so that the response carries the engine's stored dates,
			// state and statements, not the request's values.
			DeploymentInformation info = engine.getEPAdministrator().getDeploymentAdmin().getDeployment(deploymentId);
			DeploymentDetail result = map(info);
			return HandlerUtil.handleSuccessJSonPayload(result);
		}
		catch (ResourceException ex) {
			throw ex;
		}
		catch (RuntimeException ex) {
			throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
		}
	}

	/**
	 * Returns one deployment, or the not-found error when the id is unknown to the engine.
	 */
	@Path("{deploymentId}")
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@TypeHint(DeploymentDetail.class)
	public String get(@PathParam("engineURI") String engineURI,
					  @PathParam("deploymentId") String deploymentId,
					  @Context UriInfo uriInfo,
					  @Context Request request,
					  @QueryParam("token") String tokenHash) {

		RestLogUtil.logRequest(log, uriInfo, request, null);
		TokenCheckUtil.tokenCheck(tokenHash, providers);

		EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
		if (engine == null) {
			throw HandlerUtil.handleEngineNotAllocated(engineURI);
		}

		DeploymentInformation info = engine.getEPAdministrator().getDeploymentAdmin().getDeployment(deploymentId);
		if (info == null) {
			throw HandlerUtil.handleDeploymentNotFound(engineURI, deploymentId);
		}

		DeploymentDetail detail;
		try {
			detail = map(info);
		}
		catch (RuntimeException ex) {
			throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
		}

		return HandlerUtil.handleSuccessJSonPayload(detail);
	}

	/**
	 * Only the state field of the body is used. If it equals the current state, nothing changes
	 * and the current detail is returned. For example, "DEPLOYED" on an undeployed deployment
	 * redeploys its stored module.
	 */
	@Path("{deploymentId}")
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@TypeHint(DeploymentDetail.class)
	public String put(@PathParam("engineURI") String engineURI,
					  @PathParam("deploymentId") String deploymentId,
					  @TypeHint(DeploymentDetail.class) String putted,
					  @Context UriInfo uriInfo,
					  @Context Request requestInfo,
					  @QueryParam("token") String tokenHash) {

		RestLogUtil.logRequest(log, uriInfo, requestInfo, putted);
		TokenCheckUtil.tokenCheck(tokenHash, providers);

		EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
		if (engine == null) {
			throw HandlerUtil.handleEngineNotAllocated(engineURI);
		}

		DeploymentInformation info = engine.getEPAdministrator().getDeploymentAdmin().getDeployment(deploymentId);
		if (info == null) {
			throw HandlerUtil.handleDeploymentNotFound(engineURI, deploymentId);
		}

		DeploymentDetail request = (DeploymentDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), putted, DeploymentDetail.class, log);
		DeploymentState targetState;
		try {
			// valueOf is case-sensitive and throws on a null or unknown name; both cases become a
			// bad request on "state".
			targetState = DeploymentState.valueOf(request.getState());
		}
		catch (Exception ex) {
			throw HandlerUtil.handleBadRequest(ex, "state");
		}

		if (targetState != info.getState()) {
			if (targetState == DeploymentState.UNDEPLOYED) {
				try {
					engine.getEPAdministrator().getDeploymentAdmin().undeploy(deploymentId);
				}
				catch (Exception ex) {
					// Any failure to undeploy is reported as a bad request against "state", not as
					// a server error.
					throw HandlerUtil.handleBadRequest(ex, "state");
				}
			}
			else if (targetState == DeploymentState.DEPLOYED) {
				try {
					// This deploys the module already stored under this id, with default options.
					engine.getEPAdministrator().getDeploymentAdmin().deploy(info.getDeploymentId(), null);
				}
				catch (Exception ex) {
					throw HandlerUtil.handleBadRequest(ex, "state");
				}
			}
		}

		// The deployment is read again after the change so that the response shows the new state
		// and, when deployed, its statements.
		info = engine.getEPAdministrator().getDeploymentAdmin().getDeployment(deploymentId);
		DeploymentDetail detail = map(info);
		return HandlerUtil.handleSuccessJSonPayload(detail);
	}

	/**
	 * Undeploys the deployment and removes it; the response has no body.
	 */
	@Path("{deploymentId}")
	@DELETE
	@Produces(MediaType.APPLICATION_JSON)
	public void delete(@PathParam("engineURI") String engineURI,
					   @PathParam("deploymentId") String deploymentId,
					   @Context UriInfo uriInfo,
					   @Context Request request,
					   @QueryParam("token") String tokenHash) {

		RestLogUtil.logRequest(log, uriInfo, request, null);
		TokenCheckUtil.tokenCheck(tokenHash, providers);

		EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
		if (engine == null) {
			throw HandlerUtil.handleEngineNotAllocated(engineURI);
		}

		DeploymentInformation info = engine.getEPAdministrator().getDeploymentAdmin().getDeployment(deploymentId);
		if (info == null) {
			throw HandlerUtil.handleDeploymentNotFound(engineURI, deploymentId);
		}

		try {
			engine.getEPAdministrator().getDeploymentAdmin().undeployRemove(deploymentId);
		}
		catch (DeploymentNotFoundException e) {
			// This also covers the deployment vanishing between the lookup above and this call.
			throw HandlerUtil.handleDeploymentNotFound(engineURI, deploymentId);
		}
	}

	/**
	 * Converts engine deployment info into the REST detail. Empty or null imports and uses become
	 * null, not empty arrays. A user object whose toString throws becomes null. Statements are
	 * filled only for deployments in the DEPLOYED state.
	 */
	protected static DeploymentDetail map(DeploymentInformation info) {
		String[] imports = null;
		if (info.getModule().getImports() != null && info.getModule().getImports().size() != 0) {
			// For example, a module with imports "a" and "b" yields a two-element array, while a
			// module with none yields null.
			imports = info.getModule().getImports().toArray(new String[info.getModule().getImports().size()]);
		}
		String[] uses = null;
		if (info.getModule().getUses() != null && info.getModule().getUses().size() != 0) {
			uses = info.getModule().getUses().toArray(new String[info.getModule().getUses().size()]);
		}
		String userObjectStr = null;
		if (info.getModule().getUserObject() != null) {
			try {
				userObjectStr = info.getModule().getUserObject().toString();
			}
			catch (RuntimeException ex) {
				// A failure while rendering the user object is logged and otherwise ignored, so
				// the rest of the detail is still returned.
				log.debug("Error in rendering user object toString: " + ex.getMessage(), ex);
			}
		}

		DeploymentDetail detail = new DeploymentDetail(info.getDeploymentId(),
				DateTimeUtil.print(info.getAddedDate()),
				DateTimeUtil.print(info.getLastUpdateDate()),
				info.getState().toString(),
				info.getModule().getName(),
				info.getModule().getUri(),
				info.getModule().getModuleText(),
				info.getModule().getArchiveName(),
				userObjectStr,
				uses,
				imports,
				null);

		// Undeployed deployments, or deployments with null items, keep the null passed as the last
		// constructor argument.
		if (info.getState() == DeploymentState.DEPLOYED && info.getItems() != null) {
			List<DeploymentStatement> stmts = new ArrayList<DeploymentStatement>();
			for (DeploymentInformationItem item : info.getItems()) {
				stmts.add(new DeploymentStatement(item.getStatementName(), item.getExpression()));
			}
			detail.setStatements(stmts.toArray(new DeploymentStatement[stmts.size()]));
		}

		return detail;
	}

	/**
	 * Collects the ids of every deployment whose module name matches case-insensitively, then
	 * undeploys and removes each one. If one removal throws, the rest are left in place and the
	 * exception reaches the caller.
	 */
	private void removeDeploymentsByModuleName(EPServiceProvider engine, String name) throws DeploymentException {
		List<String> removables = new ArrayList<String>();
		for (DeploymentInformation deployment : engine.getEPAdministrator().getDeploymentAdmin().getDeploymentInformation()) {
			if (deployment.getModule().getName() != null &&
					deployment.getModule().getName().toLowerCase().equals(name.toLowerCase())) {
				removables.add(deployment.getDeploymentId());
			}
		}
		for (String deploymentId : removables) {
			engine.getEPAdministrator().getDeploymentAdmin().undeployRemove(deploymentId);
		}
	}

	/**
	 * An unknown id is a no-op here; only an existing deployment is undeployed and removed.
	 */
	private void removeDeploymentsByDeploymentId(EPServiceProvider engine, String deploymentId) throws DeploymentException {
		DeploymentInformation deployment = engine.getEPAdministrator().getDeploymentAdmin().getDeployment(deploymentId);
		if (deployment == null) {
			return;
		}
		engine.getEPAdministrator().getDeploymentAdmin().undeployRemove(deploymentId);
	}
}
