/*
 * Deploys the .epl and .jar files of one directory to engines picked per file name. The startup
 * files are ordered and deployed once. Only when hot deploy is ENABLED does a Jetty Scanner then
 * report later additions, changes and removals to deploy and undeploy. Both of these update two
 * maps, one keyed by engine URI and one by JAR file name, and are synchronized, so a scanner
 * callback and doStart never interleave their changes.
 */
package com.espertech.esper.server.webapp;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.deploy.Module;
import com.espertech.esper.server.webapp.util.AnnotationUtil;
import com.espertech.esper.server.webapp.util.EngineJARClassLoader;
import com.espertech.esper.server.webapp.util.EplFilenameFilter;
import com.espertech.esper.server.webapp.util.HotDeployerDeployUtil;
import com.espertech.esper.server.webapp.util.HotDeployerModuleReadUtil;
import com.espertech.esper.server.webapp.util.JarFilenameFilter;
import com.espertech.esper.server.webapp.util.ModuleFilenameFilter;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.util.Scanner;
import org.scannotation.AnnotationDB;

/**
 * Deploys the EPL files (.epl) and JAR files (.jar) of the hot-deploy directory to their target engines; WAR
 * files are left to {@link WebAppProviderEsper}. The files present at start are deployed in dependency order.
 * When hot deploy is enabled the directory is then scanned: an added or changed file is (re)deployed and a
 * removed file is undeployed. A JAR's public static methods annotated as single-row functions are registered,
 * its engine initializers are called and its EPL entries are deployed.
 */
public class EPLFileAndJarHotDeployer {
    private static final Log log = LogFactory.getLog(EPLFileAndJarHotDeployer.class);

    private final WebAppPlugin.HotDeploySettingEnum hotdeploySetting;
    private final String[] startupFiles;
    private final File dir;
    private final EPServiceProvider defaultEngine;
    private final Map<String, Pattern> targets;
    /**
     * One class loader per engine URI; each further JAR deployed to that engine is added to it, so
     * later JARs for the same engine share one loader.
     */
    private final Map<String, EngineJARClassLoader> loaders = new HashMap<String, EngineJARClassLoader>();
    /**
     * Module URIs read from each deployed JAR, keyed by its file name; undeploy takes them from
     * here, and a rebuilt class loader takes its JARs from the keys.
     */
    private final Map<String, List<String>> jarModuleURIs = new HashMap<String, List<String>>();
    private File configurationDir;
    /**
     * Where startup files are resolved and what the scanner watches; it starts as dir's absolute
     * path, but setDirectory may point elsewhere while the filters still receive dir.
     */
    private String directory;
    private int scanInterval = 3;
    private Scanner scanner;

    public EPLFileAndJarHotDeployer(WebAppPlugin.HotDeploySettingEnum hotdeploySetting, String[] startupFiles, File dir, EPServiceProvider defaultEngine, Map<String, Pattern> targets) {
        this.hotdeploySetting = hotdeploySetting;
        this.startupFiles = startupFiles;
        this.dir = dir;
        this.defaultEngine = defaultEngine;
        this.targets = targets;
        this.directory = dir.getAbsolutePath();
    }

