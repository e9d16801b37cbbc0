/*
 * Supplies the Restlet Client; requests carry this provider into WebClientUtil.
 */
package com.espertech.esper.eeutil.rest;

import org.restlet.Client;

public interface WebClientHTTPClientProvider {
    Client getClient();
}
