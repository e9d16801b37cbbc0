/*
 * Checks a token hash taken from a request, throwing ResourceException when it is rejected.
 */
package com.espertech.esper.eeutil.token;

import org.restlet.resource.ResourceException;

public interface TokenValidationService {
    void validate(String queryToken) throws ResourceException;
}
