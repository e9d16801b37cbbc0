/*
 * Sets up an embedded Jetty server for an Esper engine from plugin properties: web apps, restlets,
 * websockets and an optional hot-deploy directory. init only parses properties into fields,
 * postInitialize builds the server from them and starts it, and destroy stops it. Every web app,
 * restlet, websocket and hot-deployed context is added to one shared ContextHandlerCollection.
 * When hot deploy is not DISABLED, a Jetty DeploymentManager with WebAppProviderEsper and an
 * EPLFileAndJarHotDeployer both watch the same directory. They also share one snapshot of the
 * files found there at startup.
 */
package com.espertech.esper.server.webapp;

import com.espertech.esper.client.ConfigurationException;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.deploy.DeploymentManager;
import org.eclipse.jetty.deploy.PropertiesConfigurationManager;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.server.handler.DefaultHandler;
import org.eclipse.jetty.server.handler.HandlerCollection;
import org.eclipse.jetty.util.component.LifeCycle;

/**
 * Plugin that initializes a Web Application container. 
 */
public class WebAppPlugin implements PluginLoader {
    private static final Log log = LogFactory.getLog(WebAppPlugin.class);

    /**
     * Upper-casing leaves "${ESPEREE_BASE}" as it is, and the lower-case form "${esperee_base}" is
     * also replaced, so either spelling of the placeholder works in the hot-deploy directory
     * setting.
     */
    private static final String ESPEREE_BASE_REPLACE_STR = "${ESPEREE_BASE}".toUpperCase();
    private static final String ESPEREE_BASE_REPLACE_LOWER_STR = ESPEREE_BASE_REPLACE_STR.toLowerCase();

    private int port = 8080;
    private String host = null;
    private String[] webapps = new String[0];
    private String[] restlets = new String[0];
    private String[] websockets = new String[0];
    private String hotdeployDir = "hotdeploy";
    private String hotdeployTargets = "hotdeploy-targets";
    private HotDeploySettingEnum hotdeploySetting = HotDeploySettingEnum.ENABLED;
    private String logs = "log";
    private String scanInterval;
    private Server server;
    private EPServiceProvider epServiceProvider;

    public void init(PluginLoaderInitContext context) {
        log.debug("Initializing webapp container");
        epServiceProvider = context.getEpServiceProvider();

        // A non-numeric "port" value makes parseInt throw NumberFormatException out of init.
        port = Integer.parseInt(context.getProperties().getProperty("port", "" + port));
        host = context.getProperties().getProperty("host", null);

        // The "webapps" configuration setting points to one or more web application paths
        String webappsPath = context.getProperties().getProperty("webapps", null);
        if (webappsPath != null) {
            // Semicolons and commas are turned into colons so all three work as separators, for
            // example "a;b,c" splits into ["a","b","c"]; the restlet and websocket lists below are
            // parsed the same way.
            webappsPath = webappsPath.replace(";", ":");
            webappsPath = webappsPath.replace(",", ":");
            webapps = webappsPath.split(":");
        }

        // The "rest" configuration setting enables a restlet application
        String restletsPath = context.getProperties().getProperty("rest", null);
        if (restletsPath != null) {
            restletsPath = restletsPath.replace(";", ":");
            restletsPath = restletsPath.replace(",", ":");
            restlets = restletsPath.split(":");
        }

        // The "websocket" configuration setting enables a websocket application
        String websocketsPath = context.getProperties().getProperty("websocket", null);
        if (websocketsPath != null) {
            websocketsPath = websocketsPath.replace(";", ":");
            websocketsPath = websocketsPath.replace(",", ":");
            websockets = websocketsPath.split(":");
        }

        // Directory to check for hot-deployment
        hotdeployDir = context.getProperties().getProperty("hotdeploy-dir", "hotdeploy");
        // This overwrites the field default, so it becomes null when the property is absent, and
        // getHotDeployTargets then returns an empty map.
        hotdeployTargets = context.getProperties().getProperty("hotdeploy-targets");

        // Log setting, defaults to "null"
        logs = context.getProperties().getProperty("log", "null");

        // Enable disable hot deploy
        String hotdeploy = context.getProperties().getProperty("hotdeploy");
        if (hotdeploy != null) {
            try {
                // Trimming and upper-casing make the value case-insensitive, so " startup "
                // selects STARTUP.
                hotdeploySetting = HotDeploySettingEnum.valueOf(hotdeploy.trim().toUpperCase());
            }
            catch (RuntimeException ex) {
                // valueOf throws for an unknown name, which is reported as a
                // ConfigurationException listing ENABLED, DISABLED and STARTUP.
                throw new ConfigurationException("Failed to parse '" + hotdeploy + "' as a valid value, valid values are " + Arrays.toString(HotDeploySettingEnum.values()));
            }
        }

        // Kept as a string here; startHotDeploy parses it and falls back to 3 seconds when it is
        // blank.
        scanInterval = context.getProperties().getProperty("scanInterval", "3");
    }

