/*
 * Builds query parameters for an outgoing request with the hashed token added under the key token.
 */
package com.espertech.esper.eeutil.token;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.MultivaluedMap;

public class TokenQueryProviderUtil {

    public static Map<String, List<String>> addToken(MultivaluedMap<String, String> queryParameters, String token) {
        // Without a token the given map, even a null one, comes back unchanged.
        if (token == null) {
            return queryParameters;
        }
        Map<String, List<String>> params = new HashMap<String, List<String>>();
        params.put("token", Collections.singletonList(TokenComputeUtil.computeTokenHash(token)));
        if (queryParameters != null) {
            // Copied after the token entry, so an existing token parameter replaces the computed
            // hash.
            for (Map.Entry<String, List<String>> entry : queryParameters.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }
}