    public void setConfigurationDir(File configurationDir) {
        this.configurationDir = configurationDir;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setScanInterval(int scanInterval) {
        this.scanInterval = scanInterval;
    }

    public synchronized void doStart() throws Exception {
        List<String> files = new ArrayList<String>();
        if (startupFiles != null) {
            for (String name : startupFiles) {
                // Names passing neither the module nor the JAR filter are dropped before ordering.
                if (new ModuleFilenameFilter().accept(dir, name) || new JarFilenameFilter().accept(dir, name)) {
                    files.add(new File(directory, name).getCanonicalPath());
                }
            }
        }
        for (String file : HotDeployerModuleReadUtil.getDeploymentOrder(files, defaultEngine)) {
            deploy(file);
        }
        if (hotdeploySetting != WebAppPlugin.HotDeploySettingEnum.ENABLED) {
            return;
        }

        scanner = new Scanner();
        scanner.setScanDirs(Collections.singletonList(new File(directory)));
        scanner.setScanInterval(scanInterval);
        // Files already present are not reported, so the startup files deployed above are not
        // deployed a second time.
        scanner.setReportExistingFilesOnStartup(false);
        scanner.addListener(new Scanner.DiscreteListener() {
            public void fileAdded(String filename) {
                deploy(filename);
            }
            // A changed file is undeployed first, which for a JAR also drops the engine's class
            // loader, and is then deployed as if new.
            public void fileChanged(String filename) {
                undeploy(filename);
                deploy(filename);
            }
            public void fileRemoved(String filename) {
                undeploy(filename);
            }
        });
        scanner.start();
    }

    public synchronized void doStop() throws Exception {
        if (scanner != null) {
            scanner.stop();
            scanner = null;
        }
    }

    private synchronized void deploy(String filename) {
        File file = new File(filename);
        // An EPL name takes the direct path below; a name that is neither EPL nor JAR returns
        // without any action.
        boolean epl = new EplFilenameFilter().accept(file.getParentFile(), file.getName());
        if (!epl && !new JarFilenameFilter().accept(file.getParentFile(), file.getName())) {
            return;
        }
        EPServiceProvider engine = getTargetEngine(filename);
        if (engine == null) {
            return;
        }
        if (epl) {
            HotDeployerDeployUtil.handleEPLDeploy(filename, engine);
            return;
        }

        log.info("Deploy for JAR file '" + filename + "' to engine URI '" + engine.getURI() + "'");
        try {
            URL[] urls = new URL[] {file.toURI().toURL()};
            EngineJARClassLoader loader = loaders.get(engine.getURI());
            // There is no loader for an engine's first JAR or after undeploy removed it. The new
            // loader starts from this JAR and adds every JAR still recorded for the same engine.
            // Example: a.jar and b.jar go to engine E, a.jar is removed, then c.jar arrives; E's
            // new loader holds c.jar and b.jar.
            if (loader == null) {
                loader = new EngineJARClassLoader(urls, Thread.currentThread().getContextClassLoader());
                for (String jar : jarModuleURIs.keySet()) {
                    if (HotDeployerDeployUtil.getDeploymentTarget(jar, defaultEngine.getURI(), targets).equals(engine.getURI())) {
                        loader.add(new URL[] {new File(jar).toURI().toURL()});
                    }
                }
                loaders.put(engine.getURI(), loader);
            } else {
                loader.add(urls);
            }
            // Annotations are scanned in this JAR only, while the engine's loader is handed along
            // with the classes they name.
            AnnotationDB db = new AnnotationDB();
            db.scanArchives(urls);
            AnnotationUtil.configureSingleRow(db, engine, loader);
            AnnotationUtil.invokeInitializer(db, engine, loader);
        } catch (IOException ex) {
            log.error("Failed to read JAR file '" + filename + "': " + ex.getMessage(), ex);
            // Returning here skips reading the modules, so nothing is recorded and a later
            // undeploy of this JAR does nothing.
            return;
        }
        List<Module> modules = HotDeployerModuleReadUtil.readJarModules(new File[] {file}, engine);
        List<String> uris = new ArrayList<String>();
        for (Module module : modules) {
            uris.add(module.getUri());
        }
        jarModuleURIs.put(filename, uris);
        HotDeployerDeployUtil.orderAndDeployModules(engine, modules);
    }

    private synchronized void undeploy(String filename) {
        EPServiceProvider engine = getTargetEngine(filename);
        if (engine == null) {
            return;
        }
        // Unlike deploy, the EPL case is chosen by the '.epl' suffix; other names go to the JAR
        // path, which ends without action when no modules were recorded.
        if (filename.endsWith(".epl")) {
            HotDeployerDeployUtil.handleEPLUndeploy(filename, engine);
            return;
        }
        List<String> uris = jarModuleURIs.remove(filename);
        if (uris != null) {
            // The engine's whole loader is dropped, not just this JAR; the next JAR deployed to
            // that engine rebuilds it from the JARs still recorded.
            loaders.remove(engine.getURI());
            for (String uri : uris) {
                HotDeployerDeployUtil.handleEPLUndeploy(uri, engine);
            }
        }
    }

    private EPServiceProvider getTargetEngine(String filename) {
        String uri = HotDeployerDeployUtil.getDeploymentTarget(filename, defaultEngine.getURI(), targets);
        // A target of the literal string 'null' means the file is skipped and logged at info; an
        // engine URI not yet configured or initialized is logged as an error. Both cases return
        // null.
        if (uri.equals("null")) {
            log.info("Deployment of file '" + filename + "' to null engine URI, skipping deployment");
            return null;
        }
        EPServiceProvider engine = HotDeployerDeployUtil.getDeploymentEngine(uri);
        if (engine == null) {
            log.error("Deployment of file '" + filename + "' to engine URI '" + uri + "' failed, the engine URI has not been configured or initialized yet");
        }
        return engine;
    }
}
