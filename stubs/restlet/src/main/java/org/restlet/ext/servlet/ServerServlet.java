// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.ext.servlet;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;

import org.restlet.Context;
import org.restlet.ext.jaxrs.JaxRsApplication;

/**
 * Servlet that serves the JaxRsApplication named by the init-param "org.restlet.application",
 * made with its (Context) constructor, else its no-argument one. Map it at "/*" of the path the
 * resources are relative to.
 */
public class ServerServlet extends HttpServlet {
    public static final String APPLICATION_PARAM = "org.restlet.application";

    private Servlet delegate;

    public void init() throws ServletException {
        String className = getInitParameter(APPLICATION_PARAM);
        if (className == null) {
            throw new ServletException("Missing init-param '" + APPLICATION_PARAM + "'");
        }
        JaxRsApplication application;
        try {
            Class<?> clazz = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
            try {
                application = (JaxRsApplication) clazz.getConstructor(Context.class).newInstance(new Context());
            } catch (NoSuchMethodException ex) {
                application = (JaxRsApplication) clazz.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException | ClassCastException ex) {
            throw new ServletException("Failed to make application '" + className + "': " + ex.getMessage(), ex);
        }
        delegate = application.createServlet();
        delegate.init(getServletConfig());
    }

    public void service(ServletRequest request, ServletResponse response) throws ServletException, IOException {
        delegate.service(request, response);
    }

    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }
}
