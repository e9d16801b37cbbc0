/*
 * Bundles the JAX-RS request, its URI information and the principal into one immutable value
 * handed to each configured request filter, so a filter can decide from method, path and user.
 */
package com.espertech.esper.hqsvc.config;

import com.espertech.esper.hqsvc.security.Principal;

import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

/**
 * What a request filter sees of a request.
 */
public class ClientRequestFilterContext
{
    private final Request request;
    private final UriInfo uriInfo;
    private final Principal principal;

    public ClientRequestFilterContext(Request request, UriInfo uriInfo, Principal principal)
    {
        this.request = request;
        this.uriInfo = uriInfo;
        this.principal = principal;
    }

    public Request getRequest()
    {
        return request;
    }

    public UriInfo getUriInfo()
    {
        return uriInfo;
    }

    public Principal getPrincipal()
    {
        return principal;
    }
}
