/*
 * Counts statement results per statement name as the engine's metric reporting service passes them
 * to this listener. Once per interval it publishes those counts as a delivery metric event for the
 * engine resource. The constructor registers the listener and schedules the first call. Each call
 * swaps in a fresh map, reschedules itself and hands the previous interval's counts to the channel
 * publisher. destroy removes the listener.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.event.DeliveryMetricEvent;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleHandle;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleService;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.core.service.StatementResultListener;
import com.espertech.esper.epl.metric.MetricReportingServiceSPI;
import com.espertech.esper.util.AuditPath;

import java.util.HashMap;
import java.util.Map;

public class PublisherHandlerDeliveryMetrics implements PublishScheduleHandle, StatementResultListener, PublisherHandler {
    private static final long PUBLISH_INTERVAL = 1000L;

    private final PublisherConcreteResourceEngine concreteResource;
    private final ChannelPublisher channelPublisher;
    private final EPServiceProviderSPI engine;
    private final PublishScheduleService scheduleService;
    private volatile Map<String, Long> countsPerName;

    public PublisherHandlerDeliveryMetrics(PublisherConcreteResourceEngine concreteResource,
                                                       ChannelPublisher channelPublisher,
                                                       EPServiceProviderSPI engine,
                                                       PublishScheduleService scheduleService)
    {
        this.concreteResource = concreteResource;
        this.channelPublisher = channelPublisher;
        this.engine = engine;
        this.scheduleService = scheduleService;
        this.countsPerName = new HashMap<String, Long>();
        // This is a static flag, so the setting is shared across the process rather than held per
        // engine.
        AuditPath.isAuditEnabled = true;

        ((MetricReportingServiceSPI) this.engine.getMetricReportingService()).addStatementResultListener(this);

        scheduleService.add(PUBLISH_INTERVAL, this);
    }

    /**
     * Synchronized with the swap in call, so each increment lands either in the map being
     * published or in the next one. For example, two results from statement s1 first put 1 and
     * then 2, giving s1=2.
     */
    public synchronized void update(EventBean[] newEvents, EventBean[] oldEvents, String statementName, EPStatementSPI statement, EPServiceProviderSPI epServiceProvider)
    {
        Long existing = countsPerName.get(statementName);
        if (existing == null)
        {
            countsPerName.put(statementName, 1L);
        }
        else
        {
            countsPerName.put(statementName, existing + 1L);
        }
    }

    public void destroy()
    {
        ((MetricReportingServiceSPI) engine.getMetricReportingService()).removeStatementResultListener(this);
    }

    public int priority()
    {
        return 0;
    }

    public void call()
    {

        // The swap uses the same lock as update. Afterwards only this method holds the old map, so
        // it can be published without further locking.
        Map<String, Long> oldMap;
        synchronized (this)
        {
            oldMap = countsPerName;
            this.countsPerName = new HashMap<String, Long>();
        }

        // Rescheduling on every call keeps the cycle going; without it the handler would publish
        // only once.
        scheduleService.add(PUBLISH_INTERVAL, this);
        long time = engine.getSchedulingService().getTime();
        // If no statement produced output during the interval, an empty map is published.
        DeliveryMetricEvent event = new DeliveryMetricEvent(engine.getURI(), oldMap);
        channelPublisher.addPublishable(new PublishableEngineMetric(time, null, concreteResource, event));
    }
}
