/*
 * Bootstraps the EsperHQ services at servlet start. init finds the configuration file named by the
 * esperhq.configuration.file init parameter. configure reads that file; builds the file store,
 * audit, endpoint, connection, subscription and publishing services; chooses an authentication
 * provider and request filters; and sets them all as one HQApiServiceContext in HQApiSingleton,
 * which EsperHQVFSServet and the websocket close callback read and destroy tears down. init logs a
 * missing or unresolvable config, and any runtime failure of configure, instead of throwing, so
 * the servlet still starts but no new context is set.
 */
package com.espertech.esper.hqsvc.servlet;

import com.espertech.esper.eeutil.common.LicenseCheckUtil;
import com.espertech.esper.eeutil.domain.push.MessageEntry;
import com.espertech.esper.eeutil.domain.push.MessageEntryLevel;
import com.espertech.esper.eeutil.rest.WebClientHTTPClientProviderImpl;
import com.espertech.esper.hqsvc.audit.AuditService;
import com.espertech.esper.hqsvc.clientconn.WebSocketSessionDirectory;
import com.espertech.esper.hqsvc.clientconn.WebSocketSessionDirectoryImpl;
import com.espertech.esper.hqsvc.clientconn.WebSocketSessionDirectoryNoWebsocket;
import com.espertech.esper.hqsvc.clientconn.WebSocketUnexpectedCloseCallback;
import com.espertech.esper.hqsvc.clientdata.FileManagement;
import com.espertech.esper.hqsvc.clientdata.FileManagementFileSystem;
import com.espertech.esper.hqsvc.config.Authentication;
import com.espertech.esper.hqsvc.config.AuthenticationProviderType;
import com.espertech.esper.hqsvc.config.ClientRequestFilter;
import com.espertech.esper.hqsvc.config.ConfigurationException;
import com.espertech.esper.hqsvc.config.EsperHQConfiguration;
import com.espertech.esper.hqsvc.conn.EndpointInfoService;
import com.espertech.esper.hqsvc.conn.EndpointInfoServiceImpl;
import com.espertech.esper.hqsvc.conn.ServerConnectionService;
import com.espertech.esper.hqsvc.conn.ServerConnectionServiceImpl;
import com.espertech.esper.hqsvc.conn.SessionDeadCallback;
import com.espertech.esper.hqsvc.directory.ServerSubscriptionDirectory;
import com.espertech.esper.hqsvc.directory.ServerSubscriptionDirectoryImpl;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.forward.ClientDirectoryImpl;
import com.espertech.esper.hqsvc.forward.PublisherService;
import com.espertech.esper.hqsvc.handler.HQClientService;
import com.espertech.esper.hqsvc.security.ClientAuthenticationProvider;
import com.espertech.esper.hqsvc.security.ClientAuthenticationProviderLocal;
import com.espertech.esper.hqsvc.security.ClientAuthenticationProviderNone;
import com.espertech.esper.hqsvc.security.ClientAuthenticationProviderSpring;
import com.espertech.esper.util.JavaClassHelper;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Servlet that initializes EsperHQ.
 */
public class EsperHQUtilityServlet extends HttpServlet {

    private static Log log = LogFactory.getLog(EsperHQUtilityServlet.class);
    /**
     * Upper- and lower-case forms of the placeholder; both are replaced by the esperee.base system
     * property, and a mixed-case spelling matches neither.
     */
    private static final String ESPEREE_BASE_REPLACE_STR = "${ESPEREE_BASE}".toUpperCase();
    private static final String ESPEREE_BASE_REPLACE_LOWER_STR = "${ESPEREE_BASE}".toLowerCase();


    /**
     * Init parameter holding the configuration file location, which resolveURL looks up.
     */
    private static String CONFIG_PARAM_NAME = "esperhq.configuration.file";

    public void init(ServletConfig servletConfig) throws ServletException {
        String configFile = servletConfig.getInitParameter(CONFIG_PARAM_NAME);
        if (configFile == null) {
            log.warn("No servlet configuration parameter found for '" + CONFIG_PARAM_NAME + "'");
            return;
        }

        // An exception during resolution is logged and treated the same as not finding the file.
        URL urlConfigFile = null;
        try {
            urlConfigFile = resolveURL(configFile, servletConfig.getServletContext());
        }
        catch (Exception ex) {
            log.error("Error resolving config file from classpath: " + ex.getMessage(), ex);
        }
        if (urlConfigFile == null) {
            log.warn("No servlet configuration parameter found for '" + configFile + "'");
            return;
        }
        // Runs only after a config URL is found, and before configure.
        LicenseCheckUtil.checkLicense();

        try {
            configure(urlConfigFile, servletConfig);
        }
        catch (RuntimeException ex) {
            log.error("Failed to configure from '" + urlConfigFile + "': " + ex.getMessage(), ex);
        }
    }

