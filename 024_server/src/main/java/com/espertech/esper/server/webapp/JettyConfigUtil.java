package com.espertech.esper.server.webapp;

import com.espertech.esper.client.ConfigurationException;
import com.espertech.esper.eeutil.rest.RestRoots;
import com.espertech.esper.eeutil.token.TokenValidationServiceProvider;
import com.espertech.esper.server.webapp.util.FileUtil;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.servlet.Servlet;
import javax.ws.rs.core.Application;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jetty.server.CustomRequestLog;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.RequestLogWriter;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.server.handler.RequestLogHandler;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;
import org.restlet.Context;
import org.restlet.ext.jaxrs.JaxRsApplication;

/**
 * Builds the Jetty handlers of the web app plugin: request log, web applications, REST applications and websockets.
 */
public class JettyConfigUtil {
    private static final Log log = LogFactory.getLog(JettyConfigUtil.class);

    /**
     * Adds a request-log handler writing NCSA lines into the given directory (relative to esperee.base or
     * absolute), unless the value is "null".
     * @param logs directory or "null"
     * @param handlers outer handler list
     */
    public static void configureLogHandler(String logs, List<Handler> handlers) {
        if (logs == null || logs.trim().equals("null")) {
            return;
        }
        File dir = FileUtil.getFile(logs.trim());
        dir.mkdirs();
        RequestLogWriter writer = new RequestLogWriter(new File(dir, "yyyy_mm_dd.request.log").getPath());
        writer.setRetainDays(90);
        writer.setAppend(true);
        RequestLogHandler handler = new RequestLogHandler();
        handler.setRequestLog(new CustomRequestLog(writer, CustomRequestLog.NCSA_FORMAT));
        handlers.add(handler);
    }

    /**
     * Adds a web application from a WAR file or directory (relative to esperee.base or absolute); the context
     * root is the file name without ".war".
     * @param path WAR file or directory
     * @param contexts collection to add to
     * @return context root, or null when the path does not exist
     */
    public static String configureWebApp(String path, ContextHandlerCollection contexts) {
        if (path.trim().length() == 0) {
            return null;
        }
        File file = FileUtil.getFile(path.trim());
        if (!file.exists()) {
            log.error("Web application '" + path + "' could not be found (relative to esperee.base or absolute), skipping");
            return null;
        }
        String root = file.getName();
        if (root.endsWith(".war")) {
            root = root.substring(0, root.length() - 4);
        }
        WebAppContext webapp = new WebAppContext(file.getAbsolutePath(), "/" + root);
        webapp.setExtractWAR(true);
        contexts.addHandler(webapp);
        log.info("Configured web application '" + file + "' at context path '/" + root + "'");
        return root;
    }

    /**
     * Adds a REST service, given as "service=token" with service "cepmgmtsvc" or "ceppushsvc". The service's
     * application class is loaded by name, its resources are served at the service's root and their token
     * checks use the given token.
     * @param name service and token
     * @param contexts collection to add to
     */
    public static void configureRestlet(String name, ContextHandlerCollection contexts) {
        if (name.trim().length() == 0) {
            return;
        }
        int index = name.indexOf('=');
        String service = (index == -1 ? name : name.substring(0, index)).trim();
        final String token = index == -1 ? null : name.substring(index + 1).trim();

        String className;
        String contextPath;
        if (service.equals("cepmgmtsvc")) {
            className = "com.espertech.esper.cepmgmtsvc.endpoint.CepMgmtJaxRsApplication";
            contextPath = RestRoots.MGMT_V1.toAttachString();
        } else if (service.equals("ceppushsvc")) {
            className = "com.espertech.esper.ceppushsvc.endpoint.CepPushJaxRsApplication";
            contextPath = RestRoots.PUSH_V1.toAttachString();
        } else {
            throw new ConfigurationException("Unrecognized rest service '" + service + "', valid values are cepmgmtsvc and ceppushsvc");
        }

        JaxRsApplication app;
        try {
            app = (JaxRsApplication) Class.forName(className).getConstructor(Context.class).newInstance(new Context());
        } catch (ReflectiveOperationException ex) {
            throw new ConfigurationException("Failed to instantiate rest service '" + service + "' class '" + className + "': " + ex.getMessage(), ex);
        }
        app.add(new Application() {
            public Set<Object> getSingletons() {
                return Collections.<Object>singleton(new TokenValidationServiceProvider(token));
            }
        });

        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        handler.setContextPath(contextPath);
        handler.addServlet(new ServletHolder(app.createServlet()), "/*");
        contexts.addHandler(handler);
        log.info("Configured rest service '" + service + "' at context path '" + contextPath + "'");
    }

    /**
     * Adds a websocket endpoint, given as "path=class" where the class is a servlet such as a Jetty
     * WebSocketServlet; for example "/hqpush/eventbus=com.x.EventBusServlet" maps the servlet at "/eventbus" of
     * context "/hqpush".
     * @param name path and servlet class name
     * @param contexts collection to add to
     */
    public static void configureWebsocket(String name, ContextHandlerCollection contexts) {
        if (name.trim().length() == 0) {
            return;
        }
        int index = name.indexOf('=');
        if (index == -1) {
            throw new ConfigurationException("Invalid websocket setting '" + name + "', expected path=class");
        }
        String path = name.substring(0, index).trim();
        String className = name.substring(index + 1).trim();
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        int slash = path.lastIndexOf('/');
        String contextPath = slash == 0 ? "/" : path.substring(0, slash);

        Servlet servlet;
        try {
            servlet = (Servlet) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new ConfigurationException("Failed to instantiate websocket class '" + className + "': " + ex.getMessage(), ex);
        }
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        handler.setContextPath(contextPath);
        handler.addServlet(new ServletHolder(servlet), path.substring(slash));
        contexts.addHandler(handler);
        log.info("Configured websocket '" + className + "' at '" + path + "'");
    }
}
