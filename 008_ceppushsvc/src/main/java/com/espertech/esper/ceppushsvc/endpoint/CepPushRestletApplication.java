/*
 * Registers the push REST resources (info, session and subscription) with a JAX-RS runtime as
 * classes rather than singletons, so the runtime creates their instances itself.
 */
package com.espertech.esper.ceppushsvc.endpoint;

import com.espertech.esper.ceppushsvc.handler.PushInfoService;
import com.espertech.esper.ceppushsvc.handler.SessionService;
import com.espertech.esper.ceppushsvc.handler.SubscriptionService;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

/**
 * Lists the resource classes the JAX-RS runtime serves for the push service.
 */
public class CepPushRestletApplication extends Application {
    @Override
    public Set<Class<?>> getClasses() {
        // A new set on each call, so callers can't change what later calls return.
        Set<Class<?>> rrcs = new HashSet<Class<?>>();
        rrcs.add(PushInfoService.class);
        rrcs.add(SessionService.class);
        rrcs.add(SubscriptionService.class);
        return rrcs;
    }
}