    /**
     * Builds the services in dependency order: audit before the websocket directory, the websocket
     * directory before the publisher, and the publisher and endpoint info before the connection
     * service. Filter and provider problems throw ConfigurationException or RuntimeException to
     * the caller. A null servlet config is accepted unless the Spring provider is chosen.
     */
    public static void configure(URL urlConfigFile, ServletConfig optionalServletConfig) {
        log.info("Configuring EsperHQ from url " + urlConfigFile.toString());

        EsperHQConfiguration esperHQConfiguration = new EsperHQConfiguration();
        esperHQConfiguration.configure(urlConfigFile);

        // Substitution order: ${WAR_URL} becomes the config URL string, then each case of
        // ${ESPEREE_BASE} becomes esperee.base. For example, ${ESPEREE_BASE}/store with
        // esperee.base=/opt/ee gives /opt/ee/store.
        String storePathUrl = esperHQConfiguration.getStore().getStoreDirectory().getPath();
        if (storePathUrl.contains("${WAR_URL}")) {
            storePathUrl = storePathUrl.replace("${WAR_URL}", urlConfigFile.toString());
        }
        if (storePathUrl.contains(ESPEREE_BASE_REPLACE_STR)) {
            storePathUrl = storePathUrl.replace(ESPEREE_BASE_REPLACE_STR, System.getProperty("esperee.base"));
        }
        if (storePathUrl.contains(ESPEREE_BASE_REPLACE_LOWER_STR)) {
            storePathUrl = storePathUrl.replace(ESPEREE_BASE_REPLACE_LOWER_STR, System.getProperty("esperee.base"));
        }
        FileManagement fileManagement = new FileManagementFileSystem(storePathUrl);
        AuditService auditService = new AuditService();
        EndpointInfoService endpointInfoService = new EndpointInfoServiceImpl(esperHQConfiguration);
        ClientDirectoryImpl clientDirectory = new ClientDirectoryImpl();

        // Called when a websocket closes unexpectedly; it reads HQApiSingleton when it runs, so it
        // relies on the context set at the end of configure.
        WebSocketUnexpectedCloseCallback callback = new WebSocketUnexpectedCloseCallback() {
            public void handleClose(String clientId) {
                HQClientService.handleClientDeactivate(clientId, HQApiSingleton.getInstance().getContext().getSampleRequestURI());
            }
        };

        WebSocketSessionDirectory webSocketSessionDirectory;
        try {
            // Checks whether the Jetty websocket API class is on the classpath; if it is missing,
            // a directory without websocket support is used instead.
            Class.forName("org.eclipse.jetty.websocket.api.Session");
            webSocketSessionDirectory = new WebSocketSessionDirectoryImpl(auditService, callback);
        }
        catch (ClassNotFoundException e)
        {
            log.info("Websocket Session API was not found, falling back to no websocket.");
            webSocketSessionDirectory = new WebSocketSessionDirectoryNoWebsocket();
        }

        PublisherService publisherService = new PublisherService(clientDirectory, webSocketSessionDirectory);

        final ServerSubscriptionDirectory serverSubscriptionDirectory = new ServerSubscriptionDirectoryImpl();
        // Lets the connection service drop a dead endpoint's entries from the shared subscription
        // directory.
        SessionDeadCallback sessionDeadCallback = new SessionDeadCallback() {
            public void endpointDead(String endpoint) {
                serverSubscriptionDirectory.removeEndpoint(endpoint);
            }
        };
        ServerConnectionService serverConnectionService = new ServerConnectionServiceImpl(endpointInfoService, publisherService, sessionDeadCallback);

        auditService.addMessage(new MessageEntry(System.currentTimeMillis(), MessageEntryLevel.INFO, "Starting audit log"));

        WebClientHTTPClientProviderImpl impl = new WebClientHTTPClientProviderImpl();

        // With no client section or no authentication block, configure logs and returns without
        // setting a context, and the services built above are not published.
        if (esperHQConfiguration.getClient() == null || (esperHQConfiguration.getClient().getAuthentication() == null))
        {
            log.error("EsperHQ config has an empty authentication provider structure");
        }
        else
        {
            List<ClientRequestFilter> filters = new ArrayList<ClientRequestFilter>();
            // Each filter class is loaded by name, checked to implement ClientRequestFilter,
            // created with its no-argument constructor and kept in config order; the first failure
            // ends configuration with ConfigurationException.
            for (com.espertech.esper.hqsvc.config.Filter filter : esperHQConfiguration.getClient().getFilters())
            {
                Class clazz;
                try {
                    clazz = Class.forName(filter.getClassName());
                }
                catch (ClassNotFoundException e) {
                    throw new ConfigurationException("Failed to resolve filter provider class '" + filter.getClassName() + "' :" + e.getMessage());
                }
                boolean implementsInterface = JavaClassHelper.isImplementsInterface(clazz, ClientRequestFilter.class);
                if (!implementsInterface) {
                    throw new ConfigurationException("Filter provider class '" + clazz.getName() +
                            "' does not implement the required '" + ClientRequestFilter.class.getSimpleName() + "' interface");
                }

                Object hook;
                try {
                    hook = clazz.newInstance();
                }
                catch (Exception e) {
                    throw new ConfigurationException("Failed to instantiate filter provider of class '" + clazz.getName() + "' :" + e.getMessage());
                }
                filters.add((ClientRequestFilter) hook);
            }

            Authentication authentication = esperHQConfiguration.getClient().getAuthentication();

            ClientAuthenticationProvider authenticationProvider;
            // NONE ignores the filter list; LOCAL and SPRING receive the authentication block and
            // the filters, and only SPRING uses the servlet config. Any other type throws
            // RuntimeException.
            if (authentication.getProviderType() == AuthenticationProviderType.NONE)
            {
                log.info("Security provider is None.");
                authenticationProvider = new ClientAuthenticationProviderNone();
            }
            else if (authentication.getProviderType() == AuthenticationProviderType.LOCAL)
            {
                log.info("Security provider is Local.");
                authenticationProvider = new ClientAuthenticationProviderLocal(esperHQConfiguration.getClient().getAuthentication(), filters);
            }
            else if (authentication.getProviderType() == AuthenticationProviderType.SPRING)
            {
                log.info("Security provider is Spring Security/ACEGI.");
                authenticationProvider = new ClientAuthenticationProviderSpring(esperHQConfiguration.getClient().getAuthentication(), optionalServletConfig, filters);
            }
            else
            {
                throw new RuntimeException("Authentication/Authorization Provider Type not recognized");
            }
            // Captive mode is only logged here; the client config that carries it goes into the
            // context below.
            if (esperHQConfiguration.getClient().isCaptive()) {
                log.info("Captive mode enabled.");
            }
            HQApiServiceContext serviceContext = new HQApiServiceContext(endpointInfoService,
                            serverConnectionService, fileManagement, serverSubscriptionDirectory,
                            clientDirectory, webSocketSessionDirectory,
                            publisherService, auditService, impl, esperHQConfiguration.getClient(),
                            authenticationProvider);
            // Setting the context is the final step, reached only when every earlier step
            // succeeded.
            HQApiSingleton.getInstance().setContext(serviceContext);

            log.info("Initialization completed.");
        }
    }