    public void postInitialize() {
        log.info("Starting webapp container, port " + port);
        // The server is fully built, including any hot deployer, before start is called, so that
        // all handlers and the deployment bean start with it.
        ServerContextRootPairing serverInfo = createServer();

        try {
            server = serverInfo.getServer();
            server.start();

            String running = (host == null) ? "on port " + port: "at " + host + ":" + port;
            // Only context roots returned for the "webapps" entries are logged; the URL always
            // uses localhost whatever host is configured.
            for (String contextPath : serverInfo.getContextPath()) {
                String typicalURL = "http://localhost:" + port + "/" + contextPath;
                log.info("Running " + running + ", use " + typicalURL);
            }
        } catch (Throwable t) {
            log.error("Error starting Http server", t);
            // Any failure during build or start is logged and rethrown unchecked, so plugin
            // startup fails.
            throw new RuntimeException(t);
        }
    }

    public void destroy() {
        // Nothing happens when postInitialize never ran or start failed; stop errors are printed
        // and not rethrown.
        if ((server != null) && (server.isStarted())) {
            try {
                log.info("Stopping web app plugin.");
                server.stop();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private ServerContextRootPairing createServer() {
        // Create Jetty server
        Server server;
        // With a host the server binds to that interface only; without one it listens on the port
        // on all interfaces.
        if (host != null) {
            server = new Server(new InetSocketAddress(host, port));
        } else {
            server = new Server(port);
        }

        List<Handler> handlerOuterList = new ArrayList<Handler>();
        ContextHandlerCollection handlersInner = new ContextHandlerCollection();
        // The shared context collection goes first and DefaultHandler second; configureLogHandler
        // may then append a log handler to this list before it is frozen into the outer
        // collection.
        handlerOuterList.add(handlersInner);
        handlerOuterList.add(new DefaultHandler());

        JettyConfigUtil.configureLogHandler(logs, handlerOuterList);

        HandlerCollection handlersOuter = new HandlerCollection();
        Handler[] handlersOuterArray = handlerOuterList.toArray(new Handler[handlerOuterList.size()]);
        handlersOuter.setHandlers(handlersOuterArray);

        // Add web applications
        List<String> contextRoots = new ArrayList<String>();
        for (String pathElement : webapps) {
            // A null return yields no context root to log, but whatever configureWebApp added to
            // handlersInner is left as is.
            String root = JettyConfigUtil.configureWebApp(pathElement, handlersInner);
            if (root != null) {
                contextRoots.add(root);
            }
        }

        // Add restlets
        for (String restName : restlets) {
            JettyConfigUtil.configureRestlet(restName, handlersInner);
        }

        for (String websocketName : websockets) {
            JettyConfigUtil.configureWebsocket(websocketName, handlersInner);
        }

        // Configure hotdeployer
        if ((hotdeploySetting != HotDeploySettingEnum.DISABLED) && (hotdeployDir != null)) {
            try {
                // The placeholder is replaced only when the esperee.base system property is set;
                // otherwise it stays in the path literally.
                if ((hotdeployDir.contains(ESPEREE_BASE_REPLACE_STR)) && (System.getProperty("esperee.base") != null)) {
                    hotdeployDir = hotdeployDir.replace(ESPEREE_BASE_REPLACE_STR, System.getProperty("esperee.base"));
                }
                if ((hotdeployDir.contains(ESPEREE_BASE_REPLACE_LOWER_STR)) && (System.getProperty("esperee.base") != null)) {
                    hotdeployDir = hotdeployDir.replace(ESPEREE_BASE_REPLACE_LOWER_STR, System.getProperty("esperee.base"));
                }
                File hotDeployDir = new File(hotdeployDir);
                if (!hotDeployDir.isAbsolute()) {
                    String espereeBase = System.getProperty("esperee.base");
                    // A relative directory is resolved under esperee.base; if that property is
                    // null, File treats the parent as absent and the path stays relative to the
                    // working directory.
                    hotDeployDir = new File(espereeBase, hotdeployDir);
                }
                Map<String, Pattern> hotDeployTargets = getHotDeployTargets(hotdeployTargets);
                startHotDeploy(hotdeploySetting, hotDeployDir, hotDeployTargets, handlersInner, server, scanInterval, epServiceProvider);
            } catch (Exception e) {
                // Hot-deploy failures are only logged, so the server still starts without hot
                // deployment.
                log.error("Failed to start hotdeployer", e);
            }
        }

        server.setHandler(handlersOuter);
        return new ServerContextRootPairing(server, contextRoots);
    }

    private static void startHotDeploy(final HotDeploySettingEnum hotdeploySetting, File hotDeployDir, Map<String, Pattern> hotDeployTargets, ContextHandlerCollection handlers, Server server, String scanIntervalStr, EPServiceProvider epServiceProvider)
            throws Exception {

        // Default used when the setting is null or blank, for example " " gives 3, while "10"
        // gives a 10-second scan.
        int scanInterval = 3;
        if ((scanIntervalStr != null) && (scanIntervalStr.trim().length() > 0)) {
            scanInterval = Integer.parseInt(scanIntervalStr.trim());
        }

        // A one-time listing taken before either deployer starts, used by STARTUP mode to allow
        // only these files; it is null if the directory does not exist.
        String[] startupFiles = hotDeployDir.list();

        if (hotdeploySetting == HotDeploySettingEnum.STARTUP) {
            log.info("Starting startup-only deployment from " + hotDeployDir.getAbsolutePath());
        }
        else {
            log.info("Starting hot deployment at " + hotDeployDir.getAbsolutePath() + " scan interval " + scanInterval + " seconds");
        }
        DeploymentManager deploymentManager = new DeploymentManager();
        // Registering the manager as a server bean makes it start and stop with the server.
        server.addBean(deploymentManager);
        // Hot-deployed web apps are added to the same context collection as the statically
        // configured ones.
        deploymentManager.setContexts(handlers);

        WebAppProviderEsper webAppProvider = new WebAppProviderEsper(hotdeploySetting, startupFiles, hotDeployTargets, epServiceProvider.getURI());
        webAppProvider.setMonitoredDirName(hotDeployDir.getAbsolutePath());
        webAppProvider.setScanInterval(scanInterval);
        webAppProvider.setExtractWars(true);
        PropertiesConfigurationManager propertiesConfigurationManager = new PropertiesConfigurationManager();
        webAppProvider.setConfigurationManager(propertiesConfigurationManager);
        deploymentManager.addAppProvider(webAppProvider);

        EPLFileAndJarHotDeployer hd = new EPLFileAndJarHotDeployer(hotdeploySetting, startupFiles, hotDeployDir, epServiceProvider, hotDeployTargets);
        hd.setConfigurationDir(hotDeployDir);
        hd.setDirectory(hotDeployDir.getAbsolutePath());
        hd.setScanInterval(scanInterval);
        // The EPL deployer starts right away, before the server itself starts; the listener below
        // stops it when the server stops or fails.
        hd.doStart();
        server.addLifeCycleListener(new LifeCycle.Listener() {
            public void lifeCycleStarting(LifeCycle lifeCycle) {}
            public void lifeCycleStarted(LifeCycle lifeCycle) {}
            public void lifeCycleFailure(LifeCycle lifeCycle, Throwable throwable) {
                try {
                    hd.doStop();
                } catch (Exception e) {
                    log.debug("Exception stopping hot deployer: " + e.getMessage(), e);
                }
            }
            public void lifeCycleStopping(LifeCycle lifeCycle) {
                try {
                    hd.doStop();
                } catch (Exception e) {
                    log.debug("Exception stopping hot deployer: " + e.getMessage(), e);
                }
            }
            public void lifeCycleStopped(LifeCycle lifeCycle) {}
        });
    }

    /**
     * Parses "engineURI=regex" entries separated by semicolons into a map in input order. Example:
     * "A=.*\.jar; B" gives A mapped to the compiled pattern and " B" mapped to null, since a bare
     * name is kept untrimmed. An empty regex or "*" maps to null. Entries with more than one "="
     * are dropped, and so are invalid regexes, which are only logged. A trailing "=" as in "A="
     * leaves one item after split and counts as a bare name.
     */
    private Map<String, Pattern> getHotDeployTargets(String hotdeployTargets) {
        Map<String, Pattern> result = new LinkedHashMap<String, Pattern>();
        if (hotdeployTargets == null) {
            return result;
        }
        String[] targetLineSplit = hotdeployTargets.split(";");
        for (String targetItem : targetLineSplit) {
            if (targetItem.trim().length() == 0) {
                continue;
            }
            String[] items = targetItem.split("=");
            if (items.length == 1) {
                result.put(items[0], null);
            }
            if (items.length == 2) {
                String engineURI = items[0].trim();
                String regex = items[1].trim();
                if (regex.length() == 0 || regex.equals("*")) {
                    result.put(engineURI, null);
                }
                else {
                    try {
                        Pattern pattern = Pattern.compile(regex);
                        result.put(engineURI, pattern);
                    } catch (PatternSyntaxException ex) {
                        log.error("Invalid regular expression pattern syntax parsing '" + hotdeployTargets +", ignoring pattern': " + ex.getMessage(), ex);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Carries the built server and the web-app context roots from createServer to postInitialize,
     * which logs a URL for each root.
     */
    private static class ServerContextRootPairing {
        private final Server server;
        private final List<String> contextPath;

        private ServerContextRootPairing(Server server, List<String> contextPath) {
            this.server = server;
            this.contextPath = contextPath;
        }

        public Server getServer() {
            return server;
        }

        public List<String> getContextPath() {
            return contextPath;
        }
    }

    /**
     * DISABLED sets up no hot deployer; STARTUP deploys only files present when the server starts
     * and ignores later changes; ENABLED keeps scanning.
     */
    public enum HotDeploySettingEnum {
        ENABLED, DISABLED, STARTUP
    }
}
