/*
 * Keeps login sessions in memory for users listed in configuration and authorizes requests by the
 * session token carried in a cookie. authenticate matches a username and password, MD5-hashed when
 * so configured, against the configured users and stores a fresh random token with its principal;
 * checkRole, rememberMe and logoff then look that token up from the request's cookie. A session
 * lapses once it has gone unused for more than ten minutes, and checkRole sweeps lapsed sessions
 * from the map no more often than every ten seconds. Every public method is synchronized on the
 * instance, which guards the token map and the sweep timestamp.
 */
package com.espertech.esper.hqsvc.security;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.hqsvc.config.Authentication;
import com.espertech.esper.hqsvc.config.ClientRequestFilter;
import com.espertech.esper.hqsvc.config.ClientRequestFilterContext;
import com.espertech.esper.hqsvc.config.PasswordEncoderHashType;
import com.espertech.esper.hqsvc.config.User;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Cookie;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.restlet.resource.ResourceException;

public class ClientAuthenticationProviderLocal implements ClientAuthenticationProvider {

    private final static Log log = LogFactory.getLog(ClientAuthenticationProviderLocal.class);

    private final Authentication config;
    private final List<ClientRequestFilter> additionalFilters;
    /**
     * Maps a session token to its security context; read and changed only while the instance lock
     * is held.
     */
    private final Map<String, PrincipalSecurityContext> sessionTokens = new HashMap<String, PrincipalSecurityContext>();
    private final SecureRandom secureRandom = new SecureRandom();

    /**
     * Time of the last sweep, so sweeping happens once the interval has passed rather than on
     * every request.
     */
    private long lastSessionExpiryCheck = System.currentTimeMillis();

    public ClientAuthenticationProviderLocal(Authentication config, List<ClientRequestFilter> additionalFilters) {
        this.config = config;
        this.additionalFilters = additionalFilters;
    }

    public synchronized Principal checkRole(Request request, UriInfo uriInfo, HttpHeaders headers, Role... role)
            throws ResourceException {

        long currentTime = System.currentTimeMillis();
        long lastCheckDelta = currentTime - lastSessionExpiryCheck;
        // Example: with the last sweep at 0 ms, a call at 10,001 ms has a delta above 10,000 and
        // sweeps; a call at exactly 10,000 ms does not.
        if (lastCheckDelta > SESSION_EXPIRY_INTERVAL_MSEC) {
            expireSessions(currentTime);
            lastSessionExpiryCheck = System.currentTimeMillis();
        }

        // check cookie
        Cookie cookie = headers.getCookies().get(ClientAuthenticationProvider.COOKIE_NAME);
        if (cookie == null) {
            log.debug("Security check failed: no cookie found");
            throw handleSecurityCheckFailed();
        }
        // Unknown token: never issued, logged off, or already swept.
        PrincipalSecurityContext principalContext = sessionTokens.get(cookie.getValue());
        if (principalContext == null) {
            log.debug("Security check failed: no principal found");
            throw handleSecurityCheckFailed();
        }
        // Strictly greater: a session idle exactly 600,000 ms still passes, one idle 600,001 ms
        // fails. This catches sessions that lapsed since the last sweep.
        if (currentTime - principalContext.getLastUpdateDate() > SESSION_EXPIRY_TIME_MSEC) {
            log.debug("Security check failed: principal expired");
            throw handleSecurityCheckFailed();
        }

        // Filters run in list order with the session's principal; the first one throwing
        // ServiceSecurityException fails the whole check.
        if (!additionalFilters.isEmpty()) {
            ClientRequestFilterContext context = new ClientRequestFilterContext(request, uriInfo, principalContext.getPrincipal());
            for (ClientRequestFilter filter : additionalFilters) {
                try {
                    filter.doFilter(context);
                } catch (ServiceSecurityException e) {
                    log.debug("Security check failed: filter failed: " + e.getMessage());
                    throw handleSecurityCheckFailed();
                }
            }
        }

        // The session is refreshed before the role test, so a call that fails only on role still
        // extends the session.
        principalContext.setLastUpdateDate(System.currentTimeMillis()); // mark security-context as used
        // One match between the principal's role names and the requested Role constant names is
        // enough, compared case-sensitively. With no roles requested the loops find nothing and
        // the check fails.
        for (String roleName : principalContext.getPrincipal().getRoles()) {
            for (Role roleseek : role) {
                if (roleName.equals(roleseek.name())) {
                    return principalContext.getPrincipal();
                }
            }
        }
        log.debug("Security check failed: role not found");
        throw handleSecurityCheckFailed();
    }

    public synchronized Principal rememberMe(HttpHeaders headers) {
        // With remember-me disabled no session is restored, even for a valid cookie.
        if (!config.isRememberMe()) {
            return null;
        }
        Cookie cookie = headers.getCookies().get(ClientAuthenticationProvider.COOKIE_NAME);
        if (cookie == null) {
            return null;
        }
        PrincipalSecurityContext principalSecurityContext = sessionTokens.get(cookie.getValue());
        if (principalSecurityContext == null) {
            return null;
        }
        // Same idle limit as checkRole; a lapsed entry is not removed here but left for the sweep.
        if (System.currentTimeMillis() - principalSecurityContext.getLastUpdateDate() > SESSION_EXPIRY_TIME_MSEC) {
            return null;
        }
        // Unlike checkRole, no filters or roles are applied; a hit only refreshes the session and
        // returns its principal.
        principalSecurityContext.setLastUpdateDate(System.currentTimeMillis());
        return principalSecurityContext.getPrincipal();
    }

