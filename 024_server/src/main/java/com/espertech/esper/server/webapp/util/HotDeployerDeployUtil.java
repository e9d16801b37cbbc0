/*
 * Routes EPL modules to engines and deploys or undeploys them through each engine's deployment
 * admin. getDeploymentTarget picks an engine URI from a file name, and getDeploymentEngine
 * resolves it to a registered engine. handleEPLDeploy reads the file, skips a module whose name
 * and URI match an existing deployment, and deploys it. handleEPLUndeploy removes every deployment
 * whose module URI equals the file name. orderAndDeployModules deploys a batch in dependency
 * order. Deployment exceptions are logged, and the methods return or continue rather than rethrow.
 */
package com.espertech.esper.server.webapp.util;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.deploy.DeploymentActionException;
import com.espertech.esper.client.deploy.DeploymentException;
import com.espertech.esper.client.deploy.DeploymentInformation;
import com.espertech.esper.client.deploy.DeploymentNotFoundException;
import com.espertech.esper.client.deploy.DeploymentOptions;
import com.espertech.esper.client.deploy.DeploymentOrder;
import com.espertech.esper.client.deploy.DeploymentResult;
import com.espertech.esper.client.deploy.Module;
import com.espertech.esper.client.deploy.UndeploymentResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility for EPL deployment.
 */
public class HotDeployerDeployUtil {

    /**
     * Platform line separator, used to put an action exception's detail text on its own line in
     * the error log.
     */
    public final static String newline = System.getProperty("line.separator");

    /** Log. */
    public static final Log log = LogFactory.getLog(HotDeployerDeployUtil.class);

    /**
     * Determine engine for URI.
     * @param uri engine URI
     * @return engine
     */
    public static EPServiceProvider getDeploymentEngine(String uri) {
        // Checking the registered URIs first means an unknown URI returns null instead of being
        // passed to getProvider.
        for (String uriAvailable : EPServiceProviderManager.getProviderURIs()) {
            if (uriAvailable.equals(uri)) {
                return EPServiceProviderManager.getProvider(uri);
            }
        }
        return null;
    }

    /**
     * Determine engine URI.
     * @param filename to determine
     * @param defaultURI default uri (if none)
     * @param hotDeployerMap map
     * @return uri
     */
    public static String getDeploymentTarget(String filename, String defaultURI, Map<String, Pattern> hotDeployerMap) {
        String deployTarget = defaultURI;

        // The first entry, in the map's iteration order, that either has a null pattern or matches
        // wins; a null-pattern entry therefore claims every file if it is reached before a
        // matching one.
        for (Map.Entry<String, Pattern> uriEntry : hotDeployerMap.entrySet()) {
            // match all expression
            if (uriEntry.getValue() == null) {
                deployTarget = uriEntry.getKey();
                break;
            }
            // patterns to allow different hot deployer urls
            File file = new File(filename);
            // Only the simple name is matched, and matches requires the whole name to fit: for
            // '/deploy/orders.epl' a pattern 'orders.*' selects its key while 'orders' does not;
            // with no winning entry the default URI is returned.
            String filenameSimple = file.getName();
            if (uriEntry.getValue().matcher(filenameSimple).matches()) {
                deployTarget = uriEntry.getKey();
                break;
            }
        }
        return deployTarget;
    }

    /**
     * Deploys the modules.
     * @param engine is the engine
     * @param modules is the module list
     */
    public static void orderAndDeployModules(EPServiceProvider engine, List<Module> modules) {
        DeploymentOrder order;
        try {
            // Null options are passed; if the order cannot be determined, no module in the batch
            // is deployed.
            order = engine.getEPAdministrator().getDeploymentAdmin().getDeploymentOrder(modules, null);
        }
        catch (DeploymentException e) {
            log.error("Exception encountered determining deployment order: " + e.getMessage(), e);
            return;
        }

        List<Module> ordered = order.getOrdered();
        for (Module module : ordered) {
            try {
                // Each module is deployed on its own, so a failure is logged and later modules in
                // the order are still attempted.
                engine.getEPAdministrator().getDeploymentAdmin().deploy(module, null);
                // Modules without a name are identified in the log by their URI alone.
                if (module.getName() != null) {
                    log.info(module.getName() + " deployed successfully from URI '" + module.getUri() + "'");
                }
                else {
                    log.info(module.getUri() + " deployed successfully.");
                }
            }
            catch (Exception ex) {
                String message = "Exception encountered deploying module " + module + ": " + ex.getMessage() + ", continuing deployments";
                log.error(message, ex);
            }
        }

    }

