/*
 * Runs one prepared on-demand query as a unit of work and hands its rows to the channel publisher.
 * Each run executes the query and stamps the result with the scheduling service's current time. It
 * then queues the rows as insert-stream data for the given resource, serializer and optional
 * activation id. A failed execution is logged and nothing is published for that run. The engine
 * URI and query text are used only in log messages.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.client.EPOnDemandPreparedQuery;
import com.espertech.esper.client.EPOnDemandQueryResult;
import com.espertech.esper.eeutil.io.EventByteSerializer;
import com.espertech.esper.schedule.SchedulingService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherHandlerOnDemandQueryRunnable implements Runnable
{
    private static Log log = LogFactory.getLog(PublisherHandlerOnDemandQueryRunnable.class);

    private final String engineURI;
    private final EPOnDemandPreparedQuery preparedQuery;
    private final PublisherConcreteResource concreteResource;
    private final EventByteSerializer serializer;
    private final SchedulingService schedulingService;
    private final ChannelPublisher channelPublisher;
    private final String optionalActivationId;
    /**
     * Query text used only for logging; execution goes through preparedQuery.
     */
    private final String query;

    public PublisherHandlerOnDemandQueryRunnable(
            String engineURI,
            EPOnDemandPreparedQuery preparedQuery,
            PublisherConcreteResource concreteResource,
            EventByteSerializer serializer,
            SchedulingService schedulingService,
            ChannelPublisher channelPublisher,
            String optionalActivationId,
            String query)
    {
        this.engineURI = engineURI;
        this.preparedQuery = preparedQuery;
        this.concreteResource = concreteResource;
        this.serializer = serializer;
        this.schedulingService = schedulingService;
        this.channelPublisher = channelPublisher;
        this.optionalActivationId = optionalActivationId;
        this.query = query;
    }

    public void run()
    {
        if (log.isDebugEnabled())
        {
            log.debug("Firing prepared on-demand query " + engineURI + " query '" + query + "'");
        }

        EPOnDemandQueryResult result;
        try
        {
            // Only RuntimeException is caught, and the early return skips the publish step, so a
            // failing query yields no message at all rather than an empty one.
            result = preparedQuery.execute();
        }
        catch (RuntimeException ex)
        {
            log.error("Error executing on-demand query engine URI " + engineURI + " query '" + query + "': " + ex.getMessage(), ex);
            return;
        }

        if (log.isDebugEnabled())
        {
            log.debug("Completed prepared on-demand query " + engineURI + " query '" + query + "' rows " + result.getArray().length);
        }

        // Time is read after execution, so the timestamp reflects when the result was produced,
        // not when the run started.
        long time = schedulingService.getTime();
        // Rows go out as new data with null old data. The optional activation id is passed through
        // unchanged.
        channelPublisher.addPublishable(new PublishableStmtData(time, optionalActivationId, concreteResource, result.getArray(), null, serializer));
    }
}