    public synchronized Principal authenticate(HttpHeaders headers, String username, String password)
            throws ServiceSecurityException {
        // reuse an existing session of the same user
        Cookie cookie = headers.getCookies().get(ClientAuthenticationProvider.COOKIE_NAME);
        if (cookie != null) {
            // user already authenticated
            PrincipalSecurityContext principalContext = sessionTokens.get(cookie.getValue());
            // A cookie mapping to a session of the same username returns that principal as it is,
            // without comparing the password, checking idle time or issuing a new token.
            if (principalContext != null) {
                if (principalContext.getPrincipal().getPrincipal().equals(username)) {
                    return principalContext.getPrincipal();
                }
            }
        }

        // encode the password the way the configured passwords are stored
        String encoded = null;
        // A null password leaves encoded null, and since the loop requires a non-null stored
        // password, equals(null) never matches.
        if (password != null) {
            if (config.getPasswordEncoderHashType() == PasswordEncoderHashType.MD5) {
                MessageDigest messageDigest;
                try {
                    messageDigest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    throw new ServiceSecurityException("MD5 algorithm not found:" + e.getMessage(), e);
                }
                byte[] passwordBytes = password.getBytes();
                messageDigest.update(passwordBytes, 0, passwordBytes.length);
                // BigInteger with signum 1 reads the digest as unsigned, and %032x pads with
                // zeros: a digest whose first byte is zero gives 30 hex digits from BigInteger,
                // padded back to 32.
                encoded = String.format("%032x", new BigInteger(1, messageDigest.digest()));
            } else {
                // Any other hash type compares the password exactly as given.
                encoded = password;
            }
        }

        Principal principal = null;
        for (User user : config.getUsers()) {
            // Users with a blank name or blank password are skipped, so an empty configured
            // password can never match.
            if (user.getName() != null
                    && user.getName().trim().length() != 0
                    && user.getName().equals(username)
                    && user.getPassword() != null
                    && user.getPassword().trim().length() != 0
                    && user.getPassword().equals(encoded)) {

                // The first matching user gets a new token, and break stops the loop, so a later
                // user with the same name is never considered.
                String sessionToken = generateSessionToken(secureRandom, user.getName());
                principal = new Principal(user.getName(), uncsv(user.getAuthorities()), sessionToken);

                // Store the principal under its session token
                sessionTokens.put(sessionToken, new PrincipalSecurityContext(principal));

                break;
            }
        }

        if (principal != null && log.isDebugEnabled()) {
            log.debug("User [" + username + "] was authenticated.");
        }

        // Null when no user matched; bad credentials do not throw.
        return principal;
    }

    public synchronized void logoff(HttpHeaders headers) {
        Cookie cookie = headers.getCookies().get(ClientAuthenticationProvider.COOKIE_NAME);
        // Without the cookie there is nothing to remove and the call does nothing.
        if (cookie != null) {
            sessionTokens.remove(cookie.getValue());
        }
    }

    /**
     * Splits a comma-separated authority list and trims each item, so " A, B " gives [A, B]. Null
     * or blank gives an empty list; String.split drops trailing empties, so "A,B," gives [A, B],
     * while "A,,B" keeps an empty middle entry.
     */
    private List<String> uncsv(String authorities) {
        List<String> roles = new ArrayList<String>();
        if (authorities == null || authorities.trim().length() == 0) {
            return roles;
        }
        String[] split = authorities.split(",");
        for (String aSplit : split) {
            roles.add(aSplit.trim());
        }
        return roles;
    }

    /**
     * Returned rather than thrown, so callers write throw at the call site and the compiler sees
     * that their method ends there.
     */
    private ResourceException handleSecurityCheckFailed() {
        return HandlerUtil.handleBadRequest(new SecurityException("Failed authorization check"), (String) null);
    }

    /**
     * The token joins the username, a formatted date stamp and a random long with double
     * underscores; the long may be negative, so a minus sign can appear.
     */
    protected static String generateSessionToken(SecureRandom secureRandom, String username) {
        long randomValue = secureRandom.nextLong();
        String now = new SimpleDateFormat("YYMMDD").format(new Date());
        return username + "__" + now + "__" + randomValue;
    }

    /**
     * Keys are collected first and removed afterwards, because removing from the HashMap while
     * iterating its entry set would throw ConcurrentModificationException. Uses the same strict
     * idle limit as checkRole.
     */
    private void expireSessions(long currentTime) {
        Collection<String> expired = new ArrayDeque<String>();
        for (Map.Entry<String, PrincipalSecurityContext> entry : sessionTokens.entrySet()) {
            if (currentTime - entry.getValue().getLastUpdateDate() > SESSION_EXPIRY_TIME_MSEC) {
                expired.add(entry.getKey());
            }
        }
        for (String key : expired) {
            sessionTokens.remove(key);
        }
    }
}