    /**
     * Deploy the EPL module to an engine.
     * @param filename is the EPL module filename
     * @param targetEngine is the engine to deploy to
     */
    public static void handleEPLDeploy(String filename, EPServiceProvider targetEngine)
    {
        log.info("Deploy for file '" + filename + "' to engine URI '" + targetEngine.getURI() + "'");

        // A null module means reading failed, and the reader has already logged it.
        Module module = HotDeployerModuleReadUtil.readEPLTextModule(filename, targetEngine);
        if (module == null)
        {
            return;
        }

        handleEPLDeploy(module, targetEngine);
    }

    private static void handleEPLDeploy(Module module, EPServiceProvider targetEngine)
    {
        // Deployment Options - leave all defaults
        // Check if the module has already been deployed
        DeploymentInformation[] existingDeployments = targetEngine.getEPAdministrator().getDeploymentAdmin().getDeploymentInformation();
        DeploymentInformation existing = null;
        for (DeploymentInformation info : existingDeployments)
        {
            // Both the name and the URI of the deployed module must be non-null and equal the new
            // module's; a new module whose name is null is therefore never treated as already
            // deployed.
            if ( info.getModule().getName() != null && info.getModule().getUri() != null && info.getModule().getName().equals(module.getName()) && info.getModule().getUri().equals(module.getUri())) {
                existing = info;
            }
        }

        if ( existing != null )
        {
            log.info("Module " + module + " has already been deployed according to existing deployment information " + existing + ", skipping module");
            return;
        }

        // Deploy with default options
        DeploymentResult result;
        try
        {
            DeploymentOptions options = new DeploymentOptions();
            // DeploymentOptions are created fresh with their defaults for each deploy.
            result =targetEngine.getEPAdministrator().getDeploymentAdmin().deploy(module, options);
        }
        catch (DeploymentActionException e)
        {
            // For an action exception the detail text is logged as well, after a line break.
            log.error("Error deploying module " + module + ": " + e.getMessage() + newline + e.getDetail(), e);
            return;
        }
        catch (DeploymentException e)
        {
            log.error("Error deploying module " + module + ": " + e.getMessage(), e);
            return;
        }

        // Print completion message
        String message = "Deployment successfully completed, the deployment id is " + result.getDeploymentId() + " (" + result.getStatements().size() + " statements, module uri '" + module.getUri() + "')";
        log.info(message);
    }

    /**
     * Undeploys a module.
     * @param filename is the module filename
     * @param epServiceProvider is the engine
     */
    public static void handleEPLUndeploy(String filename, EPServiceProvider epServiceProvider)
    {
        log.info("Undeploy for file '" + filename + "'");
        // Ids are collected in a first pass over the current deployments and undeployed in a
        // second; only modules whose URI equals the file name string exactly are matched.
        String[] deployments = epServiceProvider.getEPAdministrator().getDeploymentAdmin().getDeployments();
        List<String> deploymentIds = new ArrayList<String>();
        for (String deployment : deployments)
        {
            DeploymentInformation info = epServiceProvider.getEPAdministrator().getDeploymentAdmin().getDeployment(deployment);
            if (filename.equals(info.getModule().getUri()))
            {
                deploymentIds.add(info.getDeploymentId());
            }
        }

        if ( deploymentIds.isEmpty() )
        {
            log.info("No existing deployment for URI '" + filename + "' was found, no action taken.");
            return;
        }

        for (String deploymentId : deploymentIds)
        {
            // undeploy
            UndeploymentResult result = null;
            try
            {
                // A DeploymentNotFoundException leaves result null, so that id is logged as
                // already undeployed and skipped while the other ids are still processed.
                result = epServiceProvider.getEPAdministrator().getDeploymentAdmin().undeployRemove(deploymentId);
            }
            catch (DeploymentNotFoundException e)
            {
                log.info("The module has already been unployed for id '" + deploymentId + "'");
            }

            if (result == null)
            {
                continue;
            }

            // print result
            log.info("Module undeployment completed, deployment id " + result.getDeploymentId() + " was removed (" + result.getStatementInfo().size() + " statements)");
        }
    }
}
