/*
 * Takes a snapshot of a statement's current contents on the work queue and publishes it as
 * insert-stream data for one resource. Each run skips destroyed statements and collects every
 * event from the statement's iterator. It then removes those rejected by the optional filter and
 * queues the rest with the current engine time and optional activation id. When the engine has HA
 * enabled, the first run of an instance reads under the engine's event-processing read lock. Later
 * runs of the same instance read without that lock.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.client.VersionPushServices;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.SafeIterator;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.io.EventByteSerializer;
import com.espertech.esper.epl.expression.core.ExprEvaluator;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.schedule.SchedulingService;

import java.util.ArrayDeque;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherHandlerStmtIterateRunnable implements Runnable
{
    private static Log log = LogFactory.getLog(PublisherHandlerStmtIterateRunnable.class);

    private final EPServiceProviderSPI engine;
    private final EPStatement statement;
    private final ExprEvaluator optionalFilterEvaluator;
    private final PublisherConcreteResource concreteResource;
    private final EventByteSerializer serializer;
    private final SchedulingService schedulingService;
    private final ChannelPublisher channelPublisher;
    private final String optionalActivationId;

    /**
     * Cleared after the first run, so only that run takes the HA read lock.
     */
    private boolean isFirst = true;

    public PublisherHandlerStmtIterateRunnable(
            EPServiceProviderSPI engine,
            EPStatement statement,
            ExprEvaluator optionalFilterEvaluator,
            PublisherConcreteResource concreteResource,
            EventByteSerializer serializer,
            SchedulingService schedulingService,
            ChannelPublisher channelPublisher,
            String optionalActivationId)
    {
        this.engine = engine;
        this.statement = statement;
        this.optionalFilterEvaluator = optionalFilterEvaluator;
        this.concreteResource = concreteResource;
        this.serializer = serializer;
        this.schedulingService = schedulingService;
        this.channelPublisher = channelPublisher;
        this.optionalActivationId = optionalActivationId;
    }

    public void run()
    {
        if (log.isDebugEnabled())
        {
            log.debug("Iterating engine URI " + engine.getURI() + " statement '" + statement.getName() + "'");
        }

        // A destroyed statement is logged and nothing is published, not even an empty snapshot.
        if (statement.isDestroyed())
        {
            log.warn("Statement is destroyed, statement '" + statement.getName() + "' not iterated.");
            return;
        }

        // obtain iterator, getting a read lock when HA-enabled for the first iteration over the statement
        ArrayDeque<EventBean> events = null;
        boolean isEsperHA = VersionPushServices.isEsperHAEnabled(engine);
        if (isEsperHA && isFirst)
        {
            if (log.isDebugEnabled())
            {
                log.debug("Obtaining engine read log for first HA statement iteration engine URI " + engine.getURI() + " statement '" + statement.getName() + "'");
            }
            // Release is in finally, so an error while reading cannot leave the engine read lock
            // held.
            engine.getServicesContext().getEventProcessingRWLock().acquireReadLock();
            try
            {
                events = getIteratorEvents(statement);
            }
            finally
            {
                engine.getServicesContext().getEventProcessingRWLock().releaseReadLock();
            }
        }
        else
        {
            events = getIteratorEvents(statement);
        }
        isFirst = false;

        if (log.isDebugEnabled())
        {
            log.debug("Completed iterating engine URI " + engine.getURI() + " statement '" + statement.getName() + "'");
        }

        // apply filter expression
        if (optionalFilterEvaluator != null)
        {
            // Filtering removes rejected events from the deque in place, keeping the rest in
            // iteration order.
            filterEvents(events);
        }

        // An empty deque still becomes an empty array, and a message is still queued.
        EventBean[] newData = events.toArray(new EventBean[events.size()]);
        long time = schedulingService.getTime();
        channelPublisher.addPublishable(new PublishableStmtData(time, optionalActivationId, concreteResource, newData, null, serializer));
    }

    /**
     * Evaluates the filter for each event, with the event in slot 0 of a reused array, and removes
     * failures through the iterator. Null or empty input is left untouched.
     */
    private void filterEvents(ArrayDeque<EventBean> events)
    {
        if ((events == null) || (events.isEmpty()))
        {
            return;
        }
        Iterator<EventBean> iter = events.iterator();
        EventBean[] eventsPerStream = new EventBean[1];

        while (iter.hasNext())
        {
            EventBean event = iter.next();
            eventsPerStream[0] = event;
            boolean pass = ExprNodeUtility.applyFilterExpression(optionalFilterEvaluator, eventsPerStream, null);
            if (!pass)
            {
                iter.remove();
            }
        }
    }

    /**
     * Drains the statement iterator into a deque. A runtime error mid-iteration is logged, and the
     * events read so far are returned, so the caller publishes whatever was collected.
     */
    private ArrayDeque<EventBean> getIteratorEvents(EPStatement statement)
    {
        SafeIterator<EventBean> safeIterator = statement.safeIterator();

        ArrayDeque<EventBean> events = new ArrayDeque<EventBean>();
        try
        {
            while (safeIterator != null && safeIterator.hasNext())
            {
                events.add(safeIterator.next());
            }
        }
        catch (RuntimeException ex)
        {
            log.error("Error iterating engine URI " + engine.getURI() + " statement '" + statement.getName() + "': " + ex.getMessage(), ex);
        }
        finally
        {
            // The iterator is closed whether or not iteration failed.
            safeIterator.close();
        }
        return events;
    }
}
