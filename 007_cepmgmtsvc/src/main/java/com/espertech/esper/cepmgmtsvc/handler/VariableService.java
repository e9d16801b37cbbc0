/*
 * Reads and assigns the variables of an existing engine over REST. A PUT converts the posted text
 * into the variable's declared type with parseVariableValue, sets it through the runtime and reads
 * it back with a VariableReader, so the response shows the stored value. A GET walks the engine's
 * variable readers through getVariables. Both paths turn a reader into a VariableDetail with
 * toDesc, which carries the type name, a null flag, the value as text and whether the variable is
 * constant.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.client.EPException;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.core.service.EPRuntimeSPI;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.mgmt.VariableDetail;
import com.espertech.esper.eeutil.domain.mgmt.VariableDetailList;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;
import com.espertech.esper.epl.variable.VariableReader;
import com.espertech.esper.util.SimpleTypeParser;
import com.espertech.esper.util.SimpleTypeParserFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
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

@Path("/engine/{engineURI}/variable")
public class VariableService {
    private static Log log = LogFactory.getLog(VariableService.class);

    @Context
    private Providers providers;

    @Path("{variableName}")
    @PUT
    @Consumes("application/json")
    @Produces("application/json")
    @TypeHint(VariableDetail.class)
    public String put(@PathParam("engineURI") String engineURI,
                      @PathParam("variableName") String variableName,
                      @TypeHint(VariableDetail.class) String posted,
                      @Context UriInfo uriInfo,
                      @Context Request request,
                      @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }
        VariableDetail info = (VariableDetail) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, VariableDetail.class, log);

        // Parsing runs outside the try block, so the not-found and bad-request errors it throws
        // reach the caller directly.
        Object newValue = parseVariableValue(engine, variableName, info.isNull(), info.getValueString());

        VariableDetail newData;
        try {
            try {
                // An EPException from the assignment is reported as a bad request on valueString
                // rather than as a generic failure.
                engine.getEPRuntime().setVariableValue(variableName, newValue);
            } catch (EPException ex) {
                throw HandlerUtil.handleBadRequest(ex, "valueString");
            }

            // The value is read back after setting, so the response reflects what the engine holds
            // instead of echoing the request.
            VariableReader reader = engine.getVariableService().getReader(variableName, -1);
            newData = toDesc(reader);
        } catch (ResourceException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }

        return HandlerUtil.handleSuccessJSonPayload(newData);
    }

    @GET
    @Produces("application/json")
    @TypeHint(VariableDetail.class)
    public String getStatements(@PathParam("engineURI") String engineURI,
                             @Context UriInfo uriInfo,
                             @Context Request request,
                             @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        VariableDetailList response;
        try {
            // Passing null as the name set lists every variable.
            List<VariableDetail> variables = getVariables(engine, null);
            response = new VariableDetailList(variables);
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        return HandlerUtil.handleSuccessJSonPayload(response);
    }

    /**
     * Returns a detail for every variable reader the variable service lists, or, when
     * variablesToSet is non-null, only for names it contains; an empty set therefore yields an
     * empty list.
     */
    private List<VariableDetail> getVariables(EPServiceProvider engine, Set<String> variablesToSet) {
        EPServiceProviderSPI spi = (EPServiceProviderSPI) engine;
        Map<String, VariableReader> variables = spi.getVariableService().getVariableReadersNonCP();
        spi.getVariableService().setLocalVersion();

        List<VariableDetail> result = new ArrayList<VariableDetail>();
        for (Map.Entry<String, VariableReader> variable : variables.entrySet()) {
            if ((variablesToSet != null) && (!variablesToSet.contains(variable.getKey()))) {
                continue;
            }

            VariableDetail detail = toDesc(variable.getValue());
            result.add(detail);
        }

        return result;
    }

    /**
     * A type that cannot be determined is logged and reported with a null type name instead of
     * failing. A null value sets the null flag and leaves valueString null, so a null value and
     * the text "null" stay distinguishable.
     */
    protected static VariableDetail toDesc(VariableReader reader) {
        String typeName = null;
        Class type = reader.getVariableMetaData().getType();
        if (type == null) {
            log.warn("Variable type of variable '" + reader.getVariableMetaData().getVariableName() + "' could not be determined");
        } else {
            typeName = type.getName();
        }

        Object value = reader.getValue();
        String valueString = null;
        if (value != null) {
            valueString = value.toString();
        }
        return new VariableDetail(reader.getVariableMetaData().getVariableName(), typeName, value == null, valueString, reader.getVariableMetaData().isConstant());
    }

    /**
     * Converts posted text into the variable's declared type. The type lookup runs first, so an
     * unknown variable is reported as not found even when isNull is set; a set isNull then returns
     * null without reading valueString. A type with no SimpleTypeParser is rejected on
     * variableName. Text on which the parser throws a RuntimeException is rejected on valueString,
     * and the message names the type's simple name.
     */
    protected static Object parseVariableValue(EPServiceProvider engine, String variableName, boolean isNull, String valueString) {
        Class type = ((EPRuntimeSPI) engine.getEPRuntime()).getVariableType(variableName);
        if (type == null) {
            throw HandlerUtil.handleVariableNotFound(engine.getURI(), variableName);
        }

        if (isNull) {
            return null;
        }

        SimpleTypeParser parser = SimpleTypeParserFactory.getParser(type);
        if (parser == null) {
            throw HandlerUtil.handleBadRequest(
                    new IllegalStateException("Failed to find parser for type '" + type + "' for variable by name '" + variableName + "'"),
                    "variableName");
        }
        try {
            return parser.parse(valueString);
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleBadRequest(new IllegalStateException("Failed to parse variable value '" + valueString + "' for variable type '" + type.getSimpleName() + "' for variable by name '" + variableName + "'"), "valueString");
        }
    }
}
