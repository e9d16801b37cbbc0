/*
 * Checks a request's token by looking up the TokenValidationService through the JAX-RS Providers
 * and delegating to its validate method, which throws when the token is rejected.
 */
package com.espertech.esper.eeutil.token;

import com.espertech.esper.eeutil.common.HandlerUtil;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Providers;

public class TokenCheckUtil {

    public static void tokenCheck(String token, Providers providers) {
        ContextResolver<TokenValidationService> resolver =
                providers.getContextResolver(TokenValidationService.class, MediaType.WILDCARD_TYPE);
        // With no resolver registered for the service, a plain RuntimeException is thrown, unlike
        // the bad-request error below.
        if (resolver == null) {
            throw new RuntimeException("Failed to find " + TokenValidationService.class.getName() + " resolver");
        }
        TokenValidationService engine = resolver.getContext(TokenValidationService.class);
        // A resolver that hands back no service leads to the exception built by
        // HandlerUtil.handleBadRequest.
        if (engine == null) {
            throw HandlerUtil.handleBadRequest(new IllegalStateException("Token validation service not found"), (String) null);
        }
        engine.validate(token);
    }
}
