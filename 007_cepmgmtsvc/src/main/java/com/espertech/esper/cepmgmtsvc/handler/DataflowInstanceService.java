/*
 * Exposes REST operations to create, list, read, change the state of, and delete saved data flow
 * instances on an engine that must already exist. Every handler logs the request, checks the
 * token, then looks up the engine without creating it, throwing HandlerUtil's errors when lookups
 * fail. Instances live in the data-flow runtime's saved-instance registry keyed by name: post
 * instantiates, starts and saves one, put moves it from INSTANTIATED to RUNNING or from RUNNING to
 * CANCELLED, and delete removes it and cancels it if running. toDesc turns an instance into its
 * transfer object, and getInstantiationParamsValue parses posted parameter strings into typed
 * values.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.client.dataflow.EPDataFlowInstance;
import com.espertech.esper.client.dataflow.EPDataFlowInstantiationException;
import com.espertech.esper.client.dataflow.EPDataFlowInstantiationOptions;
import com.espertech.esper.client.dataflow.EPDataFlowState;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.mgmt.DataflowInstanceDetail;
import com.espertech.esper.eeutil.domain.mgmt.DataflowInstanceDetailList;
import com.espertech.esper.eeutil.domain.mgmt.DataflowInstanceDetailParameter;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;
import com.espertech.esper.util.JavaClassHelper;
import com.espertech.esper.util.SimpleTypeParser;
import com.espertech.esper.util.SimpleTypeParserFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

@Path("/engine/{engineURI}/dataflowinstance")
public class DataflowInstanceService {
    private static Log log = LogFactory.getLog(DataflowInstanceService.class);

    /**
     * Injected by the JAX-RS runtime and handed to the token check in every handler.
     */
    @Context
    private Providers providers;

    /**
     * Instantiates the named data flow from the posted DataflowInstanceDetail, starts it and saves
     * it under the posted instance name, then answers with that saved instance.
     */
    @POST
    @Consumes("application/json")
    @Produces("application/json")
    @TypeHint(DataflowInstanceDetail.class)
    public String post(@PathParam("engineURI") String engineURI,
                       @TypeHint(DataflowInstanceDetail.class) String posted,
                       @Context UriInfo uriInfo,
                       @Context Request request,
                       @QueryParam("token") String tokenHash)
    {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        if (log.isDebugEnabled()) {
            log.debug("Invoking instantiate dataflow");
        }

        // A null engine means no engine is allocated under this URI; it is reported as an error,
        // never created.
        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }
        DataflowInstanceDetail detail = (DataflowInstanceDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, DataflowInstanceDetail.class, log);

        String instanceName = detail.getDataflowInstanceName();
        EPDataFlowInstance desc;
        try {
            // validation
            if (instanceName == null) {
                // Only null is rejected here; an empty name passes on to instantiation.
                throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Instance name has not been provided"), "dataflowInstanceName");
            }
            // Names are unique in the registry, so posting an existing name is a bad request
            // rather than a replacement.
            if (engine.getEPRuntime().getDataFlowRuntime().getSavedInstance(instanceName) != null) {
                throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Instance '" + instanceName + "' already exists"), "dataflowInstanceName");
            }

            EPDataFlowInstantiationOptions options = new EPDataFlowInstantiationOptions();
            // The instance id is set to the requested name so that saveInstance, which keys by
            // getInstanceId, stores it where the lookup below by instanceName finds it.
            options.setDataFlowInstanceId(detail.getDataflowInstanceName());
            // Null or empty parameter lists leave the options without parameters.
            if (detail.getParameters() != null && !detail.getParameters().isEmpty()) {
                getInstantiationParams(detail.getParameters(), options);
            }

            // instantiate and start
            EPDataFlowInstance instance;
            try {
                instance = engine.getEPRuntime().getDataFlowRuntime().instantiate(detail.getDataflowName(), options);
                // Started right after instantiation, so a posted instance is started before it is
                // saved.
                instance.start();
            }
            catch (EPDataFlowInstantiationException ex) {
                // Instantiation failures are reported as a bad request on the epl field.
                throw HandlerUtil.handleBadRequest(ex, "epl");
            }
            // Reached only after a successful start; if start throws a RuntimeException, the
            // instance is never saved.
            engine.getEPRuntime().getDataFlowRuntime().saveInstance(instance.getInstanceId(), instance);

            desc = engine.getEPRuntime().getDataFlowRuntime().getSavedInstance(instanceName);
        }
        catch(ResourceException ex) {
            throw ex;
        }
        catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }

        return HandlerUtil.handleSuccessJSonPayload(toDesc(instanceName, desc));
    }

    /**
     * Lists every saved instance of the engine; an engine with none yields an empty list.
     */
    @GET
    @Produces("application/json")
    @TypeHint(DataflowInstanceDetailList.class)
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
        DataflowInstanceDetailList response;
        try {
            List<DataflowInstanceDetail> dataflows = getDataflowInstances(engine);
            response = new DataflowInstanceDetailList(dataflows);
        }
        catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        return HandlerUtil.handleSuccessJSonPayload(response);
    }

    /**
     * Returns the saved instance with the given name, or the not-found error when the registry has
     * none.
     */
    @Path("{dataflowInstanceName}")
    @GET
    @Produces("application/json")
    @TypeHint(DataflowInstanceDetail.class)
    public String getStatementByName(@PathParam("engineURI") String engineURI,
                                     @PathParam("dataflowInstanceName") String dataflowInstanceName,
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
        EPDataFlowInstance desc = engine.getEPRuntime().getDataFlowRuntime().getSavedInstance(dataflowInstanceName);
        if (desc == null) {
            throw HandlerUtil.handleDataflowInstanceNotFound(engineURI, dataflowInstanceName);
        }

        DataflowInstanceDetail detail;
        try {
            detail = toDesc(dataflowInstanceName, desc);
        }
        catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        return HandlerUtil.handleSuccessJSonPayload(detail);
    }

    /**
     * Applies a requested state to a saved instance, using only the state field of the body:
     * RUNNING on an INSTANTIATED instance starts it, CANCELLED on a RUNNING one cancels it, and
     * any other request leaves it unchanged and returns its current state.
     */
    @Path("{dataflowInstanceName}")
    @PUT
    @Produces("application/json")
    @TypeHint(DataflowInstanceDetail.class)
    public String put(@PathParam("engineURI") String engineURI,
                      @PathParam("dataflowInstanceName") String dataflowInstanceName,
                      @TypeHint(DataflowInstanceDetail.class) String posted,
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
        EPDataFlowInstance desc = engine.getEPRuntime().getDataFlowRuntime().getSavedInstance(dataflowInstanceName);
        if (desc == null) {
            throw HandlerUtil.handleDataflowInstanceNotFound(engineURI, dataflowInstanceName);
        }
        DataflowInstanceDetail detail = (DataflowInstanceDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, DataflowInstanceDetail.class, log);

        EPDataFlowState newState;
        try {
            // valueOf needs the exact constant name, so a lowercase or null state throws and is
            // reported as a bad request on the state field.
            newState = EPDataFlowState.valueOf(detail.getState());
        }
        catch (Exception ex) {
            throw HandlerUtil.handleBadRequest(ex, "state");
        }

        DataflowInstanceDetail result;
        try {

            // Defaults to the current state, so an unsupported transition such as CANCELLED on an
            // INSTANTIATED instance returns INSTANTIATED without error.
            EPDataFlowState nextState = desc.getState();

            if (newState == EPDataFlowState.RUNNING && desc.getState() == EPDataFlowState.INSTANTIATED) {
                desc.start();
                nextState = EPDataFlowState.RUNNING;
            }

            // Reads the state again, but a start above cannot satisfy this test because newState
            // cannot be both RUNNING and CANCELLED.
            if (newState == EPDataFlowState.CANCELLED && desc.getState() == EPDataFlowState.RUNNING) {
                desc.cancel();
                nextState = EPDataFlowState.CANCELLED;
            }

            result = toDesc(dataflowInstanceName, desc);
            // The reported state is the one this call applied, overriding whatever toDesc read
            // from the instance.
            result.setState(nextState.name());
        }
        catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }

        return HandlerUtil.handleSuccessJSonPayload(result);
    }

    /**
     * Removes a saved instance by name and cancels it if it is running; instances in other states
     * are only removed. Answers with no body.
     */
    @Path("{dataflowInstanceName}")
    @DELETE
    public void delete(@PathParam("engineURI") String engineURI,
                       @PathParam("dataflowInstanceName") String dataflowInstanceName,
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
        EPDataFlowInstance instance = engine.getEPRuntime().getDataFlowRuntime().getSavedInstance(dataflowInstanceName);
        if (instance == null) {
            throw HandlerUtil.handleDataflowInstanceNotFound(engineURI, dataflowInstanceName);
        }

        try {
            // Removal happens before cancel, so if cancel throws, the instance is already gone
            // from the registry.
            engine.getEPRuntime().getDataFlowRuntime().removeSavedInstance(dataflowInstanceName);
            if (instance.getState() == EPDataFlowState.RUNNING) {
                instance.cancel();
            }
        }
        catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
    }

    /**
     * Walks the saved instance names and looks each one up again; a name whose lookup returns null
     * is skipped rather than failing the list.
     */
    private List<DataflowInstanceDetail> getDataflowInstances(EPServiceProviderSPI engine) {
        List<DataflowInstanceDetail> result = new ArrayList<DataflowInstanceDetail>();
        String[] instanceNames = engine.getEPRuntime().getDataFlowRuntime().getSavedInstances();
        for (String instanceName : instanceNames) {
            EPDataFlowInstance desc = engine.getEPRuntime().getDataFlowRuntime().getSavedInstance(instanceName);
            if (desc == null) {
                continue;
            }
            result.add(toDesc(instanceName, desc));
        }
        return result;
    }

    /**
     * Builds the transfer object from the instance's data flow name, id, state name and
     * parameters; parameters stay null, not an empty list, when the instance has none.
     */
    protected static DataflowInstanceDetail toDesc(String instanceName, EPDataFlowInstance desc) {

        List<DataflowInstanceDetailParameter> parameters = null;
        if (desc.getParameters() != null && !desc.getParameters().isEmpty()) {
            parameters = new ArrayList<DataflowInstanceDetailParameter>();
            for (Map.Entry<String, Object> entry : desc.getParameters().entrySet()) {
                parameters.add(toDesc(entry));
            }
        }
        return new DataflowInstanceDetail(instanceName, desc.getDataFlowName(), desc.getInstanceId(), desc.getState().name(), parameters);
    }

    /**
     * Renders one parameter as a string with its class name: an Integer 5 gives value "5", its
     * pretty class name and isNull false, while a null value gives null value and type with isNull
     * true.
     */
    private static DataflowInstanceDetailParameter toDesc(Map.Entry<String, Object> entry) {
        String valueString;
        String valueType;
        if (entry.getValue() == null) {
            valueString = null;
            valueType = null;
        }
        else {
            valueString = entry.getValue().toString();
            valueType = JavaClassHelper.getClassNameFullyQualPretty(entry.getValue().getClass());
        }
        return new DataflowInstanceDetailParameter(entry.getKey(), valueString, valueType, entry.getValue() == null);
    }

    /**
     * Converts each posted parameter to a typed value and adds it to the options under its URI, in
     * list order.
     */
    private void getInstantiationParams(List<DataflowInstanceDetailParameter> parameters,  EPDataFlowInstantiationOptions options) {
        for (DataflowInstanceDetailParameter param : parameters) {
            Object value = getInstantiationParamsValue(param);
            options.addParameterURI(param.getUri(), value);
        }
    }

    /**
     * Returns null when the parameter is flagged null or has no value string; otherwise resolves
     * valueType by simple class name and parses the string with that type's parser. An unknown
     * type or a type with no parser throws IllegalArgumentException, which post reports through
     * its runtime-exception handler.
     */
    private Object getInstantiationParamsValue(DataflowInstanceDetailParameter param) {
        if (param.isNull() || param.getValue() == null) {
            return null;
        }
        Class clazz = JavaClassHelper.getClassForSimpleName(param.getValueType());
        if (clazz == null) {
            throw new IllegalArgumentException("Failed to determine type of '" + param.getValueType() + "'");
        }
        SimpleTypeParser parser = SimpleTypeParserFactory.getParser(clazz);
        if (parser == null) {
            throw new IllegalArgumentException("Failed to determine parser for type '" + param.getValueType() + "'");
        }
        return parser.parse(param.getValue());
    }
}
