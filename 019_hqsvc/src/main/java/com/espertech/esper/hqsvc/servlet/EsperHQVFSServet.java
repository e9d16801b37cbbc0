/*
 * Serves .html files from the file store over HTTP GET. The path info must end in .html and stay
 * inside the store; the file is then read through the FileManagement of the context that
 * EsperHQUtilityServlet set up, and its body is written as the response. Validation and store
 * errors produce a status with an empty body: 404 for a missing file and 400 for everything else.
 */
package com.espertech.esper.hqsvc.servlet;

import com.espertech.esper.hqsvc.clientdata.FileManagementException;
import com.espertech.esper.hqsvc.clientdata.FileManagementFileNotFoundException;
import com.espertech.esper.hqsvc.domain.FileDetail;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * HTTP servlet that serves HTML files from the file store.
 */
public class EsperHQVFSServet extends HttpServlet {

    private static Log log = LogFactory.getLog(EsperHQVFSServet.class);

    /**
     * Does no setup of its own; if no HQApiSingleton context has been set, requests get 400.
     */
    public void init(ServletConfig servletConfig) throws ServletException {
        log.info("Initialization completed.");
    }

    protected void doGet(HttpServletRequest httpServletRequest, HttpServletResponse response) throws ServletException, IOException {
        response.setContentType("text/html");

        try {
            // determine path
            String path = httpServletRequest.getPathInfo();
            if (path == null || path.trim().length() == 0) {
                throw new IllegalArgumentException("No path provided");
            }
            if (!path.endsWith(".html")) {
                throw new IllegalArgumentException("Invalid path, must end with '.html'");
            }
            if (path.charAt(0) == '/') {
                path = path.substring(1);
            }
            if (!isRelativeWithinStore(path)) {
                throw new IllegalArgumentException("Invalid path, must not leave the file store");
            }

            // determine service context
            HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
            if (serviceContext == null) {
                throw new IllegalStateException("Servlet has not been initialized");
            }

            // read file
            FileDetail detail = serviceContext.getFileManagement().readDirOrFile(path);
            // getDirectory is a Boolean, so null counts as a file; a directory result writes
            // nothing and leaves a 200 response with no body.
            if (detail.getDirectory() == null || !detail.getDirectory()) {
                // write file
                response.getWriter().write(detail.getBody());
                response.getWriter().flush();
                response.getWriter().close();
            }
        }
        catch (FileManagementFileNotFoundException e) {
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        }
        catch (FileManagementException e) {
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
        catch (RuntimeException ex) {
            // The IllegalArgumentException and IllegalStateException thrown by the checks above
            // end up here as 400.
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
    }

    /**
     * Rejects a path starting with / or \ and any segment that is exactly '..', splitting on both
     * separators; for example, a/../b.html is rejected and a/..b.html is accepted.
     */
    private static boolean isRelativeWithinStore(String path) {
        if (path.startsWith("/") || path.startsWith("\\")) {
            return false;
        }
        for (String segment : path.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }
}
