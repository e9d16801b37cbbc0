/*
 * Extends Jetty's web application provider so that each hot-deployed web app gets an Esper engine
 * and its modules. The engine is picked by file name through the hot-deploy target map, and a
 * default URI applies when no target matches. It is passed to the app's context handler as an
 * attribute, together with the modules read from the app's file. In STARTUP mode only files from
 * the startup listing are accepted, each once, and change and removal events are refused.
 */
package com.espertech.esper.server.webapp;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.deploy.Module;
import com.espertech.esper.server.webapp.util.HotDeployerDeployUtil;
import com.espertech.esper.server.webapp.util.HotDeployerModuleReadUtil;
import com.espertech.esper.util.CollectionUtil;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.deploy.App;
import org.eclipse.jetty.deploy.providers.WebAppProvider;
import org.eclipse.jetty.server.handler.ContextHandler;

/**
 * Web application provider that resolves the target engine for each deployed web application, reads its
 * modules and passes engine and modules to the application's context handler as attributes.
 */
public class WebAppProviderEsper extends WebAppProvider {
    private static final Log log = LogFactory.getLog(WebAppProviderEsper.class);

    private final WebAppPlugin.HotDeploySettingEnum hotdeploySetting;
    private final String[] startupFiles;
    private final Map<String, Pattern> hotDeployTargets;
    private final String defaultEngineURI;
    /**
     * Used only in STARTUP mode, so that a file name listed at startup is deployed once and a
     * later event for the same name is refused.
     */
    private final Set<String> alreadyDeployed = new HashSet<String>();    

    /**
     * Ctor.
     * @param hotdeploySetting hot-deploy setting
     * @param startupFiles startup files
     * @param hotDeployTargets hot deploy targets
     * @param defaultEngineURI default URI
     */
    public WebAppProviderEsper(WebAppPlugin.HotDeploySettingEnum hotdeploySetting, String[] startupFiles, Map<String, Pattern> hotDeployTargets, String defaultEngineURI) {
        this.hotdeploySetting = hotdeploySetting;
        this.startupFiles = startupFiles;
        this.hotDeployTargets = hotDeployTargets;
        this.defaultEngineURI = defaultEngineURI;
    }

    @Override
    public ContextHandler createContextHandler(App app)
            throws Exception {

        // The handler is built by the parent provider first; the rest of the method only validates
        // and adds attributes, throwing to abort the deployment.
        ContextHandler handler = super.createContextHandler(app);
        File file = new File(app.getOriginId());
        String filename = file.getName();

        if (hotdeploySetting == WebAppPlugin.HotDeploySettingEnum.STARTUP) {
            // A -1 result from findItem, meaning the file was not in the startup listing, or a
            // repeat name is refused by throwing.
            if (CollectionUtil.findItem(startupFiles, filename) == -1 || alreadyDeployed.contains(filename)) {
                throw new UnsupportedOperationException("Deployment of file '" + filename + "' skipped as hot-deploy is startup-only");
            }
            alreadyDeployed.add(filename);
        }

        String deploymentTargetURI = HotDeployerDeployUtil.getDeploymentTarget(filename, defaultEngineURI, hotDeployTargets);
        // The literal string "null" as a target URI is treated as an explicit request not to
        // deploy the file.
        if (deploymentTargetURI.equals("null")) {
            throw new IllegalArgumentException("Deployment of file '" + filename + "' to null engine URI, skipping deployment");
        }
        // The engine must already be initialized under that URI, so an app aimed at another engine
        // deploys only after that engine is up.
        EPServiceProvider targetEngine = HotDeployerDeployUtil.getDeploymentEngine(deploymentTargetURI);
        if (targetEngine == null) {
            throw new IllegalArgumentException("Deployment of file '" + filename + "' to engine URI '" + deploymentTargetURI + "' failed, the engine URI has not been configured or initialized yet");
        }

        List<Module> modules = HotDeployerModuleReadUtil.readJARModules(file.getAbsolutePath(), targetEngine);

        handler.setAttribute("com.espertech.esper.context-param.serviceprovider", targetEngine);
        // A null module list is passed on as an empty array, so the attribute is always an array.
        Module[] modulesArray = modules == null ? new Module[0] : modules.toArray(new Module[modules.size()]);
        handler.setAttribute("com.espertech.esper.context-param.modulesarray", modulesArray);
        return handler;
    }

    @Override
    protected void fileChanged(String filename)
            throws Exception {
 
        // Once the startup listing has been deployed, STARTUP mode refuses any later change event
        // by throwing instead of redeploying.
        if (hotdeploySetting == WebAppPlugin.HotDeploySettingEnum.STARTUP) {
            throw new UnsupportedOperationException("Deployment of file '" + filename + "' skipped as hot-deploy is startup-only");
        }
        super.fileChanged(filename);
    }

    @Override
    protected void fileRemoved(String filename)
            throws Exception {

        if (hotdeploySetting == WebAppPlugin.HotDeploySettingEnum.STARTUP) {
            throw new UnsupportedOperationException("Deployment of file '" + filename + "' skipped as hot-deploy is startup-only");
        }
        super.fileRemoved(filename);
    }
}
