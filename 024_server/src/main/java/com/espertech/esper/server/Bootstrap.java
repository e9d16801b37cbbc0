/*
 * Starts, stops or signals the server process from the command line. main parses the arguments and
 * resolves configuration files against the esperee.base home. It then optionally starts JMX server
 * management, checks the license and optionally waits to be elected cluster primary. After that it
 * creates the additional and primary engines and blocks on a one-count latch, which the shutdown
 * hook counts down and which is also handed to the JMX management service and the cluster manager.
 * Once the latch opens, main tears down management and every engine, closes the cluster channel
 * and exits; the stop command instead reuses the configuration to reach a running server over JMX.
 */
package com.espertech.esper.server;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.ConfigurationPluginLoader;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.dataflow.EPDataFlowInstance;
import com.espertech.esper.client.dataflow.EPDataFlowState;
import com.espertech.esper.eeutil.client.debug.DebugClient;
import com.espertech.esper.eeutil.common.LicenseCheckUtil;
import com.espertech.esper.jmx.client.ConnectorConfig;
import com.espertech.esper.jmx.client.ConnectorConfigRMIRegistry;
import com.espertech.esper.jmx.client.JMXEndpointConfiguration;
import com.espertech.esper.server.jmx.EsperEEJMXServerMgmtClient;
import com.espertech.esper.server.jmx.EsperEEJMXServerMgmtService;
import com.espertech.esper.server.webapp.util.ConfigurationLoaderUtil;
import com.espertech.esper.server.webapp.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.restlet.engine.Engine;
import org.restlet.ext.slf4j.Slf4jLoggerFacade;

public class Bootstrap {

    private final static Log log = LogFactory.getLog(Bootstrap.class);

    private static final String ESPER_DEFAULT_CONFIG = "conf/esper-default.xml";
    private static final String ESPERHA_DEFAULT_CONFIG = "conf/esperha-default.xml";

