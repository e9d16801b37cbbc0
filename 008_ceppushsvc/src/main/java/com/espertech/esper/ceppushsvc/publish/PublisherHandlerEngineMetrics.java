/*
 * Samples engine-wide counters once per interval and publishes them as an engine metric event for
 * the engine resource. The constructor schedules the first call, and each call reschedules itself
 * before building and publishing the event.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.event.EngineMetricEvent;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleHandle;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleService;
import com.espertech.esper.core.service.EPRuntimeSPI;
import com.espertech.esper.core.service.EPServiceProviderSPI;

public class PublisherHandlerEngineMetrics implements PublishScheduleHandle, PublisherHandler {
    private static final long PUBLISH_INTERVAL = 1000L;

    private final PublisherConcreteResourceEngine concreteResource;
    private final ChannelPublisher channelPublisher;
    private final EPServiceProviderSPI engine;
    private final PublishScheduleService scheduleService;

    public PublisherHandlerEngineMetrics(PublisherConcreteResourceEngine concreteResource,
                                                     ChannelPublisher channelPublisher,
                                                     EPServiceProviderSPI engine,
                                                     PublishScheduleService scheduleService)
    {
        this.concreteResource = concreteResource;
        this.channelPublisher = channelPublisher;
        this.engine = engine;
        this.scheduleService = scheduleService;

        scheduleService.add(PUBLISH_INTERVAL, this);
    }

    public int priority()
    {
        return 0;
    }

    public void call()
    {
        long evaluated = engine.getEPRuntime().getNumEventsEvaluated();
        EPRuntimeSPI epRuntimeSPI = (EPRuntimeSPI) engine.getEPRuntime();
        long routedInternal = epRuntimeSPI.getRoutedInternal();
        long routedExternal = epRuntimeSPI.getRoutedExternal();
        // The number of events sent in from outside is derived as evaluated minus both routed
        // counts. For example, 100 evaluated, 30 routed internally and 10 routed externally give a
        // send count of 60.
        long sendCount = evaluated - routedInternal - routedExternal;

        // Rescheduling happens on every call and is what makes the next sample occur.
        scheduleService.add(PUBLISH_INTERVAL, this);
        long time = engine.getSchedulingService().getTime();
        // The event carries the statement count, the scheduling service's handle counts and its
        // furthest time handle alongside the four event counters, all stamped with the engine time
        // read above.
        EngineMetricEvent event = new EngineMetricEvent(time,
                engine.getEPAdministrator().getStatementNames().length,
                engine.getSchedulingService().getScheduleHandleCount(),
                engine.getSchedulingService().getTimeHandleCount(),
                engine.getSchedulingService().getFurthestTimeHandle(),
                sendCount,
                evaluated,
                routedInternal,
                routedExternal);
        channelPublisher.addPublishable(new PublishableEngineMetric(time, null, concreteResource, event));
    }

    public void destroy()
    {
        // no action
    }
}
