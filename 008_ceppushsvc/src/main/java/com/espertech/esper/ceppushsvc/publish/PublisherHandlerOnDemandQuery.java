/*
 * Runs a prepared on-demand query and publishes its result for a concrete on-demand-query
 * resource. Three triggers lead to the same path: the schedule service calling call, the base
 * class's iterate pattern calling matches, and an explicit refresh with an activation id. Each
 * trigger builds a runnable from the query, the serializer and the publisher state and submits it
 * to the shared work queue rather than running the query directly.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.client.EPOnDemandPreparedQuery;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;
import com.espertech.esper.eeutil.io.EventByteSerializer;
import com.espertech.esper.schedule.SchedulingService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherHandlerOnDemandQuery extends PublisherHandlerBase
{
    private static Log log = LogFactory.getLog(PublisherHandlerOnDemandQuery.class);

    private final EPOnDemandPreparedQuery preparedQuery;
    private final EventByteSerializer serializer;
    private final String query;

    /**
     * Ctor.
     * @param engine engine
     * @param preparedQuery query
     * @param query query string
     * @param concreteResource query descriptor
     * @param serializer serializer
     * @param schedulingService abstraction
     * @param channelPublisher publish point
     * @param publisherWorkQueue work queue
     * @param iterateConfig statement iterate config
     * @param activationId activation id, or null if none
     */
    public PublisherHandlerOnDemandQuery(EPServiceProviderSPI engine, EPOnDemandPreparedQuery preparedQuery, String query,
                                         PublisherConcreteResourceOnDemandQuery concreteResource,
                                         EventByteSerializer serializer,
                                         SchedulingService schedulingService,
                                         ChannelPublisher channelPublisher,
                                         PublisherWorkQueue publisherWorkQueue,
                                         LogicalResourceIterate iterateConfig,
                                         String activationId)
    {
        // The base constructor compiles and starts any iterate pattern, and that pattern later
        // drives matches.
        super(concreteResource, channelPublisher, engine, schedulingService, publisherWorkQueue, iterateConfig);
        this.preparedQuery = preparedQuery;
        this.query = query;
        this.serializer = serializer;

        // The initial run happens only when an activation id is given and either there is no
        // iterate config or the config asks to iterate now. For example, a config with iterate-now
        // false and activation id "a1" skips it.
        if ((iterateConfig == null || iterateConfig.isIterateNow()) && activationId != null)
        {
            refresh(activationId);
        }
    }

    /**
     * Nothing of its own to release; the base destroy has already stopped the pattern.
     */
    public void destroyMe()
    {

    }

    /**
     * Scheduled runs pass no activation id.
     */
    public void call()
    {
        refresh(null);
    }

    public int priority()
    {
        return 0;
    }    

    public EPOnDemandPreparedQuery getPreparedQuery()
    {
        return preparedQuery;
    }

    public void matches()
    {
        performIterate(null);
    }

    public void refresh(String activationId)
    {
        performIterate(activationId);
    }

    private void performIterate(String optionalActivationId)
    {
        // Each trigger gets a new runnable. The activation id is null for scheduled and
        // pattern-driven runs and is set only when refresh is called with one.
        PublisherHandlerOnDemandQueryRunnable runnable = new PublisherHandlerOnDemandQueryRunnable(getEngine().getURI(), preparedQuery, getConcreteResource(), serializer, getSchedulingService(), getChannelPublisher(), optionalActivationId, query);
        getPublisherWorkQueue().submit(runnable);
    }
}
