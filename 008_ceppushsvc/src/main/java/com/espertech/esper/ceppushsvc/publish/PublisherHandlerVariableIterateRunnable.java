/*
 * Reads a variable's current value on the work queue and publishes it as a single-entry map from
 * the variable name to the value. The message is tagged with the engine time and the optional
 * activation id. Unlike the change callback, it runs whether or not the value changed.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.epl.variable.VariableReader;
import com.espertech.esper.epl.variable.VariableService;
import com.espertech.esper.schedule.SchedulingService;

import java.util.Collections;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherHandlerVariableIterateRunnable implements Runnable
{
    private static Log log = LogFactory.getLog(PublisherHandlerVariableIterateRunnable.class);

    private final String engineURI;
    private final VariableReader variableReader;
    private final VariableService variableService;
    private final PublisherConcreteResource concreteResource;
    private final SchedulingService schedulingService;
    private final ChannelPublisher channelPublisher;
    private final String optionalActivationId;

    public PublisherHandlerVariableIterateRunnable(
            String engineURI,
            VariableReader variableReader,
            VariableService variableService,
            PublisherConcreteResource concreteResource,
            SchedulingService schedulingService,
            ChannelPublisher channelPublisher,
            String optionalActivationId)
    {
        this.engineURI = engineURI;
        this.variableReader = variableReader;
        this.variableService = variableService;
        this.concreteResource = concreteResource;
        this.schedulingService = schedulingService;
        this.channelPublisher = channelPublisher;
        this.optionalActivationId = optionalActivationId;
    }

    public void run()
    {
        if (log.isDebugEnabled())
        {
            log.debug("Iterating engine URI " + engineURI + " variable '" + variableReader.getVariableMetaData().getVariableName() + "'");
        }

        // Called before the read, so the reader below sees the variable's latest version on this
        // thread.
        variableService.setLocalVersion();
        long time = schedulingService.getTime();

        // Example: a variable named limit holding 10 publishes {limit=10}; a null value gives
        // {limit=null}, since singletonMap accepts null.
        Object published = Collections.singletonMap(variableReader.getVariableMetaData().getVariableName(), variableReader.getValue());
        channelPublisher.addPublishable(new PublishableVariable(time, optionalActivationId, concreteResource, published));
    }
}
