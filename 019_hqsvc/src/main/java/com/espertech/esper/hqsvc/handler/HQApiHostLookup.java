/*
 * Looks up the REST host info for a named endpoint from the singleton service context. It passes
 * the result through HandlerUtil.assertEndpointHost with the caller's log before returning it.
 */
package com.espertech.esper.hqsvc.handler;

import com.espertech.esper.eeutil.common.HandlerUtil;
import com.espertech.esper.hqsvc.conn.EndpointInfo;
import com.espertech.esper.hqsvc.endpoint.HQApiServiceContext;
import com.espertech.esper.hqsvc.endpoint.HQApiSingleton;

import org.apache.commons.logging.Log;

public class HQApiHostLookup {
    public static EndpointInfo getEndpointHostInfo(String endpoint, Log log) {
        HQApiServiceContext serviceContext = HQApiSingleton.getInstance().getContext();
        EndpointInfo hosts;
        hosts = serviceContext.getEndpointInfoService().getRestEndpointInfo(endpoint);
        HandlerUtil.assertEndpointHost(endpoint, hosts, log);
        return hosts;
    }
}