    /**
     * Returns normally only after a stop command or as a cluster standby; once engines start, it
     * ends through System.exit, with -1 after a logged failure. Invalid arguments or missing files
     * surface as RuntimeExceptions thrown out of main.
     */
    public static void main(String[] args) throws Exception {

        String config = null;
        String eHAconfig = null;
        String engineURI = "default";
        String overrideHome = null;
        String additionalEnginesString = null;
        String clusterName = "esperee-cluster";
        String clusterConfig = null;
        Integer clusterJMXPort = null;
        boolean cluster = false;
        boolean isEsperHAEnabled = false;
        boolean stopableViaFile = false;
        boolean stopViaFile = false;
        boolean isStop = false;

        // Help is recognized only as the first argument; it prints usage and exits with -1 without
        // starting anything.
        if (args.length > 0 && (args[0].trim().equals("-?") || args[0].trim().equals("?") || args[0].trim().equals("-help"))) {
            System.out.println("Command line options:\n" +
                    "  -cluster                     Provides this flag to enable clustered operation.\n" +
                    "  -cluster-name                For use with -clustered, provides a cluster name.\n" +
                    "  -cluster-jmxport             For use with -clustered, provides a jmx port overriding the configured port.\n" +
                    "  -cluster-config              For use with -clustered, provides a cluster communication configuration file.\n" +
                    "  -config <config.xml>         File name of the Esper configuration file to load for the primary engine.\n" +
                    "  -haconfig <haconfig.xml>     File name of the EsperHA configuration file to load for the primary engine.\n" +
                    "  -home <override home directory>\n" +
                    "                               To define a home directory other then the root installation directory.\n" +
                    "  -more <engine-uri,config.xml,haconfig.xml[;engine-uri,config.xml,haconfig.xml,[;...]]>\n" +
                    "                               List of additional engine URIs and configuration files to initialize.\n" +
                    "  -name <engineURI>            Provides the URI of the primary engine, or 'default' if no assigned.\n");
            System.exit(-1);
        }

        // Flag options take no value and are handled first; every other option reads args[i + 1]
        // and advances i past it. An unrecognized option that is not last is skipped without
        // consuming the next argument, so '-x -cluster' still enables clustering, while an
        // unrecognized last argument fails with the missing-value exception.
        for (int i = 0; i < args.length; i++) {

            String arg = args[i];
            if (arg.equals("-ha")) {
                isEsperHAEnabled = true;
                continue;
            }
            // 'start' is accepted and ignored, since starting is what happens when no stop option
            // is given.
            if (arg.equals("start")) {
                continue;
            }
            if (arg.equals("stop")) {
                isStop = true;
                continue;
            }
            if (arg.equals("-stopFile")) {
                stopViaFile = true;
                continue;
            }
            if (arg.equals("-stopableFile")) {
                stopableViaFile = true;
                continue;
            }
            if (arg.equals("-cluster")) {
                cluster = true;
                continue;
            }

            if (i + 1 >= args.length) {
                throw new RuntimeException("Argument without value, for argument '" + arg + "'");
            }
            String value = args[i + 1];

            if (arg.equals("-name")) {
                engineURI = value;
                i++;
            } else if (arg.equals("-config")) {
                config = value;
                i++;
            } else if (arg.equals("-haconfig")) {
                eHAconfig = value;
                i++;
            } else if (arg.equals("-home")) {
                overrideHome = value;
                i++;
            } else if (arg.equals("-more")) {
                additionalEnginesString = value;
                i++;
            } else if (arg.equals("-cluster-name")) {
                clusterName = value;
                i++;
            } else if (arg.equals("-cluster-config")) {
                clusterConfig = value;
                i++;
            } else if (arg.equals("-cluster-jmxport")) {
                // On a non-numeric value the parse exception is replaced by one that names the
                // option and the value.
                try {
                    clusterJMXPort = Integer.parseInt(value);
                    i++;
                } catch (RuntimeException ex) {
                    throw new RuntimeException("Error parsing 'cluster-jmxport' value '" + value + "' as an integer value'");
                }
            }
        }

        // The esperee.base system property takes precedence; -home is used only when that property
        // is absent, and then sets it, so files resolve against it.
        String home = System.getProperty("esperee.base");
        if (home == null) {
            home = overrideHome;
            if (home != null) {
                System.setProperty("esperee.base", home);
            }
        }

        // Without -config the default configuration under conf/ is used; the existence check below
        // applies either way, so even a stop request needs a resolvable configuration file.
        if (config == null) {
            config = ESPER_DEFAULT_CONFIG;
        }

        if (!FileUtil.getFile(config).exists()) {
            throw new RuntimeException("Esper configuration file could not be found (relative to esperee.base or absolute) for file name '" + config + "'");
        }

        // -stopFile starts nothing: it creates a .STOP marker, resolved through FileUtil.getFile
        // like the configuration files, and exits 0. A server started with -stopableFile polls for
        // that marker, and both modes need a home directory from esperee.base or -home.
        if (stopViaFile) {
            if (home == null) {
                throw new RuntimeException("No -home provided, cannot stop server");
            }
            FileUtil.getFile(".STOP").createNewFile();
            System.exit(0);
        }

        if (stopableViaFile) {
            if (home == null) {
                throw new RuntimeException("No -home provided, cannot start stopable server");
            }
        }

        // The default HA configuration is used only when -ha was given, no -haconfig was supplied
        // and the default file exists; otherwise HA stays off unless -haconfig names a file.
        if (eHAconfig == null && isEsperHAEnabled && FileUtil.getFile(ESPERHA_DEFAULT_CONFIG).exists()) {
            eHAconfig = ESPERHA_DEFAULT_CONFIG;
        }

        if ((eHAconfig != null) && (!FileUtil.getFile(eHAconfig).exists())) {
            throw new RuntimeException("EsperHA configuration file (relative to esperee.base or absolute) for file name '" + eHAconfig + "' could not be located");
        }

        // Probing for the HA configuration class turns a missing HA library into a clear startup
        // error before any configuration is loaded.
        if (eHAconfig != null) {
            try {
                Class.forName("com.espertech.esperha.client.ConfigurationHA");
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("EsperHA configured but binaries not found in classpath");
            }
        }

        String msg = "Starting EsperEE: primary engine URI " + engineURI + " configuration " + config + (eHAconfig != null ? " HA-config " + eHAconfig : "");
        if (additionalEnginesString != null) {
            msg += " Additional Enggines '" + additionalEnginesString + "'";
        }
        if (isStop) {
            msg = "Stopping EsperEE.";
        }
        System.out.println(msg);
        log.info(msg);

        // Load configuration, plus Additional Engines
        Configuration configuration = ConfigurationLoaderUtil.loadConfiguration(engineURI, FileUtil.getFile(config), FileUtil.getFile(eHAconfig));
        // Each additional file is loaded here, so a bad additional configuration fails before any
        // engine or JMX service starts. An entry reusing the primary URI is then dropped, so the
        // primary's -config always wins.
        Map<String, Configuration> additionalEnginesConfig = getAdditionalEngines(additionalEnginesString);

        // remove primary engine URI from additional engines
        additionalEnginesConfig.remove(engineURI);

        // Initialize latch for tracking shutdown requested via JMX or via the shutdown hook
        CountDownLatch shutdownLatch = new CountDownLatch(1);

        // Start JMX server management, if EsperJMX is available
        EsperEEJMXServerMgmtService jmxServerManagement = null;
        // The JMX plugin is optional; probing its class decides whether server management runs and
        // whether the stop command can reach a running server.
        boolean isFoundEsperJMX = false;
        try {
            Class.forName("com.espertech.esper.jmx.client.EsperJMXPlugin");
            isFoundEsperJMX = true;
        } catch (ClassNotFoundException e) {
            isFoundEsperJMX = false;
        }

        if (isFoundEsperJMX) {
            // Loaders to drop are collected and removed after the loop, because removing from the
            // list inside the for-each would break the iteration.
            List<ConfigurationPluginLoader> removed = new ArrayList<ConfigurationPluginLoader>();
            for (ConfigurationPluginLoader plugins : configuration.getPluginLoaders()) {
                // Only the first loader naming the JMX plugin class is used; the break below ends
                // the scan after it.
                if (!plugins.getClassName().equals("com.espertech.esper.jmx.client.EsperJMXPlugin")) {
                    continue;
                }
                JMXEndpointConfiguration configJMX = JMXEndpointConfiguration.load(plugins.getConfigProperties());

                // adjust JMX RMI port, if provided
                if (clusterJMXPort != null) {
                    ConnectorConfig jmxConfig = configJMX.getConnectorConfiguration();
                    // -cluster-jmxport only replaces the port of an RMI-registry connector; other
                    // connector types keep their configured settings.
                    if (jmxConfig instanceof ConnectorConfigRMIRegistry) {
                        ConnectorConfigRMIRegistry rmi = (ConnectorConfigRMIRegistry) jmxConfig;
                        rmi.setReplacePort(clusterJMXPort);
                    }
                }

                // A stop command reaches the running server through the same endpoint
                // configuration and returns before the license check, the cluster join or any
                // local engine start.
                if (isStop) {
                    stopRemote(configJMX);
                    log.info("Completed stop command.");
                    return;
                }

                // Start the JMX server management
                jmxServerManagement = new EsperEEJMXServerMgmtService(configJMX, shutdownLatch);
                jmxServerManagement.start();

                // Remove the plugin from the engine configuration when it is for server management only
                if (plugins.getConfigProperties().get("server-mgmt-only") != null &&
                        Boolean.parseBoolean(plugins.getConfigProperties().get("server-mgmt-only").toString())) {
                    // With server-mgmt-only set to true the plugin serves only this management
                    // endpoint, so it is stripped from the engine configuration and the engine
                    // does not load it as well.
                    removed.add(plugins);
                }
                break;
            }
            configuration.getPluginLoaders().removeAll(removed);
        } else {
            log.info("EsperJMX not found in classpath.");
        }

        // Check License key
        try {
            // On failure the license message goes to both stdout and stderr and the process exits
            // with -1.
            LicenseCheckUtil.checkLicense();
        } catch (Throwable t) {
            System.out.println(t.getMessage());
            System.err.println(t.getMessage());
            System.exit(-1);
        }

        // Carry out cluster operations
        ClusterManagerJGroups clusterManager = null;
        if (cluster) {
            log.info("Clustered operation, cluster name '" + clusterName + "' " + (clusterConfig == null ? "" : " configuration '" + clusterConfig + "'"));

            try {
                // If joining the cluster fails, the JMX service started above is destroyed before
                // the exception is rethrown.
                clusterManager = new ClusterManagerJGroups(clusterName, clusterConfig, shutdownLatch);
            } catch (RuntimeException ex) {
                if (jmxServerManagement != null) {
                    jmxServerManagement.destroy();
                }
                throw ex;
            }

            // Blocks until this process is elected primary or a shutdown is requested; a standby
            // that never becomes primary starts no engine.
            boolean isPrimary = clusterManager.blockingAwaitPrimary();

            if (!isPrimary) {
                log.info("Completed clustered standby.");
                clusterManager.destroy();
                if (jmxServerManagement != null) {
                    jmxServerManagement.destroy();
                }
                return;
            }
            log.info("Clustered operation elected the process as primary, continuing bootstrap.");
        }

        // Without the JMX plugin a stop command ends up here and only logs, because no remote
        // endpoint is known.
        if (isStop) {
            log.info("Completed stop command.");
            return;
        }

        int exitStatus = 0;
        try {
            // initialize additional engines
            Map<String, EPServiceProvider> additionalEngines = new HashMap<String, EPServiceProvider>();
            // Additional engines start before the primary and are kept for the shutdown sequence;
            // an exception here skips to the outer catch and exit status -1.
            for (Map.Entry<String, Configuration> additionalConfig : additionalEnginesConfig.entrySet()) {
                log.info("Bootstrap starting engine URI '" + additionalConfig.getKey() + "'");

                EPServiceProvider additionalEPServiceProvider = EPServiceProviderManager.getProvider(additionalConfig.getKey(), additionalConfig.getValue());
                additionalEngines.put(additionalConfig.getKey(), additionalEPServiceProvider);
            }

            // Routes the Restlet engine's logging through SLF4J.
            if (Class.forName("org.restlet.ext.slf4j.Slf4jLoggerFacade") != null) {
                Slf4jLoggerFacade loggerFacade = new Slf4jLoggerFacade();
                Engine.getInstance().setLoggerFacade(loggerFacade);
            }

            // The startup line records debug instrumentation and JVM and OS properties so logs
            // identify the runtime.
            String instrumented = DebugClient.isDebugEnabled() ? "instrumented" : "not instrumented";
            log.info("Bootstrap starting engine URI '" + engineURI + "' bootstrap version " + Version.VERSION + " (" + instrumented + ") on "
                    + "java.version=" + System.getProperty("java.version") + " "
                    + "java.specification.version=" + System.getProperty("java.specification.version") + " "
                    + "java.runtime.version=" + System.getProperty("java.runtime.version") + " "
                    + "os.name=" + System.getProperty("os.name") + " "
                    + "os.version=" + System.getProperty("os.version") + " "
                    + "os.arch=" + System.getProperty("os.arch") + " "
            );
            // The primary engine is created last, under the -name URI or 'default'.
            EPServiceProvider epServiceProvider = EPServiceProviderManager.getProvider(engineURI, configuration);

            // The .RUNNING marker shows the server is up and is deleted on JVM exit; any leftover
            // .STOP from an earlier request is removed first so it cannot stop this run at once.
            if (stopableViaFile) {
                final File runFile = FileUtil.getFile(".RUNNING");
                runFile.createNewFile();
                runFile.deleteOnExit();

                final File stopFile = FileUtil.getFile(".STOP");
                stopFile.delete();

                TimerTask poller = new TimerTask() {
                    public void run() {
                        if (stopFile.exists()) {
                            log.info("Shutdown requested");
                            epServiceProvider.destroy();
                            stopFile.delete();
                            runFile.delete();
                            log.info("Exiting");
                            System.exit(0);
                        }
                    }
                };
                // A non-daemon timer checks for .STOP every 3 seconds after a 3-second delay; on
                // finding it, the task destroys the primary engine, removes both markers and exits
                // 0, bypassing the latch-based shutdown below.
                Timer t = new Timer(false);
                t.schedule(poller, 3000, 3000);
            }

            // The hook counts the latch down on JVM termination, such as Ctrl-C, so the main
            // thread can run the orderly shutdown below.
            ShutdownHook shutdownHook = new ShutdownHook(shutdownLatch);
            Runtime.getRuntime().addShutdownHook(shutdownHook);

            try {
                log.info("Startup completed, the main thread is waiting for shutdown.");
                shutdownLatch.await();
                // Marks the shutdown as handled, so the hook that the final System.exit runs
                // returns at once instead of sleeping.
                shutdownHook.setShutdown(true);
            } catch (InterruptedException e) {
                log.error(e);
            }

            // if shutting down, stop
            log.info("Shutting down service.");
            // Teardown order is JMX management, then additional engines, then the primary; engines
            // already destroyed are skipped.
            if (jmxServerManagement != null) {
                jmxServerManagement.destroy();
            }

            // destroy all engines
            for (Map.Entry<String, EPServiceProvider> additionalEngine : additionalEngines.entrySet()) {
                if (additionalEngine.getValue().isDestroyed()) {
                    continue;
                }
                log.info("Destroying engine URI '" + additionalEngine.getKey() + "'");
                destroyEngine(additionalEngine.getValue());
            }

            if (!epServiceProvider.isDestroyed()) {
                log.info("Destroying primary engine URI '" + engineURI + "'");
                destroyEngine(epServiceProvider);
            }
        } catch (Throwable t) {
            // Any failure during startup or shutdown is logged; cluster close and exit(-1)
            // still follow.
            log.error("Exception encountered starting bootstrap: " + t.getMessage(), t);
            t.printStackTrace();
            exitStatus = -1;
        }

        // The cluster channel is closed only after all engines are destroyed, so other members see
        // this process leave after its engines are gone.
        if (clusterManager != null) {
            clusterManager.destroy();
        }

        log.info("Bootstrap thread ended.");
        // Exit status is -1 after a logged failure, otherwise 0.
        System.exit(exitStatus);
    }

