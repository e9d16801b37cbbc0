/*
 * Publishes a statement's output to a channel, either live as the statement fires or as snapshots
 * taken by iterating it. In realtime mode the handler registers as the statement's listener. On
 * each update it optionally filters both streams with a compiled expression and queues the
 * surviving events. The first update can first queue a type description, with the property
 * definition and target as JSON, ahead of any data. Snapshot requests from call, matches, refresh
 * and the constructor all go through performIterate, which queues an iterate runnable on the work
 * queue instead of iterating on the caller's thread. destroyMe detaches the listener.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.util.XMLMapUtil;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.UpdateListener;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.EventAdapterUtil;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.common.SubscriptionExpressionUtil;
import com.espertech.esper.eeutil.domain.push.Definition;
import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;
import com.espertech.esper.eeutil.domain.push.TargetResourceRow;
import com.espertech.esper.eeutil.io.EventByteSerializer;
import com.espertech.esper.epl.expression.core.ExprEvaluator;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.event.EventTypeSPI;
import com.espertech.esper.schedule.SchedulingService;

import java.util.ArrayDeque;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherHandlerStmt extends PublisherHandlerBase implements UpdateListener
{
    private static Log log = LogFactory.getLog(PublisherHandlerStmt.class);

    private final EPStatement statement;
    private final String optionalFilterExpression;
    private final int typeId;
    private final EventByteSerializer serializer;
    private boolean publishTypeOnFirstMsg;
    /**
     * Null when no filter expression was given or when it failed to compile; in both cases every
     * event is published unfiltered.
     */
    private ExprEvaluator optionalFilterEvaluator;

    public PublisherHandlerStmt(
            EPServiceProviderSPI engine,
            EPStatement statement,
            String optionalFilterExpression,
            int typeId,
            PublisherConcreteResourceStmt concreteResource,
            EventByteSerializer serializer,
            SchedulingService schedulingService,
            ChannelPublisher channelPublisher,
            boolean publishTypeOnFirstMsg,
            PublisherWorkQueue publisherWorkQueue,
            LogicalResourceIterate iterateConfig,
            String activationId)
    {
        super(concreteResource, channelPublisher, engine, schedulingService, publisherWorkQueue, iterateConfig);

        this.statement = statement;

        this.optionalFilterExpression = optionalFilterExpression;
        if (optionalFilterExpression != null)
        {
            // An invalid filter is logged and dropped rather than failing construction, leaving
            // optionalFilterEvaluator null.
            Pair<ExprNode, String> pair = SubscriptionExpressionUtil.compileValidateExpr(statement.getEventType(), engine, optionalFilterExpression);
            if (pair.getSecond() != null)
            {
                log.error("Invalid expression '" + optionalFilterExpression + "' for statement, ignoring expression: " + pair.getSecond());
            }
            else
            {
                optionalFilterEvaluator = pair.getFirst().getExprEvaluator();
            }
        }

        this.typeId = typeId;
        this.serializer = serializer;
        this.publishTypeOnFirstMsg = publishTypeOnFirstMsg;

        // A null iterate config means: listen in realtime, and iterate immediately when an
        // activation id is present.
        if (iterateConfig == null || iterateConfig.isRealtime())
        {
            statement.addListener(this);
        }
        // Without an activation id the constructor queues no snapshot, whatever the iterate config
        // says.
        if ((iterateConfig == null || iterateConfig.isIterateNow()) && activationId != null)
        {
            performIterate(activationId);
        }
    }

    public int priority()
    {
        return 0;
    }

    public void call()
    {
        performIterate(null);
    }

    public void destroyMe()
    {
        try
        {
            // Removal uses the same config condition as registration, so only a listener that was
            // added is removed. A destroyed statement is skipped, and runtime errors are logged so
            // that teardown continues.
            if (!statement.isDestroyed() && (getIterateConfig() == null || getIterateConfig().isRealtime()))
            {
                statement.removeListener(this);
            }
        }
        catch (RuntimeException ex)
        {
            log.warn("Error removing listener: " + ex.getMessage(), ex);
        }
    }

    public EPStatement getStatement()
    {
        return statement;
    }

    public void update(EventBean[] newData, EventBean[] oldData)
    {
        long time = getSchedulingService().getTime();

        if (publishTypeOnFirstMsg)
        {
            // The flag is cleared before the type message is built, so the type is queued once per
            // handler, ahead of the first data message in the same call.
            publishTypeOnFirstMsg = false;

            Definition def = new Definition();
            // The statement's event type is cast to EventTypeSPI to read its property list.
            def.setProperties(EventAdapterUtil.getProperties((EventTypeSPI) statement.getEventType(), false));

            String definitionJson = JsonParserUtil.objectToJson(def);
            TargetResourceRow target = XMLMapUtil.populateTargetStmt(getEngine(), statement);
            String targetJson = JsonParserUtil.objectToJson(target);

            PublishablePublishType type = new PublishablePublishType(time, null, getConcreteResource(), typeId, definitionJson, targetJson);
            getChannelPublisher().addPublishable(type);
        }

        // apply the filter, if any, to both the insert and the remove stream
        if (optionalFilterEvaluator != null)
        {
            // One single-slot array is reused for every event, because the filter evaluates
            // against events-per-stream with the candidate in slot 0.
            EventBean[] eventsPerStream = new EventBean[1];
            newData = applyFilter(newData, eventsPerStream);
            oldData = applyFilter(oldData, eventsPerStream);
        }

        // add to queue when non-null
        if (newData != null || oldData != null)
        {
            // An empty but non-null array still passes this check and is queued. Nothing is queued
            // only when both streams are null, for example when the filter rejected every event on
            // both sides.
            getChannelPublisher().addPublishable(new PublishableStmtData(time, null, getConcreteResource(), newData, oldData, serializer));
        }
    }

    public void matches()
    {
        performIterate(null);
    }

    public void refresh(String activationId)
    {
        performIterate(activationId);
    }

    /**
     * The runnable captures the current filter evaluator and activation id, and reads the
     * statement later on the work queue.
     */
    private void performIterate(String optionalActivationId)
    {
        PublisherHandlerStmtIterateRunnable runnable = new PublisherHandlerStmtIterateRunnable(getEngine(),
                statement, optionalFilterEvaluator, getConcreteResource(), serializer, getSchedulingService(), getChannelPublisher(), optionalActivationId);
        getPublisherWorkQueue().submit(runnable);
    }

    /**
     * Returns the input itself when it is null or empty, null when no event passes, and otherwise
     * a new array of passing events in original order. Example: for three events where only the
     * second passes, the result is a one-element array holding the second event.
     */
    private EventBean[] applyFilter(EventBean[] eventsToFilter, EventBean[] eventsPerStream)
    {
        if (eventsToFilter == null || eventsToFilter.length == 0)
        {
            return eventsToFilter;
        }

        ArrayDeque<EventBean> result = null;

        for (EventBean eventToFilter : eventsToFilter)
        {
            eventsPerStream[0] = eventToFilter;
            boolean pass = ExprNodeUtility.applyFilterExpression(optionalFilterEvaluator, eventsPerStream, null);
            if (pass)
            {
                if (result == null)
                {
                    // Created lazily, and sized to the input length, the most events that can
                    // pass.
                    result = new ArrayDeque<EventBean>(eventsToFilter.length);
                }
                result.add(eventToFilter);
            }
        }

        return (result == null) ? null : result.toArray(new EventBean[result.size()]);
    }
}
