/*
 * Request without a body, used for GET and DELETE; it adds nothing to the base fields, and
 * ServerRequestUtil.getOrDelete accepts only this type.
 */
package com.espertech.esper.eeutil.rest;

import java.net.URI;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

public class ServerRequestUriOnly extends ServerRequestBase {

    public ServerRequestUriOnly(String hosts, URI requestUri, Log log, RestRoots restRoot, RestPathParams optionalPathParams, RestSubPaths optionalSubpath, Map<String, List<String>> optionalQueryParameters) {
        super(hosts, requestUri, log, restRoot, optionalPathParams, optionalSubpath, optionalQueryParameters);
    }
}
