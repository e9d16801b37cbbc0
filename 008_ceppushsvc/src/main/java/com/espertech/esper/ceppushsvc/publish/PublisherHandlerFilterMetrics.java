/*
 * Counts each event that the engine's filter service reports to this listener, keyed by event type
 * name. Once per interval it publishes those counts as a filter metric event for the engine
 * resource. The constructor registers with the filter service and schedules the first call. Each
 * call swaps in a fresh map under the lock, reschedules itself and publishes the previous counts.
 * destroy removes the listener.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.event.FilterMetricEvent;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleHandle;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleService;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.filter.FilterHandle;
import com.espertech.esper.filter.FilterServiceListener;
import com.espertech.esper.filter.FilterServiceSPI;
import com.espertech.esper.util.AuditPath;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PublisherHandlerFilterMetrics implements PublishScheduleHandle, FilterServiceListener, PublisherHandler {
    private static final long PUBLISH_INTERVAL = 1000L;

    private final PublisherConcreteResourceEngine concreteResource;
    private final ChannelPublisher channelPublisher;
    private final EPServiceProviderSPI engine;
    private final PublishScheduleService scheduleService;
    private volatile Map<String, Long> countsPerType;

    public PublisherHandlerFilterMetrics(PublisherConcreteResourceEngine concreteResource,
                                                       ChannelPublisher channelPublisher,
                                                       EPServiceProviderSPI engine,
                                                       PublishScheduleService scheduleService)
    {
        this.concreteResource = concreteResource;
        this.channelPublisher = channelPublisher;
        this.engine = engine;
        this.scheduleService = scheduleService;
        this.countsPerType = new HashMap<String, Long>();
        // This is a static flag, so the setting is shared across the process rather than held per
        // engine.
        AuditPath.isAuditEnabled = true;

        ((FilterServiceSPI) this.engine.getFilterService()).addFilterServiceListener(this);

        scheduleService.add(PUBLISH_INTERVAL, this);
    }

    /**
     * Adds one per reported event, whatever the number of matching filter handles or the statement
     * id. It is synchronized with the swap in call, so no count is lost. For example, three events
     * of type A and one of type B give A=3 and B=1.
     */
    public synchronized void filtering(EventBean eventBean, Collection<FilterHandle> matches, Integer statementId)
    {
        String typeName = eventBean.getEventType().getName();
        Long existing = countsPerType.get(typeName);
        if (existing == null)
        {
            countsPerType.put(typeName, 1L);
        }
        else
        {
            countsPerType.put(typeName, existing + 1L);
        }
    }

    public void destroy()
    {
        ((FilterServiceSPI) engine.getFilterService()).removeFilterServiceListener(this);
    }

    public int priority()
    {
        return 0;
    }

    public void call()
    {
        Map<String, Long> oldMap;
        // After the swap, further events count toward the next interval and filtering no longer
        // touches the old map.
        synchronized (this)
        {
            oldMap = countsPerType;
            this.countsPerType = new HashMap<String, Long>();
        }
        
        // Rescheduling keeps the per-interval publishing going. An interval with no events
        // publishes an empty map.
        scheduleService.add(PUBLISH_INTERVAL, this);
        long time = engine.getSchedulingService().getTime();
        FilterMetricEvent event = new FilterMetricEvent(engine.getURI(), oldMap);
        channelPublisher.addPublishable(new PublishableEngineMetric(time, null, concreteResource, event));
    }
}
