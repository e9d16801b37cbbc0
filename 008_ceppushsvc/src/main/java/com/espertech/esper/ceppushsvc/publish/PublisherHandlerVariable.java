/*
 * Publishes the value of one engine variable, live on each change and as snapshots on request. In
 * realtime mode the handler registers as the variable's change callback. On each change it queues
 * a single-entry map from the variable name to the new value. The first change can first queue a
 * type description built from the variable's definition and target. Snapshots from call, matches,
 * refresh and the constructor all go through performIterate, which queues a variable iterate
 * runnable on the work queue. destroyMe unregisters the callback under the same condition used to
 * register it.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.util.XMLMapUtil;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.domain.push.Definition;
import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;
import com.espertech.esper.eeutil.domain.push.TargetResourceRow;
import com.espertech.esper.epl.variable.VariableChangeCallback;
import com.espertech.esper.epl.variable.VariableReader;
import com.espertech.esper.epl.variable.VariableService;
import com.espertech.esper.schedule.SchedulingService;

import java.util.Collections;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherHandlerVariable extends PublisherHandlerBase implements VariableChangeCallback
{
    private static Log log = LogFactory.getLog(PublisherHandlerVariable.class);

    private final VariableService variableService;
    private final VariableReader reader;
    private final int typeId;
    private boolean publishTypeOnFirstMsg;

    public PublisherHandlerVariable(
            EPServiceProviderSPI engine,
            VariableService variableService,
            VariableReader reader,
            int typeId,
            PublisherConcreteResourceVariable concreteResource,
            SchedulingService schedulingService,
            ChannelPublisher channelPublisher,
            boolean publishTypeOnFirstMsg,
            String activationId,
            PublisherWorkQueue publisherWorkQueue,
            LogicalResourceIterate iterateConfig)
    {
        super(concreteResource, channelPublisher, engine, schedulingService, publisherWorkQueue, iterateConfig);

        this.variableService = variableService;
        this.reader = reader;

        this.typeId = typeId;
        this.publishTypeOnFirstMsg = publishTypeOnFirstMsg;

        if (iterateConfig == null || iterateConfig.isRealtime())
        {
            // destroyMe unregisters with the same variable name and -1 argument, so these two
            // calls must stay in step.
            variableService.registerCallback(reader.getVariableMetaData().getVariableName(), -1, this);
        }
        if ((iterateConfig == null || iterateConfig.isIterateNow()) && activationId != null)
        {
            // Goes through refresh, which queues the snapshot on the work queue rather than
            // reading the value here.
            refresh(activationId);
        }
    }

    public void call()
    {
        performIterate(null);
    }

    public void destroyMe()
    {
        try
        {
            // Mirrors the constructor's registration condition. Runtime errors are logged so that
            // teardown continues.
            if (getIterateConfig() == null || getIterateConfig().isRealtime())
            {
                variableService.unregisterCallback(reader.getVariableMetaData().getVariableName(), -1, this);
            }
        }
        catch (RuntimeException ex)
        {
            log.warn("Error removing listener: " + ex.getMessage(), ex);
        }
    }

    public void update(Object newValue, Object oldValue)
    {
        long time = getSchedulingService().getTime();

        if (publishTypeOnFirstMsg)
        {
            // Cleared first, so the type message is queued only once, ahead of the first value
            // message.
            publishTypeOnFirstMsg = false;

            Definition def = new Definition();
            XMLMapUtil.populateDefinitionVariable(reader, def);
            // Definition and target are converted with toString here, not with the JSON
            // serialization used for statements.
            String definitionXML = def.toString();

            TargetResourceRow target = XMLMapUtil.populateTargetVariable(getEngine().getURI(), reader.getVariableMetaData().getVariableName());
            PublishablePublishType type = new PublishablePublishType(time, null, getConcreteResource(), typeId, definitionXML, target.toString());
            getChannelPublisher().addPublishable(type);
        }

        // publish the variable's new value keyed by variable name
        Object published = Collections.singletonMap(reader.getVariableMetaData().getVariableName(), newValue);
        // Example: a variable named limit changing to 7 publishes the map {limit=7} as one
        // message.
        getChannelPublisher().addPublishable(new PublishableVariable(time, null, getConcreteResource(), published));
    }

    public int priority()
    {
        return 0;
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
        PublisherHandlerVariableIterateRunnable runnable = new PublisherHandlerVariableIterateRunnable(getEngine().getURI(),
                reader, variableService, getConcreteResource(), getSchedulingService(), getChannelPublisher(), optionalActivationId);
        getPublisherWorkQueue().submit(runnable);
    }
}
