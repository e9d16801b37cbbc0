/*
 * JAX-RS provider that builds one TokenValidationServiceImpl from the configured token and hands
 * that same instance to every lookup for TokenValidationService; any other type gets null.
 */
package com.espertech.esper.eeutil.token;

import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

@Provider
public class TokenValidationServiceProvider implements ContextResolver<TokenValidationService> {

    private TokenValidationService tvs;

    public TokenValidationServiceProvider(String token)
    {
        tvs = new TokenValidationServiceImpl(token);
    }

    public TokenValidationService getContext(Class<?> type)
    {
        if (type.equals(TokenValidationService.class)) {
            return tvs;
        }
        return null;
    }
}
