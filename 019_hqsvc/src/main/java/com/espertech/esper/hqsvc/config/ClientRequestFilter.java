package com.espertech.esper.hqsvc.config;

import com.espertech.esper.hqsvc.security.ServiceSecurityException;

/**
 * Additional check of a request after its session check; implementations have a public no-argument
 * constructor and are named in the configuration's client filters.
 */
public interface ClientRequestFilter
{
    /**
     * Refuses the request by throwing.
     * @param context request and principal
     * @throws ServiceSecurityException to refuse
     */
    public void doFilter(ClientRequestFilterContext context) throws ServiceSecurityException;
}
