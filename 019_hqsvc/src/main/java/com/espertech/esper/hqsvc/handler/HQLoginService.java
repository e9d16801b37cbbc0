/*
 * Handles login over REST: a remember-me status check, username and password authentication, and
 * logout. Each handler fetches the shared service context and delegates to its client
 * authentication provider, then turns any resulting principal into a UserDetail of name, roles and
 * session token for the JSON reply. No role check is made here, since these calls establish or end
 * the session.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.eeutil.rest.RestLogUtil;
import com.espertech.esper.hqsvc.domain.AuthenticationRequest;
import com.espertech.esper.hqsvc.domain.UserDetail;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;
import com.espertech.esper.hqsvc.security.Principal;
import com.espertech.esper.hqsvc.security.ServiceSecurityException;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.enunciate.jaxrs.TypeHint;

@Path ("login")
public class HQLoginService
{
    private static Log log = LogFactory.getLog(HQLoginService.class);

    /**
     * GET login status
     * @param uriInfo uri info
     * @param req client request
     * @param headers request headers
     * @return login status
     */
    @Path ("rememberme")
    @GET
    @Produces ("application/json")
    @TypeHint(UserDetail.class)
    public String get(@Context UriInfo uriInfo, @Context Request req, @Context HttpHeaders headers)
    {
        RestLogUtil.logRequest(log, uriInfo, req, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();

        // The provider decides from the request headers alone whether a remembered session exists.
        Principal principal = serviceContext.getClientAuthenticationProvider().rememberMe(headers);
        if (principal == null)
        {
            // With no remembered session the reply is a literal empty JSON object, returned
            // directly rather than through the success payload helper.
            return "{}";
        }
        UserDetail userDetail = toUserDetail(principal);

        return HandlerUtil.handleSuccessJSonPayload(userDetail);
    }

    /**
     * POST login request with username and password.
     * <p>
     * Post data is a AuthenticationRequest object.
     *
     * @param uriInfo uri info
     * @param headers request headers
     * @param postrequest post request
     * @param posted post data
     * @return user details
     */
    @Path("authenticate")
    @POST
    @Produces ("application/json")
    @TypeHint(UserDetail.class)
    public String authenticate(@Context UriInfo uriInfo, @Context HttpHeaders headers, @Context Request postrequest, @TypeHint(AuthenticationRequest.class)String posted)
    {
        RestLogUtil.logRequest(log, uriInfo, postrequest, posted);
        // The body is parsed before the context is fetched, so a malformed request fails without
        // touching the provider.
        AuthenticationRequest request = HandlerUtil.parseJsonWithCaution(uriInfo.getRequestUri(), posted, AuthenticationRequest.class, log);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();

        Principal principal;
        try {
            // Headers are passed along with the credentials, so the provider can also use request
            // data such as cookies.
            principal = serviceContext.getClientAuthenticationProvider().authenticate(headers, request.getUsername(), request.getPassword());
        }
        catch (ServiceSecurityException ex)
        {
            // A security failure from the provider becomes 400, tagged with "username" as the
            // offending field.
            throw HandlerUtil.handleBadRequest(ex, "username");
        }

        // A null principal means the credentials were not accepted, which is reported differently
        // from a provider exception.
        if (principal == null)
        {
            // The helper supplies the login-not-found response.
            throw HandlerUtil.handleLoginNotFound();
        }
        UserDetail userDetail = toUserDetail(principal);

        return HandlerUtil.handleSuccessJSonPayload(userDetail);
    }

    /**
     * POST to log off
     * @param uriInfo uri info
     * @param headers headers
     * @param postrequest request
     */
    @Path("logout")
    @POST
    @Produces ("application/json")
    public void logoff(@Context UriInfo uriInfo, @Context HttpHeaders headers, @Context Request postrequest)
    {
        RestLogUtil.logRequest(log, uriInfo, postrequest, null);
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();

        // Logout returns no body; the provider acts on the headers to end the session.
        serviceContext.getClientAuthenticationProvider().logoff(headers);
    }

    private static UserDetail toUserDetail(Principal principal)
    {
        // Copies the role collection into an array sized to it, so the UserDetail holds a plain
        // String array.
        return new UserDetail(principal.getPrincipal(), principal.getRoles().toArray(new String[principal.getRoles().size()]), principal.getSessionToken());
    }

}
