/*
 * Handles a JSON POST that plays a scenario against an already allocated engine and returns the
 * run result as JSON. The request is logged, its token is checked, the engine is looked up, and
 * the body is parsed into a ScenarioRunRequest. When debug tracing is asked for, a trace file path
 * is built under the esperee.base system property and checked so that it stays inside its data
 * directory. PlayScenarioService.playFreshEngine then runs the scenario with that file, or with
 * null, and each failure type it raises becomes a request error tagged with the field it concerns.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.service.ServiceStatusException;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.scenario.parser.InstructionException;
import com.espertech.esper.eeutil.scenario.play.PlayScenarioExceptionDeployEPL;
import com.espertech.esper.eeutil.scenario.play.PlayScenarioExceptionInstructions;
import com.espertech.esper.eeutil.scenario.play.PlayScenarioExceptionParseEPL;
import com.espertech.esper.eeutil.scenario.play.PlayScenarioExceptionStartDate;
import com.espertech.esper.eeutil.scenario.play.PlayScenarioService;
import com.espertech.esper.eeutil.scenario.play.ScenarioRunRequest;
import com.espertech.esper.eeutil.scenario.play.ScenarioRunResult;
import com.espertech.esper.eeutil.token.TokenCheckUtil;

import java.io.File;
import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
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

@Path("/engine/{engineURI}/scenariorun")
public class ScenarioRunService {
    private static Log log = LogFactory.getLog(ScenarioRunService.class);

    /**
     * Injected by the JAX-RS runtime and passed to TokenCheckUtil, which uses it to check the
     * token hash from the query string.
     */
    @Context
    private Providers providers;

    @POST
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @TypeHint(ScenarioRunRequest.class)
    public String post(@PathParam("engineURI") String engineURI,
                       @TypeHint(ScenarioRunResult.class) String caseDescriptor,
                       @Context UriInfo uriInfo, @Context Request request,
                       @QueryParam("token") String tokenHash,
                       @QueryParam("debug") String debug,
                       @QueryParam("debugscenarioname") String debugScenarioName,
                       @QueryParam("debugusername") String debugUserName)
    {
        RestLogUtil.logRequest(log, uriInfo, request, caseDescriptor);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        // A null engine is answered with the engine-not-allocated error before the body is parsed
        // or any file is touched.
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }

        // parse the json request
        ScenarioRunRequest scenarioRunRequest = (ScenarioRunRequest) HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), caseDescriptor, ScenarioRunRequest.class, log);

        // code to derive trace file
        File traceFile = null;
        String traceFileNameRelative = null;
        // Tracing turns on only when debug equals "true" after trimming, case-sensitively, so
        // "TRUE" or "yes" leave it off, and a non-blank scenario name is given; otherwise
        // traceFile stays null and the scenario runs without a trace.
        if (debug != null && debug.trim().equals("true") && debugScenarioName != null && debugScenarioName.trim().length() != 0) {
            String espereeBase = System.getProperty("esperee.base");
            if (espereeBase == null || espereeBase.trim().length() == 0) {
                throw HandlerUtil.handleBadRequest(new IllegalArgumentException("System property 'esperee.base' not defined"), (String)null);
            }
            File topDir = new File(espereeBase);
            if (!topDir.exists() || !topDir.isDirectory()) {
                throw HandlerUtil.handleBadRequest(new IllegalArgumentException("'esperee.base' does not point to a directory"), (String)null);
            }
            // Trace files go under <esperee.base>/data/hqsvc, which must already exist as a
            // directory; nothing here creates it.
            File targetDataDir = new File(topDir, "data/hqsvc");
            if (!targetDataDir.exists() || !targetDataDir.isDirectory()) {
                throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Subdirectory '" + targetDataDir + "' does not point to a directory"), (String)null);
            }
            // A user name moves the target one level down, and the canonical-path check rejects
            // names such as "../other" that resolve outside data/hqsvc before the existence check
            // runs.
            if (debugUserName != null) {
                File dataBaseDir = targetDataDir;
                targetDataDir = new File(targetDataDir, debugUserName);
                if (!isInsideDirectory(dataBaseDir, targetDataDir)) {
                    throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Invalid user name '" + debugUserName + "'"), (String)null);
                }
                if (!targetDataDir.exists() || !targetDataDir.isDirectory()) {
                    throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Subdirectory '" + targetDataDir + "' does not point to a directory"), (String)null);
                }
            }
            // java.io.File joins the parent and child with a single separator, so the leading "/"
            // still yields targetDataDir/<name>.espertrace, and a name like "../x" canonicalises
            // outside and is rejected below.
            traceFile = new File(targetDataDir, "/" + debugScenarioName + ".espertrace");
            if (!isInsideDirectory(targetDataDir, traceFile)) {
                throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Invalid scenario name '" + debugScenarioName + "'"), (String)null);
            }
            // Only the relative name is reported back, never the absolute path; for example,
            // scenario "demo" gives "demo.espertrace".
            traceFileNameRelative = debugScenarioName + ".espertrace";
        }

        ScenarioRunResult responseJSON;

        try
        {
            responseJSON = PlayScenarioService.playFreshEngine(scenarioRunRequest, engine, traceFile, null);

            // The trace file name is set on the result only when tracing was requested for this
            // run.
            if (traceFile != null) {
                responseJSON.setTraceFileName(traceFileNameRelative);
            }
        }
        catch (PlayScenarioExceptionStartDate ex)
        {
            throw HandlerUtil.handleBadRequest(ex, "startDate");
        }
        catch (PlayScenarioExceptionInstructions ex)
        {
            // Each instruction failure becomes its own status entry carrying its line number and
            // line text, tagged "sequence", and all entries go out together in one bad-request
            // error; for example, two bad lines give a two-element array.
            ServiceStatusException[] inner = new ServiceStatusException[ex.getExceptions().size()];
            for (int i = 0; i < ex.getExceptions().size(); i++) {
                InstructionException instEx = ex.getExceptions().get(i);
                inner[i] = HandlerUtil.getStatusException(instEx, instEx.getLineNumber(), instEx.getLine(), "sequence");
            }
            throw HandlerUtil.handleBadRequest(ex, inner);
        }
        catch (PlayScenarioExceptionDeployEPL ex)
        {
            throw HandlerUtil.handleDeploymentEx(ex.getDeploymentException(), "epl");
        }
        catch (PlayScenarioExceptionParseEPL ex)
        {
            throw HandlerUtil.handleBadRequest(ex, "epl");
        }
        catch (ResourceException ex)
        {
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, caseDescriptor);
        }

        return HandlerUtil.handleSuccessJSonPayload(responseJSON);
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. A match
     * needs equality or a prefix that ends at a separator: with base /d/hqsvc, /d/hqsvc/bob passes
     * but /d/hqsvcx does not. A path that cannot be canonicalised counts as outside.
     */
    private static boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(basePath) || filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        }
        catch (IOException ex) {
            return false;
        }
    }
}