    /**
     * Cancels every saved dataflow instance still in RUNNING state, then destroys the engine. Each
     * cancel and the destroy log their RuntimeException instead of throwing, so one failing engine
     * does not stop the rest of the shutdown.
     */
    private static void destroyEngine(EPServiceProvider engine) {
        // cancel all running
        String[] dataflows = engine.getEPRuntime().getDataFlowRuntime().getSavedInstances();
        if (dataflows != null && dataflows.length > 0) {
            for (String dataflow : dataflows) {
                EPDataFlowInstance instance = engine.getEPRuntime().getDataFlowRuntime().getSavedInstance(dataflow);
                if (instance.getState() == EPDataFlowState.RUNNING) {
                    log.info("Cancelling running dataflow " + instance.getDataFlowName() + " id " + instance.getInstanceId());
                    try {
                        instance.cancel();
                    } catch (RuntimeException ex) {
                        log.info("Exception logged cancelling dataflow " + instance.getDataFlowName() + " id " + instance.getInstanceId() + ": " + ex.getMessage(), ex);
                    }
                }
            }
        }

        try {
            engine.destroy();
        } catch (RuntimeException ex) {
            log.info("Exception logged destroying engine " + engine.getURI() + ": " + ex.getMessage(), ex);
        }
    }

    /**
     * Sends a shutdown request to the server behind the given JMX endpoint; only the stop command
     * uses it.
     */
    private static void stopRemote(JMXEndpointConfiguration configJMX) {
        EsperEEJMXServerMgmtClient client = new EsperEEJMXServerMgmtClient(configJMX);
        client.shutdown();
    }

