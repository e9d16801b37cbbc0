/*
 * Authenticates clients against a Spring Security provider manager found in the web application
 * context, and keeps each logged-in user as an in-memory session keyed by a random token that the
 * client sends back in the EsperHQApp-User-Agent cookie. authenticate creates a session, checkRole
 * and rememberMe look one up by cookie value and refresh its last-update time, and logoff removes
 * it. A session idle for more than 600000 ms (ten minutes) is rejected on lookup, and checkRole
 * purges idle sessions from the map at most about once every ten seconds. All these calls share
 * one synchronized token map.
 */
package com.espertech.esper.hqsvc.security;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.hqsvc.config.Authentication;
import com.espertech.esper.hqsvc.config.ClientRequestFilter;
import com.espertech.esper.hqsvc.config.ClientRequestFilterContext;
import com.espertech.esper.hqsvc.config.ConfigurationException;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.ws.rs.core.Cookie;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.restlet.resource.ResourceException;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextImpl;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ClientAuthenticationProviderSpring implements ClientAuthenticationProvider
{
    private static Log log = LogFactory.getLog(ClientAuthenticationProviderSpring.class);

    /**
     * Spring bean named org.springframework.security.authenticationManager; authenticate passes
     * each username/password token to it.
     */
    private final ProviderManager provider;

    private final Authentication config;
    /**
     * checkRole runs these in list order after the session is found and before roles are compared;
     * a ServiceSecurityException from any one fails the check.
     */
    private final List<ClientRequestFilter> additionalFilters;

    /**
     * Maps each session token to its Spring context and last-update time; authenticate adds
     * entries, while logoff and expireSessions remove them.
     */
    private final Map<String, SpringSecurityContext> sessionTokens = Collections.synchronizedMap(new HashMap<String, SpringSecurityContext>());
    /**
     * Randomness source for new session tokens, passed to
     * ClientAuthenticationProviderLocal.generateSessionToken.
     */
    private final SecureRandom secureRandom = new SecureRandom();
    /**
     * Time of the last idle-session purge; checkRole reads and updates it so that expireSessions
     * runs at most once per 10000 ms.
     */
    private long lastSessionExpiryCheck = System.currentTimeMillis();

    public ClientAuthenticationProviderSpring(Authentication authenticationConfig, ServletConfig optionalServletConfig, List<ClientRequestFilter> additionalFilters)
    {
        this.config = authenticationConfig;
        this.additionalFilters = additionalFilters;
        // The Spring context is reached through the servlet context, so construction without a
        // servlet config fails with ConfigurationException.
        if (optionalServletConfig == null)
        {
            throw new ConfigurationException("No servlet context found");
        }

        // getRequiredWebApplicationContext throws IllegalStateException when no root Spring web
        // context is registered for this servlet context.
        WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(optionalServletConfig.getServletContext());
        String springContextEntry = "org.springframework.security.authenticationManager";
        // The bean is cast to ProviderManager, so a bean of another type under this name gives a
        // ClassCastException here.
        ProviderManager providerManager = (ProviderManager) wac.getBean(springContextEntry);
        if (providerManager == null)
        {
            log.warn("Failed to find Spring security provider manager in Spring context by name '" + springContextEntry + "'");
        }
        else
        {
            log.info("Spring security provider " + providerManager.getClass().getName() + " was initialized.");
        }

        provider = providerManager;
    }

    /**
     * Returns the principal of the cookie's session if it holds at least one of the given roles,
     * and throws the ResourceException from handleSecurityCheckFailed on each failure. Steps run
     * in this order: purge idle sessions, find the cookie, find a live session, map the principal,
     * run filters, refresh the idle timer, compare roles.
     */
    public Principal checkRole(Request request, UriInfo uriInfo, HttpHeaders headers, Role... roles) throws ResourceException {
        Principal principal;

        // check expired sessions
        long currentTime = System.currentTimeMillis();
        long lastCheckDelta = currentTime - lastSessionExpiryCheck;
        // Purge throttle: with the last check at t=0, a call at t=9000 skips the purge and a call
        // at t=10001 runs it.
        if (lastCheckDelta > 10000) {
            expireSessions(currentTime);
            lastSessionExpiryCheck = System.currentTimeMillis();
        }

        // the session identifier else invalid
        javax.ws.rs.core.Cookie cookie = headers.getCookies().get("EsperHQApp-User-Agent");
        if (cookie == null)
        {
            log.debug("Security check failed: no cookie found");
            throw handleSecurityCheckFailed();
        }

        // session is not recorded or expired
        SpringSecurityContext principalContext = sessionTokens.get(cookie.getValue());
        if (principalContext == null) {
            log.debug("Security check failed: no principal found");
            throw handleSecurityCheckFailed();
        }
        // A session idle for more than 600000 ms fails here even when the periodic purge has not
        // yet removed it.
        if ((currentTime - principalContext.getLastUpdateDate()) > 600000L) {
            log.debug("Security check failed: principal expired");
            throw handleSecurityCheckFailed();
        }

        // assemble principal
        principal = mapPrincipal(principalContext.getSecurityContext().getAuthentication(), cookie.getValue());

        // Check request filters
        if (!additionalFilters.isEmpty()) {
            // Filters get the request, URI info and mapped principal; the first one that throws
            // ends the loop and fails the check.
            ClientRequestFilterContext filterContext = new ClientRequestFilterContext(request, uriInfo, principal);
            for (ClientRequestFilter filter : additionalFilters) {
                try
                {
                    filter.doFilter(filterContext);
                }
                catch (ServiceSecurityException e)
                {
                    log.debug("Security check failed: filter failed: " + e.getMessage());
                    throw handleSecurityCheckFailed();
                }
            }
        }

        // last update date to now
        principalContext.setLastUpdateDate(System.currentTimeMillis());

        // check roles
        for (String roleName : principal.getRoles())
        {
            // One exact match between a granted authority string and a requested enum constant
            // name is enough. For example, authority EHQ_RO matches Role.EHQ_RO but ROLE_EHQ_RO
            // does not. The idle timer has already been refreshed by this point, even if the role
            // check then fails.
            for (Role roleSeek : roles)
            {
                if (roleName.equals(roleSeek.name()))
                {
                    return principal;
                }
            }
        }
        // Reached when roles is empty or when no authority matches any of them.
        log.debug("Security check failed: role not found");
        throw handleSecurityCheckFailed();
    }

    /**
     * When remember-me is enabled, returns the principal of the live session named by the cookie,
     * otherwise null. An expired session gives null; a live one has its idle timer refreshed.
     */
    public Principal rememberMe(HttpHeaders request)
    {
        if (!config.isRememberMe())
        {
            return null;
        }
        javax.ws.rs.core.Cookie cookie = request.getCookies().get("EsperHQApp-User-Agent");
        if (cookie == null)
        {
            return null;
        }
        SpringSecurityContext springSecurityContext = sessionTokens.get(cookie.getValue());
        if (springSecurityContext == null)
        {
            return null;
        }
        if ((System.currentTimeMillis() - springSecurityContext.getLastUpdateDate()) > 600000L)
        {
            return null;
        }
        springSecurityContext.setLastUpdateDate(System.currentTimeMillis());

        SecurityContext context = springSecurityContext.getSecurityContext();
        org.springframework.security.core.Authentication principal = null;
        // authenticate always stores a context, but these null checks make the method return null
        // instead of dereferencing a missing context or authentication.
        if (context != null)
        {
            principal = context.getAuthentication();
        }
        if (principal != null)
        {
            return mapPrincipal(principal, cookie.getValue());
        }
        return null;
    }

    /**
     * If the cookie names a stored session whose principal name equals username, returns that
     * session's principal and token. Otherwise asks the Spring provider, stores a new session
     * under a fresh token on success, and returns a principal that carries the new token.
     */
    public Principal authenticate(HttpHeaders headers, String username, String password) throws ServiceSecurityException {

        // if the session is already authenticated
        javax.ws.rs.core.Cookie cookie = headers.getCookies().get("EsperHQApp-User-Agent");
        if (cookie != null)
        {
            SpringSecurityContext principalContext = sessionTokens.get(cookie.getValue());
            if (principalContext != null)
            {
                Principal principal = mapPrincipal(principalContext.getSecurityContext().getAuthentication(), cookie.getValue());
                // When a different user arrives with the same cookie, the code falls through to a
                // fresh login and leaves the old session in the map until logoff or expiry.
                if (principal.getPrincipal().equals(username))
                {
                    return principal;
                }
            }
        }

        UsernamePasswordAuthenticationToken token = new UsernamePasswordAuthenticationToken(username, password);
        org.springframework.security.core.Authentication principal;
        SecurityContext context;
        String sessionToken;
        try {
            principal = provider.authenticate(token);
            // The new authentication is set on a fresh context, and that context object is stored
            // for the session.
            context = new SecurityContextImpl();
            context.setAuthentication(principal);
            // The token comes from the name the provider returned in its authentication, not from
            // the raw username argument.
            sessionToken = ClientAuthenticationProviderLocal.generateSessionToken(secureRandom, principal.getName());
            sessionTokens.put(sessionToken, new SpringSecurityContext(context));

            if (log.isDebugEnabled()) {
                log.debug("User [" + username + "] was authenticated.");
            }
        }
        catch (AuthenticationException e) {
            // Spring's AuthenticationException becomes a ServiceSecurityException carrying the
            // username; no session is stored on this path.
            String message = "Authentication failed : " + e.getMessage();
            log.error(message);
            throw new ServiceSecurityException(username, message);
        }

        return mapPrincipal(principal, sessionToken);
    }

    /**
     * Removes the session named by the cookie; with no cookie or an unknown token, nothing
     * changes.
     */
    public void logoff(HttpHeaders headers)
    {
        javax.ws.rs.core.Cookie cookie = headers.getCookies().get("EsperHQApp-User-Agent");
        if (cookie != null)
        {
            sessionTokens.remove(cookie.getValue());
        }
    }

    /**
     * Copies the Spring authority strings into a role list and pairs it with the authentication
     * name and the session token; a null authentication maps to null.
     */
    private Principal mapPrincipal(org.springframework.security.core.Authentication principal, String sessionToken){
        if (principal == null)
        {
            return null;
        }
        List<String> roles = new ArrayList<String>();
        Collection<? extends GrantedAuthority> authorities = principal.getAuthorities();
        for (GrantedAuthority auth : authorities) {
            roles.add(auth.getAuthority());
        }
        return new Principal(principal.getName(), roles, sessionToken);
    }

    /**
     * Builds the bad-request ResourceException but does not throw it, so callers write throw
     * handleSecurityCheckFailed(). Every failure gives the same message, and only the debug log
     * tells the causes apart.
     */
    private ResourceException handleSecurityCheckFailed() {
        return HandlerUtil.handleBadRequest(new SecurityException("Failed authorization check"), (String) null);
    }

    /**
     * Iterating a synchronized map needs its lock held, so expired keys are collected inside the
     * lock and removed afterwards, leaving the entry set unmodified during iteration.
     */
    private void expireSessions(long currentTime)
    {
        Deque<String> expired = new ArrayDeque<String>();
        synchronized (sessionTokens) {
            for (Map.Entry<String, SpringSecurityContext> entry : sessionTokens.entrySet()) {
                if (currentTime - entry.getValue().getLastUpdateDate() > 600000L) {
                    expired.add(entry.getKey());
                }
            }
        }
        for (String key : expired) {
            sessionTokens.remove(key);
        }
    }
}
