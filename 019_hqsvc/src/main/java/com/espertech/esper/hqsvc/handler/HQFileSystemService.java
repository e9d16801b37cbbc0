/*
 * Exposes a virtual file system over REST under "vfs": single and multi-file reads, directory
 * listings, and create, update and delete. Every handler follows the same order. It logs the
 * request, checks the caller's role to obtain a Principal, then passes the client path through
 * applyPrincipalCaptive before the shared file management component sees it. That step rejects
 * paths that climb above their starting point and, in captive mode, prefixes the principal name.
 * File management exceptions become 400 or 404 responses, ResourceExceptions pass through
 * unchanged, and other runtime exceptions go to the common runtime handler.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.service.ServiceStatusText;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.hqsvc.clientdata.FileManagementException;
import com.espertech.esper.hqsvc.clientdata.FileManagementFileNotFoundException;
import com.espertech.esper.hqsvc.domain.FileAbstract;
import com.espertech.esper.hqsvc.domain.FileDetail;
import com.espertech.esper.hqsvc.domain.FileDetailList;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Principal;
import com.espertech.esper.hqsvc.security.Role;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;
import org.restlet.data.Status;
import org.restlet.resource.ResourceException;

@Path("vfs")
public class HQFileSystemService {
    private static Log log = LogFactory.getLog(HQFileSystemService.class);

    /**
     * Supports combining a query parameter one or more times to retrieve file content. Example:
     * vfs/multi?file=example_3.js&file=example_1.js&file=example_2.js&file=example_3.js.
     *
     * @param file query parameters for files to retrieve
     * @param uriInfo uri data
     * @param req client request
     * @param httpHeaders headers
     * @return file contents or error
     */
    @GET
    @Path("/multi")
    @Produces ("application/json")
    @TypeHint(FileDetailList.class)
    public String getmulti(@QueryParam("file") List<String> file, @Context UriInfo uriInfo, @Context Request req, @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, req, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Reads are open to EHQ_RO, EHQ_EXEC and EHQ_ADMIN; the returned principal feeds the
        // captive prefix, and the prefix step allows it to be null.
        Principal user = serviceContext.getClientAuthenticationProvider().checkRole(req, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_EXEC, Role.EHQ_ADMIN);

        List<FileDetail> fds = new ArrayList<FileDetail>();
        try {
            // Files are read in query order and each occurrence is read separately, so the doc
            // example with example_3.js twice yields its detail twice.
            for (String filename : file)
            {
                try
                {
                    // An invalid path throws a ResourceException here, which the inner catch does
                    // not handle, so one bad name fails the whole request rather than being
                    // skipped.
                    filename = applyPrincipalCaptive(filename, serviceContext, user);

                    FileDetail detail = serviceContext.getFileManagement().readDirOrFile(filename);
                    // Only files that exist are added; a not-found file is dropped silently, so
                    // the result may be shorter than the file list.
                    fds.add(detail);
                }
                catch (FileManagementFileNotFoundException ex)
                {
                    // no action
                }
            }
        }
        catch (FileManagementException e)
        {
            // Any other file management failure aborts the loop and discards the details already
            // collected.
            throw handleFileManagementException(e);
        }
        catch (ResourceException ex)
        {
            // Rethrown as is so the catch-all below does not rewrap errors that already carry an
            // HTTP status.
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), req, ex, log, null);
        }

        // Returns an empty list when no requested file was found, not a 404.
        return HandlerUtil.handleSuccessJSonPayload(new FileDetailList(fds));
    }

    /**
     * Retrieves filesystem content.
     *
     * @param uriInfo uri info
     * @param req client request
     * @param httpHeaders headers
     * @return filesystem info or error
     */
    @GET
    @Path("/file")
    @Produces ("application/json")
    @TypeHint(FileDetail.class)
    public String get(@Context UriInfo uriInfo, @Context Request req, @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, req, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Same read roles as the other GET handlers.
        Principal user = serviceContext.getClientAuthenticationProvider().checkRole(req, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_EXEC, Role.EHQ_ADMIN);

        FileDetail detail;
        try {
            // Starts from the empty path so that captive mode can turn it into the principal's own
            // directory.
            String path = "";
            // In captive mode with a principal "alice", "" becomes "alice/", which is non-empty
            // and takes the readDirOrFile branch below.
            path = applyPrincipalCaptive(path, serviceContext, user);
            // Only the non-captive case, or a null principal, reaches readTopDir.
            if (path.length() == 0) {
                detail = serviceContext.getFileManagement().readTopDir();
            }
            else {
                // Unlike the path-based handlers, a not-found here is not mapped to 404 but falls
                // into the FileManagementException catch and becomes a 400.
                detail = serviceContext.getFileManagement().readDirOrFile(path);
            }
        }
        catch (FileManagementException e)
        {
            throw handleFileManagementException(e);
        }
        catch (ResourceException ex)
        {
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), req, ex, log, null);
        }

        return HandlerUtil.handleSuccessJSonPayload(detail);
    }

    /**
     * Retrieves file or directory content.
     *
     * @param path file path
     * @param uriInfo uri info
     * @param req client request
     * @param httpHeaders headers
     * @return file contents or error
     */
    @GET
    @Path("/file/{path:.*}")
    @Produces ("application/json")
    @TypeHint(FileDetail.class)
    public String get(@PathParam("path") String path, @Context UriInfo uriInfo, @Context Request req, @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, req, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        Principal user = serviceContext.getClientAuthenticationProvider().checkRole(req, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_EXEC, Role.EHQ_ADMIN);

        FileDetail detail;
        try {
            // path is reassigned before the read, so a later not-found message shows the path as
            // passed to file management, including any principal prefix.
            path = applyPrincipalCaptive(path, serviceContext, user);
            detail = serviceContext.getFileManagement().readDirOrFile(path);
        }
        catch (FileManagementFileNotFoundException ex)
        {
            // The specific not-found catch must precede the general FileManagementException catch,
            // which would otherwise reach it first and answer 400.
            throw handleNotFound(path);
        }
        catch (FileManagementException e)
        {
            throw handleFileManagementException(e);
        }
        catch (ResourceException ex)
        {
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), req, ex, log, null);
        }

        return HandlerUtil.handleSuccessJSonPayload(detail);
    }

    /**
     * Delete file or directory content.
     *
     * @param path file path
     * @param uriInfo uri info
     * @param req client request
     * @param httpHeaders headers
     */
    @DELETE
    @Path("/file/{path:.*}")
    public void delete(@PathParam("path") String path, @Context UriInfo uriInfo, @Context Request req, @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, req, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // Deletes, updates and creates require EHQ_ADMIN alone.
        Principal user = serviceContext.getClientAuthenticationProvider().checkRole(req, uriInfo, httpHeaders, Role.EHQ_ADMIN);

        try {
            path = applyPrincipalCaptive(path, serviceContext, user);
            // Deletes the file or directory at the resolved path.
            serviceContext.getFileManagement().deleteFileOrDir(path);
        }
        catch (FileManagementFileNotFoundException ex)
        {
            throw handleNotFound(path);
        }
        catch (FileManagementException e)
        {
            throw handleFileManagementException(e);
        }
        catch (ResourceException ex)
        {
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), req, ex, log, null);
        }
    }

    /**
     * PUT request to update a file.
     * <p>
     * Response status: 200 success, 401 invalid requester, 400 invalid request supplied, 500 internal error.
     *
     * @param path file path
     * @param sdEventletFileDetail detail
     * @param uriInfo request information
     * @param req request
     * @param httpHeaders headers
     * @return file abstract
     */
    @PUT
    @Path("/file/{path:.*}")
    @Consumes("application/json")
    @Produces ("application/json")
    @TypeHint(FileAbstract.class)
    public String put(@PathParam("path") String path, @TypeHint(FileDetail.class) String sdEventletFileDetail, @Context UriInfo uriInfo, @Context Request req, @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, req, sdEventletFileDetail);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        Principal user = serviceContext.getClientAuthenticationProvider().checkRole(req, uriInfo, httpHeaders, Role.EHQ_ADMIN);
        // The body is parsed before the try block, so parse failures are not routed through this
        // handler's catch clauses.
        FileDetail filedetail = HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), sdEventletFileDetail, FileDetail.class, log);

        FileAbstract result;
        try {
            path = applyPrincipalCaptive(path, serviceContext, user);
            // Updating a path that does not exist yields 404 through the catch below.
            result = serviceContext.getFileManagement().updateFile(path, filedetail);
        }
        catch (FileManagementFileNotFoundException ex)
        {
            throw handleNotFound(path);
        }
        catch (FileManagementException e)
        {
            throw handleFileManagementException(e);
        }
        catch (ResourceException ex)
        {
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), req, ex, log, sdEventletFileDetail);
        }

        return HandlerUtil.handleSuccessJSonPayload(result);
    }

    /**
     * POST request to create a file or directory.
     * <p>
     * Response status: 200 success, 401 invalid requester, 400 invalid request supplied, 500 internal error.
     *
     * @param path file path
     * @param sdEventletFileDetail detail
     * @param uriInfo request information
     * @param req request
     * @param httpHeaders headers
     * @return file abstract
     */
    @POST
    @Path("/file/{path:.*}")
    @Consumes("application/json")
    @Produces ("application/json")
    @TypeHint(FileAbstract.class)
    public String post(@PathParam("path") String path, @TypeHint(FileDetail.class) String sdEventletFileDetail, @Context UriInfo uriInfo, @Context Request req, @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, req, sdEventletFileDetail);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        Principal user = serviceContext.getClientAuthenticationProvider().checkRole(req, uriInfo, httpHeaders, Role.EHQ_ADMIN);
        FileDetail filedetail = HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), sdEventletFileDetail, FileDetail.class, log);

        FileAbstract result;
        try {
            path = applyPrincipalCaptive(path, serviceContext, user);
            // Creates a file or a directory at the resolved path.
            result = serviceContext.getFileManagement().createDirOrFile(path, filedetail);
        }
        catch (FileManagementFileNotFoundException ex)
        {
            throw handleNotFound(path);
        }
        catch (FileManagementException e)
        {
            throw handleFileManagementException(e);
        }
        catch (ResourceException ex)
        {
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), req, ex, log, sdEventletFileDetail);
        }

        return HandlerUtil.handleSuccessJSonPayload(result);
    }

    /**
     * Maps every general file management failure to 400 Bad Request, with "path" naming the
     * offending input.
     */
    private ResourceException handleFileManagementException(FileManagementException e) {
        return HandlerUtil.handleBadRequest(e, "path");
    }

    /**
     * Builds a 404 whose status text quotes the path it was given.
     */
    private ResourceException handleNotFound(String path) {
        String message = "File path '" + path + "' cannot be found";
        return HandlerUtil.makeException(Status.CLIENT_ERROR_NOT_FOUND, new ServiceStatusText(message, null));
    }

    /**
     * Validates first and prefixes second, so the depth check sees only the client's own segments
     * and the principal prefix is never part of what a ".." could cancel.
     */
    private String applyPrincipalCaptive(String path, HQApiServiceContext serviceContext, Principal user) {
        // Throws a 400 ResourceException for a path that climbs above its start.
        checkPathStaysWithinRoot(path);
        // Prefixing applies only when there is a principal and the client configuration is
        // captive; otherwise the path is returned unchanged.
        if (user != null && serviceContext.getClientConfig().isCaptive()) {
            // For principal "alice" and path "a/b.js" this gives "alice/a/b.js".
            return user.getPrincipal() + "/" + path;
        }
        return path;
    }

    /**
     * Tracks directory depth segment by segment and fails as soon as it drops below zero at any
     * point, not just at the end.
     */
    private void checkPathStaysWithinRoot(String path) {
        // A null path, which has nothing to split, is accepted as is.
        if (path == null) {
            return;
        }
        int depth = 0;
        // Splits on both forward and back slashes, so "a\..\.." is judged the same as "a/../..".
        for (String segment : path.split("[/\\\\]")) {
            // Each ".." moves one level up; "a/../../b" goes 1, 0, -1 and is rejected at the
            // second "..".
            if (segment.equals("..")) {
                depth--;
                // Negative depth means the path would leave its starting directory, so the request
                // fails with 400.
                if (depth < 0) {
                    String message = "File path '" + path + "' is not valid";
                    throw HandlerUtil.makeException(Status.CLIENT_ERROR_BAD_REQUEST, new ServiceStatusText(message, null));
                }
            }
            else if (segment.length() > 0 && !segment.equals(".")) {
                // Empty segments from "//" or a leading slash and "." segments do not change
                // depth; "a/./b" ends at depth 2.
                depth++;
            }
        }
    }
}