    /**
     * Destroys the shared context if one was set; when configuration failed there is nothing to
     * do.
     */
    public void destroy() {
        HQApiServiceContext context = HQApiSingleton.getInstance().getContext();
        if (context != null) {
            context.destroy();
        }
    }

    /**
     * Tries locations in order and returns the first hit: this class's loader, the thread context
     * loader, the path as a file, the path as a file after ${ESPEREE_BASE} substitution, and
     * finally the servlet context. A relative file path resolves under esperee.base; for example,
     * hq.xml with esperee.base=/opt/ee becomes /opt/ee/hq.xml. When the property is unset, new
     * File(null, config) behaves like new File(config) and resolves against the working directory.
     */
    private URL resolveURL(String config, ServletContext servletContext) throws Exception {
        URL url = this.getClass().getClassLoader().getResource(config);
        if (url != null) {
            return url;
        }

        url = Thread.currentThread().getContextClassLoader().getResource(config);
        if (url != null) {
            return url;
        }

        File file = new File(config);
        if (!file.isAbsolute()) {
            String espereeBase = System.getProperty("esperee.base");
            file = new File(espereeBase, config);
        }
        if (file.exists()) {
            return file.toURI().toURL();
        }

        // Substitution happens only when esperee.base is set; otherwise the second file check
        // repeats the first.
        if (System.getProperty("esperee.base") != null) {
            if (config.contains(ESPEREE_BASE_REPLACE_STR)) {
                config = config.replace(ESPEREE_BASE_REPLACE_STR, System.getProperty("esperee.base"));
            }
            if (config.contains(ESPEREE_BASE_REPLACE_LOWER_STR)) {
                config = config.replace(ESPEREE_BASE_REPLACE_LOWER_STR, System.getProperty("esperee.base"));
            }
        }

        file = new File(config);
        if (!file.isAbsolute()) {
            String espereeBase = System.getProperty("esperee.base");
            file = new File(espereeBase, config);
        }
        if (file.exists()) {
            return file.toURI().toURL();
        }

        // Last resort, a web application resource: getResource returns null when nothing is found,
        // and throws MalformedURLException for a path that does not start with '/', which init
        // logs.
        return servletContext.getResource(config);
    }
}
