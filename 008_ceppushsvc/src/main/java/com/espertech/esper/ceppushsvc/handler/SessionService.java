/*
 * Exposes REST operations on push sessions: POST creates a session from a posted client connection
 * string, PUT on a session id renews it, and DELETE removes it and withdraws what it had
 * published. Each operation logs the request and checks the token query parameter first, then
 * works through the directory service of the shared service context. Create and renew reply with a
 * JSON SessionDetail carrying the configured expiry and whether session management is enabled.
 */
package com.espertech.esper.ceppushsvc.handler;

import com.espertech.esper.ceppushsvc.endpoint.PushApiServiceContext;
import com.espertech.esper.ceppushsvc.endpoint.PushApiSingleton;
import com.espertech.esper.ceppushsvc.subscription.SessionEntry;
import com.espertech.esper.ceppushsvc.subscription.SessionNotFoundException;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.domain.message.PublisherResourceDescriptor;
import com.espertech.esper.eeutil.domain.push.SessionDetail;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.eeutil.token.TokenCheckUtil;

import java.util.Date;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;
import javax.ws.rs.ext.Providers;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;
import org.restlet.resource.ResourceException;

@Path("/session")
public class SessionService {

    private static Log log = LogFactory.getLog(SessionService.class);

    @Context
    private Providers providers;

    /**
     * Only the client connection string is used from the posted SessionDetail. The reply holds the
     * new session id, the expiry settings, a null renewed date and a created date taken from the
     * handler's own clock rather than from the stored session.
     */
    @POST
    @Produces("application/json")
    @Consumes("application/json")
    @TypeHint(SessionDetail.class)
    public String insert(@TypeHint(SessionDetail.class) String posted,
                                  @Context UriInfo uriInfo,
                                  @Context Request request,
                                  @QueryParam("token") String tokenHash) {

        RestLogUtil.logRequest(log, uriInfo, request, posted);
        TokenCheckUtil.tokenCheck(tokenHash, providers);
        try {
            // Parsing happens inside the try, so a runtime exception from it goes through
            // handleRuntimeEx along with the posted body.
            SessionDetail sessionNew = (SessionDetail) JsonParserUtil.parseJson(posted, SessionDetail.class);

            PushApiServiceContext serviceContext = PushApiSingleton.getInstance().getContext();
            String sessionId = serviceContext.getDirectoryService().createSession(sessionNew.getClientConnectionString());
            long expiry = serviceContext.getConfiguration().getSettings().getSessionMgmt().getExpiryMSec();
            boolean sessionMgmtEnabled = serviceContext.getConfiguration().getSettings().getSessionMgmt().isEnabled();
            SessionDetail session = new SessionDetail(sessionId, expiry, sessionMgmtEnabled, sessionNew.getClientConnectionString(), null, DateTimeUtil.print(new Date()));
            return JsonParserUtil.objectToJson(session);
        } catch (RuntimeException ex) {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, posted);
        }
    }

    /**
     * Renews the session and returns its details. Only SessionNotFoundException is translated
     * here; unlike insert and delete, there is no catch for other runtime exceptions, so they
     * propagate as thrown.
     */
    @Path("{sessionId}")
    @PUT
    @Produces("application/json")
    public String put(@PathParam("sessionId") String sessionId,
                               @Context UriInfo uriInfo,
                               @Context Request request,
                               @QueryParam("token") String tokenHash) {

        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);
        PushApiServiceContext serviceContext = PushApiSingleton.getInstance().getContext();
        SessionEntry sessionEntry;

        try {
            sessionEntry = serviceContext.getDirectoryService().renewSession(sessionId);
        } catch (SessionNotFoundException e) {
            throw HandlerUtil.handleSessionNotFound(sessionId);
        }

        long expiry = serviceContext.getConfiguration().getSettings().getSessionMgmt().getExpiryMSec();
        boolean sessionMgmtEnabled = serviceContext.getConfiguration().getSettings().getSessionMgmt().isEnabled();
        // Both dates come from the renewed entry, unlike insert, where the renewed date is null.
        SessionDetail session = new SessionDetail(sessionId, expiry, sessionMgmtEnabled,
                sessionEntry.getClientInfo(),
                DateTimeUtil.print(sessionEntry.getRenewedDate()),
                DateTimeUtil.print(sessionEntry.getCreated()));
        return JsonParserUtil.objectToJson(session);
    }

    /**
     * Removes the session, then asks the publisher service to remove each published item recorded
     * for it, identified by the Integer in each pair; the descriptor half is not used here.
     */
    @Path("{sessionId}")
    @DELETE
    @Produces("application/json")
    public void delete(@PathParam("sessionId") String sessionId,
                                @Context UriInfo uriInfo,
                                @Context Request request,
                                @QueryParam("token") String tokenHash) {

        RestLogUtil.logRequest(log, uriInfo, request, null);
        TokenCheckUtil.tokenCheck(tokenHash, providers);
        try
        {
            PushApiServiceContext serviceContext = PushApiSingleton.getInstance().getContext();
            Pair<SessionEntry, List<Pair<PublisherResourceDescriptor, Integer>>> removed = serviceContext.getDirectoryService().removeSession(sessionId);

            // A null result means no such session. The exception built by handleSessionNotFound is
            // thrown inside the try, so it then meets the catch clauses below.
            if (removed == null)
            {
                throw HandlerUtil.handleSessionNotFound(sessionId);
            }

            log.debug("Removed session for client '" + removed.getFirst().getClientInfo() + "' session id '" + sessionId + "'");
            // Runs only after the directory removal succeeded. An exception partway through leaves
            // the remaining published items in place.
            for (Pair<PublisherResourceDescriptor, Integer> resourceRemoved : removed.getSecond())
            {
                serviceContext.getPublisherService().removePublished(resourceRemoved.getSecond());
            }
        }
        catch(ResourceException ex)
        {
            // Rethrown as is, so the RuntimeException branch below, which would otherwise catch
            // it, does not hand it to handleRuntimeEx.
            throw ex;
        }
        catch (RuntimeException ex)
        {
            throw HandlerUtil.handleRuntimeEx(uriInfo.getRequestUri(), request, ex, log, null);
        }
    }
}
