/*
 * Serves a fixed list of module templates as JSON for callers with EHQ_RO or EHQ_ADMIN. The list
 * is built anew on each request from literal text, with blank lines made of the platform line
 * separator, and it is not read from any store.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.hqsvc.domain.ModuleTemplateDetail;
import com.espertech.esper.hqsvc.domain.ModuleTemplateList;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Role;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

@Path ("/moduletemplate")
public class HQModuleTemplateService
{
    // Two platform line separators, giving one blank line between template lines; computed once at
    // class load.
    private static String doublenewline = System.getProperty("line.separator") + System.getProperty("line.separator");
    private static Log log = LogFactory.getLog(HQModuleTemplateService.class);
    
    /**
     * Returns all module templates.
     * @param uriInfo uri info
     * @param req client request
     * @param httpHeaders headers
     * @return all templates
     */
    @GET
    @Produces ("application/json")
    @TypeHint(ModuleTemplateList.class)
    public String get(@Context UriInfo uriInfo, @Context Request req, @Context HttpHeaders httpHeaders)
    {
        RestLogUtil.logRequest(log, uriInfo, req, null);
        HQApiServiceContext services = HQApiSingleton.getInstance().getContext();
        // Only EHQ_RO and EHQ_ADMIN may list templates, unlike the file reads, which also admit
        // EHQ_EXEC.
        services.getClientAuthenticationProvider().checkRole(req, uriInfo, httpHeaders, Role.EHQ_RO, Role.EHQ_ADMIN);

        try {
            List<ModuleTemplateDetail> result = new ArrayList<ModuleTemplateDetail>();
            // Ids are the strings "1" to "4" in list order; templates "1" and "2" share the name
            // "Blank Module" and differ only in description and text.
            result.add(new ModuleTemplateDetail("1", "Blank Module", "Initializes an empty module without module name.", ""));
            // Template text ends with a blank line so a user can append statements below.
            result.add(new ModuleTemplateDetail("2", "Blank Module", "Initializes an empty module with module name.", "module changeme;" + doublenewline));
            result.add(new ModuleTemplateDetail("3", "Empty Module", "Populates module name and a sample statement.", "module changeme;" + doublenewline + "select * from ChangeMeType;" + doublenewline));
            // The annotation line ends in a literal "\n" rather than the platform separator, so
            // this text can mix line endings where they differ.
            result.add(new ModuleTemplateDetail("4", "Sample Module", "Populates module name, import and uses declarations and two sample statements.",
                    "module changeme;" + doublenewline +
                    "uses dependent_module_changme;" + doublenewline +
                    "import org.mycompany.changeme;" + doublenewline +
                    "create schema ChangeMeType (col1 string);" + doublenewline +
                    "@Name('ChangeMeName')\n" +
                    "select * from ChangeMeType;" + doublenewline));
            // Wraps the list so the JSON has a single top-level object.
            return HandlerUtil.handleSuccessJSonPayload(new ModuleTemplateList(result));
        }
        catch (RuntimeException ex)
        {
            // Any runtime failure while building or serializing goes to the shared runtime
            // handler.
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), req, ex, log, null);
        }
    }
}
