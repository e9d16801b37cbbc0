/*
 * Validates a received token hash against the token configured at construction, recomputing the
 * expected hash with TokenComputeUtil on every call.
 */
package com.espertech.esper.eeutil.token;

import com.espertech.esper.eeutil.common.HandlerUtil;

import org.restlet.resource.ResourceException;

public class TokenValidationServiceImpl implements TokenValidationService {

    private final String token;

    public TokenValidationServiceImpl(String token) {
        this.token = token;
    }

    public synchronized void validate(String tokenHash) throws ResourceException {
        // Neither side has a token, so no check is done.
        if (token == null && tokenHash == null) {
            return;
        }

        String configCheck = ", please check your rest service webapp configuration and the EsperHQ configuration for matching token configuration";
        // A hash sent to a service configured without a token is rejected, and so is a missing
        // hash when a token is configured.
        if (tokenHash != null && token == null) {
            throw HandlerUtil.handleBadRequest(new SecurityException("Token validation failed: Token was provided by no token is accepted by service" + configCheck), (String) null);
        }
        if (tokenHash == null) {
            throw HandlerUtil.handleBadRequest(new SecurityException("Token validation failed: Token not provided but required by service" + configCheck), (String) null);
        }
        // The expected hash includes today's GMT date, so a hash made before GMT midnight no
        // longer matches after it.
        String targetHash = TokenComputeUtil.computeTokenHash(token);
        if (!tokenHash.equals(targetHash)) {
            throw HandlerUtil.handleBadRequest(new SecurityException("Token validation failed: Token mismatch" + configCheck), (String) null);
        }
    }
}
