/*
 * Holds a Principal together with a mutable last-update time in epoch milliseconds, which is set
 * to the creation time.
 */
package com.espertech.esper.hqsvc.security;

import java.io.Serializable;

public class PrincipalSecurityContext implements Serializable
{
    private final Principal principal;
    /**
     * Changed after construction only through setLastUpdateDate.
     */
    private long lastUpdateDate;

    public PrincipalSecurityContext(Principal principal)
    {
        this.principal = principal;
        this.lastUpdateDate = System.currentTimeMillis();
    }

    public Principal getPrincipal()
    {
        return principal;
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
