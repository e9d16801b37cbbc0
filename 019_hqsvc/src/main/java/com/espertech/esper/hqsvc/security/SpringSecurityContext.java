/*
 * Pairs a Spring SecurityContext with a mutable last-update time in epoch milliseconds;
 * ClientAuthenticationProviderSpring stores one per session token and treats it as expired after
 * more than 600000 ms pass without a setLastUpdateDate call.
 */
package com.espertech.esper.hqsvc.security;

import java.io.Serializable;

import org.springframework.security.core.context.SecurityContext;

public class SpringSecurityContext implements Serializable {

    private final SecurityContext securityContext;
    private long lastUpdateDate;

    public SpringSecurityContext(SecurityContext securityContext)
    {
        this.securityContext = securityContext;
        // Creation counts as the first use, so a new session starts with the full idle window.
        this.lastUpdateDate = System.currentTimeMillis();
    }

    public SecurityContext getSecurityContext()
    {
        return securityContext;
    }

    public long getLastUpdateDate()
    {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(long lastUpdateDate)
    {
        this.lastUpdateDate = lastUpdateDate;
    }
}
