// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.ext.jaxrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.servlet.Servlet;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response.ResponseBuilder;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.ExceptionMapper;

import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.ServerProperties;
import org.glassfish.jersey.servlet.ServletContainer;
import org.restlet.Request;
import org.restlet.Response;
import org.restlet.data.Method;
import org.restlet.data.Status;
import org.restlet.engine.Engine;
import org.restlet.representation.Representation;
import org.restlet.resource.ResourceException;
import org.restlet.service.StatusService;

/**
 * Collects JAX-RS applications (their resource classes and singletons, such as context resolvers)
 * and serves them with Jersey. A ResourceException thrown by a resource becomes an answer with its
 * status code and the body the status service makes for it.
 * <p>
 * To serve in a servlet container: {@link #createServlet()} gives a servlet to map at "/*" of the
 * context path that the resources' paths are relative to; a web.xml may instead declare
 * {@link org.restlet.ext.servlet.ServerServlet}.
 */
public class JaxRsApplication {
    private final org.restlet.Context context;
    private final List<Application> applications = new ArrayList<Application>();
    private volatile StatusService statusService = new StatusService();

    public JaxRsApplication() {
        this(new org.restlet.Context());
    }

    public JaxRsApplication(org.restlet.Context context) {
        this.context = context;
    }

    public org.restlet.Context getContext() {
        return context;
    }

    public boolean add(Application application) {
        return applications.add(application);
    }

    public StatusService getStatusService() {
        return statusService;
    }

    public void setStatusService(StatusService statusService) {
        this.statusService = statusService;
    }

    /**
     * Jersey configuration of all applications added so far.
     */
    public ResourceConfig createResourceConfig() {
        ResourceConfig config = new ResourceConfig();
        for (Application application : applications) {
            config.registerClasses(application.getClasses());
            config.registerInstances(application.getSingletons());
        }
        config.register(new ResourceExceptionMapper(this));
        config.property(ServerProperties.WADL_FEATURE_DISABLE, true);
        return config;
    }

    /**
     * A Jersey servlet serving all applications added so far.
     */
    public Servlet createServlet() {
        return new ServletContainer(createResourceConfig());
    }

    /**
     * Answers a ResourceException through the application's status service.
     */
    public static class ResourceExceptionMapper implements ExceptionMapper<ResourceException> {
        private final JaxRsApplication application;
        @Context
        private UriInfo uriInfo;
        @Context
        private javax.ws.rs.core.Request jaxRsRequest;

        public ResourceExceptionMapper(JaxRsApplication application) {
            this.application = application;
        }

        public javax.ws.rs.core.Response toResponse(ResourceException ex) {
            Status status = ex.getStatus();
            if (status.getCode() >= 500) {
                Engine.getInstance().getLoggerFacade().log(JaxRsApplication.class.getName(), Level.FINE, "Answering " + status.getCode() + " to " + uriInfo.getRequestUri(), ex);
            }
            Request request = new Request(new Method(jaxRsRequest.getMethod()), uriInfo.getRequestUri().toString(), null, null);
            Representation body = application.getStatusService().getRepresentation(status, request, new Response(request, status, null));
            ResponseBuilder builder = javax.ws.rs.core.Response.status(status.getCode());
            try {
                if (body == null) {
                    builder.entity(status.getDescription()).type("text/plain");
                } else {
                    builder.entity(body.getText());
                    if (body.getMediaType() != null) {
                        builder.type(body.getMediaType().getName());
                    }
                    body.release();
                }
            } catch (IOException e) {
                builder.entity(status.getDescription()).type("text/plain");
            }
            return builder.build();
        }
    }
}
