/*
 * Serves one REST endpoint that lists an engine's named windows and its tables together in a
 * single NamedWindowDetailList. Named windows come first, each with its current row count, EPL,
 * statement name and properties. Tables follow with a count of -1 and a final flag of true, which
 * is how the two kinds of entry are told apart. A window whose processor cannot be fetched, or a
 * table without metadata, is skipped instead of failing the response.
 */
package com.espertech.esper.cepmgmtsvc.handler;

import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.EventAdapterUtil;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.domain.mgmt.NamedWindowDetail;
import com.espertech.esper.eeutil.domain.mgmt.NamedWindowDetailList;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;
import com.espertech.esper.epl.named.NamedWindowProcessor;
import com.espertech.esper.epl.table.mgmt.TableMetadata;
import com.espertech.esper.event.EventTypeSPI;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Providers;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

/**
 * REST service for listing named windows and tables defined by an engine.
 */
@Path("/engine/{engineURI}/namedwindow")
public class NamedWindowService {

    private static Log log = LogFactory.getLog(NamedWindowService.class);

    @Context
    private Providers providers;

    /**
     * Obtain named window details.
     *
     * @param engineURI engine name
     * @param uriInfo   uri
     * @param request   request
     * @param tokenHash api
     * @return json-serialized namedwindow list
     */
    @Produces(MediaType.APPLICATION_JSON)
    @GET
    @TypeHint(NamedWindowDetailList.class)
    public String getNamedWindows(@PathParam("engineURI") String engineURI,
                                  @Context UriInfo uriInfo,
                                  @Context Request request,
                                  @QueryParam("token") String tokenHash) {
        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);

        EPServiceProviderSPI engine = HandlerUtil.getNoCreateEngine(engineURI);
        if (engine == null) {
            throw HandlerUtil.handleEngineNotAllocated(engineURI);
        }
        List<NamedWindowDetail> namedWindows = new ArrayList<NamedWindowDetail>();
        NamedWindowDetailList response = new NamedWindowDetailList(namedWindows);

        try {
            String[] namedWindowsArr = engine.getNamedWindowMgmtService().getNamedWindows();
            for (String window : namedWindowsArr) {
                NamedWindowProcessor processor;
                // A failed processor lookup is logged and that window is skipped, so the remaining
                // windows are still listed.
                try {
                    processor = engine.getNamedWindowMgmtService().getProcessor(window);
                } catch (Exception ex) {
                    log.warn("Error getting processor for named window:" + window, ex);
                    continue;
                }
                // The count stays 0 when the window has no processor instance outside a context.
                long count = 0;
                if (processor.getProcessorInstanceNoContext() != null) {
                    count = processor.getProcessorInstanceNoContext().getCountDataWindow();
                }
                // The last argument false marks a named-window entry; table entries below pass
                // true.
                NamedWindowDetail detail = new NamedWindowDetail(
                        engine.getURI(),
                        window,
                        count,
                        processor.getEplExpression(),
                        processor.getStatementName(),
                        EventAdapterUtil.getProperties((EventTypeSPI) processor.getNamedWindowType(), false),
                        false);
                namedWindows.add(detail);
            }

            // Tables go into the same list after all named windows.
            String[] tableNames = engine.getTableService().getTables();
            for (String tableName : tableNames) {
                TableMetadata metadata = engine.getTableService().getTableMetadata(tableName);
                // A table name with no metadata is skipped.
                if (metadata == null) {
                    continue;
                }
                // Tables get a count of -1 in place of the row count that named windows report.
                NamedWindowDetail detail = new NamedWindowDetail(
                        engine.getURI(),
                        tableName,
                        -1,
                        metadata.getEplExpression(),
                        metadata.getStatementName(),
                        EventAdapterUtil.getProperties((EventTypeSPI) metadata.getPublicEventType(), false),
                        true);
                namedWindows.add(detail);
            }
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }

        return HandlerUtil.handleSuccessJSonPayload(response);
    }
}
