/*
 * Serves debug trace files from local file management, either whole or as a single entry point
 * picked by position id. Both handlers check for EHQ_ADMIN or EHQ_EXEC, validate the query
 * parameters, and then resolve the file name to a readable file before reading it. For a captive
 * client configuration, file names are resolved relative to the caller's principal directory. Read
 * failures and validation failures are all turned into bad-request responses.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.debug.DebugFileHelper;
import com.espertech.esper.eeutil.domain.debug.common.DebugDetail;
import com.espertech.esper.eeutil.domain.debug.common.DebugEntryPointDetail;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.hqsvc.clientdata.FileManagementException;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Principal;
import com.espertech.esper.hqsvc.security.Role;

import java.io.File;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

@Path("/debug")
public class HQDebugService {
    private static final Log log = LogFactory.getLog(HQDebugService.class);

    @GET
    @Consumes("application/json")
    @Produces("application/json")
    @TypeHint(DebugDetail.class)
    public String get(@Context UriInfo uriInfo, @Context Request request, @Context HttpHeaders httpHeaders,
                       @QueryParam("filename") String filename) {

        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        // The principal returned by the role check is kept, because file resolution uses it to
        // scope captive clients.
        Principal principal = serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN, Role.EHQ_EXEC);
        // The name is validated before the file is resolved, so a null name is never joined to the
        // principal prefix.
        validateRequiredStringParam("filename", filename);
        File file = validateFileAccessible(principal, filename, serviceContext);

        try {
            return HandlerUtil.handleSuccessJSonPayload(DebugFileHelper.readConvert(file, null));
        } catch (Exception ex) {
            log.error("Failed to access trace file '" + filename + "': " + ex.getMessage(), ex);
            // Any failure while reading or converting the file is logged together with the file
            // name and reported to the caller as a bad request.
            throw HandlerUtil.handleBadRequest(ex, (String) null);
        }
    }

    @Path("/entrypoint")
    @GET
    @Consumes("application/json")
    @Produces("application/json")
    @TypeHint(DebugDetail.class)
    public String get(@Context UriInfo uriInfo, @Context Request request, @Context HttpHeaders httpHeaders,
                       @QueryParam("filename") String filename,
                       @QueryParam("positionid") String positionid) {

        RestLogUtil.logRequest(log, uriInfo, request, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        Principal principal = serviceContext.getClientAuthenticationProvider().checkRole(request, uriInfo, httpHeaders, Role.EHQ_ADMIN, Role.EHQ_EXEC);
        validateRequiredStringParam("filename", filename);
        // Both parameters must be present and not blank before the file is touched, so a missing
        // position id fails even when the file is valid.
        validateRequiredStringParam("positionid", positionid);
        File file = validateFileAccessible(principal, filename, serviceContext);

        try {
            // readByPositionId picks out the single entry whose position id matches, instead of
            // converting the whole file as the other handler does.
            DebugEntryPointDetail detail = DebugFileHelper.readByPositionId(file, positionid, null);
            return HandlerUtil.handleSuccessJSonPayload(detail);
        } catch (Exception ex) {
            log.error("Unexpected exception processing trace '" + filename + "': " + ex.getMessage(), ex);
            throw HandlerUtil.handleBadRequest(ex, (String) null);
        }
    }

    private File validateFileAccessible(Principal principal, String filename, HQApiServiceContext context) {
        // captive clients only see files under their own principal directory
        if (principal != null && context.getClientConfig().isCaptive()) {
            // For example, principal "p1" with filename "trace.json" becomes "p1/trace.json", and
            // a null principal leaves the name unchanged.
            filename = principal.getPrincipal() + "/" + filename;
        }

        File file;
        try {
            file = context.getFileManagement().getFile(filename);
        } catch (FileManagementException e) {
            // A file-management failure during name resolution is returned as a bad request rather
            // than escaping as an unhandled exception.
            throw HandlerUtil.handleBadRequest(e, (String) null);
        }

        // A path that resolves to nothing, to a directory, to a missing file or to an unreadable
        // file is rejected, and the error message shows the name after any principal prefix was
        // added.
        if (file == null || file.isDirectory() || !file.exists() || !file.canRead()) {
            throw HandlerUtil.handleBadRequest(new IllegalArgumentException("File '" + filename + "' could not be resolved to a file"), (String) null);
        }
        return file;
    }

    private void validateRequiredStringParam(String name, String value) {
        // A value of only whitespace, such as "  ", trims to empty and is rejected the same way as
        // a missing value.
        if (value == null || value.trim().isEmpty()) {
            throw HandlerUtil.handleBadRequest(new IllegalArgumentException("Required '" + name + "' parameter not provided"), (String) null);
        }
    }
}
