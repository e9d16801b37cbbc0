package com.espertech.esper.hqsvc.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Client section: how browser clients authenticate, their request filters, captive mode (each user
 * sees only the store directory of his name) and the websocket URL handed to them (null: computed
 * from the request).
 */
public class ClientConfig
{
    private Authentication authentication;
    private final List<Filter> filters = new ArrayList<Filter>();
    private boolean captive;
    private String webSocketURL;

    public Authentication getAuthentication()
    {
        return authentication;
    }

    public void setAuthentication(Authentication authentication)
    {
        this.authentication = authentication;
    }

    public List<Filter> getFilters()
    {
        return filters;
    }

    public boolean isCaptive()
    {
        return captive;
    }

    public void setCaptive(boolean captive)
    {
        this.captive = captive;
    }

    public String getWebSocketURL()
    {
        return webSocketURL;
    }

    public void setWebSocketURL(String webSocketURL)
    {
        this.webSocketURL = webSocketURL;
    }
}