    /**
     * Parses 'uri,config,haconfig' items separated by semicolons into configurations keyed by URI.
     * For example 'e2,conf/a.xml;e3,conf/b.xml,conf/bha.xml' yields e2 with no HA file and e3 with
     * both files. Empty items are skipped, only the URI is trimmed, and a repeated URI keeps its
     * last item. Null or blank input gives an empty immutable map.
     */
    private static Map<String, Configuration> getAdditionalEngines(String additionalEngines) {

        if (additionalEngines == null || additionalEngines.trim().length() == 0) {
            return Collections.emptyMap();
        }

        String[] engineItems = additionalEngines.trim().split(";");
        Map<String, Configuration> engines = new HashMap<String, Configuration>();
        for (String engineItem : engineItems) {

            if (engineItem.trim().length() == 0) {
                continue;
            }
            String[] fields = engineItem.split(",");
            if (fields.length < 1) {
                continue;
            }
            String engineURI = fields[0].trim();
            String configFile = null;
            String configFileHA = null;
            // An item that gives only a URI passes null file names on to the loader.
            if (fields.length > 1) {
                configFile = fields[1];
            }
            if (fields.length > 2) {
                configFileHA = fields[2];
            }

            Configuration config = ConfigurationLoaderUtil.loadConfiguration(engineURI, FileUtil.getFile(configFile), FileUtil.getFile(configFileHA));
            engines.put(engineURI, config);
        }
        return engines;
    }
}
