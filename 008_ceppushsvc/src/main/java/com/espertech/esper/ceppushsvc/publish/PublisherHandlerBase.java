/*
 * Shared base for publishers that deliver a concrete resource's results through a channel
 * publisher; it holds the engine, scheduling service, work queue and iterate config for subclasses
 * to read through getters. When the iterate config carries a non-blank pattern, the constructor
 * compiles it and starts it with this handler as the match indicator, so the subclass's matches
 * method runs on each pattern match. destroy stops that pattern first and then calls the
 * subclass's destroyMe, so subclasses put their own cleanup there rather than overriding destroy.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.schedule.PublishScheduleHandle;
import com.espertech.esper.ceppushsvc.util.PatternCompileUtil;
import com.espertech.esper.ceppushsvc.util.PatternExternalContext;
import com.espertech.esper.ceppushsvc.util.PatternMatchIndicator;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;
import com.espertech.esper.pattern.PatternStopCallback;
import com.espertech.esper.schedule.SchedulingService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract base publisher.
 */
public abstract class PublisherHandlerBase implements PublisherHandler, PublishScheduleHandle, PublisherHandlerRefreshable, PatternMatchIndicator
{
    private static Log log = LogFactory.getLog(PublisherHandlerBase.class);

    private final PublisherConcreteResource concreteResource;
    private final ChannelPublisher channelPublisher;
    private final EPServiceProviderSPI engine;
    private final SchedulingService schedulingService;
    private final PublisherWorkQueue publisherWorkQueue;
    private final LogicalResourceIterate iterateConfig;

    /**
     * Null when no iterate pattern was given; otherwise the compiled pattern. It is final because
     * the constructor sets it exactly once.
     */
    private final PatternExternalContext patternCompiled;
    /**
     * Not final because it stays null when there is no pattern or starting fails, and destroy
     * clears it after stopping.
     */
    private PatternStopCallback patternStopCallback;

    /**
     * Ctor.
     * @param concreteResource concrete resource
     * @param channelPublisher publisher
     * @param engine engine
     * @param schedulingService scheduling
     * @param publisherWorkQueue work queue
     * @param iterateConfig iterate config
     */
    public PublisherHandlerBase(PublisherConcreteResource concreteResource,
                                ChannelPublisher channelPublisher,
                                EPServiceProviderSPI engine,
                                SchedulingService schedulingService,
                                PublisherWorkQueue publisherWorkQueue,
                                LogicalResourceIterate iterateConfig)
    {
        this.concreteResource = concreteResource;
        this.channelPublisher = channelPublisher;
        this.engine = engine;
        this.schedulingService = schedulingService;
        this.publisherWorkQueue = publisherWorkQueue;
        this.iterateConfig = iterateConfig;

        // A null config, a null pattern or a pattern that is only whitespace, such as "  ", all
        // mean that no pattern is compiled or started.
        if ((iterateConfig == null) || (iterateConfig.getIteratePattern() == null) || (iterateConfig.getIteratePattern().trim().length() == 0))
        {
            patternCompiled = null;
        }
        else
        {
            try
            {
                // Passing this as the match indicator is what routes pattern matches to the
                // subclass's matches method.
                patternCompiled = PatternCompileUtil.compilePattern(engine, iterateConfig.getIteratePattern(), this);
            }
            catch (Exception ex)
            {
                String message = "Error compiling time-pattern expression for controlling statement iterator, expression '" +
                        iterateConfig.getIteratePattern() + "': " +
                        ex.getMessage();
                log.error(message, ex);
                // A compile failure is rethrown, so construction fails and no handler is created
                // with a pattern that cannot compile.
                throw new RuntimeException(message, ex);
            }

            try
            {
                // Unlike a compile error, a start failure is only logged below: the handler is
                // still built, and patternStopCallback stays null.
                this.patternStopCallback = PatternCompileUtil.startPattern(patternCompiled, this);
            }
            catch (Exception ex)
            {
                String message = "Error starting time-pattern expression for controlling statement iterator, expression '" +
                        iterateConfig.getIteratePattern() + "': " +
                        ex.getMessage();
                log.error(message, ex);
            }
        }
    }

    /**
     * Subclass cleanup hook that destroy calls after the pattern has been stopped.
     */
    public abstract void destroyMe();

    public void destroy()
    {
        // The pattern is stopped before destroyMe runs. A RuntimeException from stop is logged as
        // a warning so that destroyMe still runs.
        try
        {
            if (patternStopCallback != null)
            {
                patternStopCallback.stop();
                // Clearing the callback makes a second destroy skip the stop call.
                patternStopCallback = null;
            }
        }
        catch (RuntimeException ex)
        {
            log.warn("Error destroying pattern callback: " + ex.getMessage(), ex);
        }

        destroyMe();
    }

    /**
     * Returns concrete resource.
     * @return resource
     */
    public PublisherConcreteResource getConcreteResource()
    {
        return concreteResource;
    }

    /**
     * Returns publisher.
     * @return publisher
     */
    public ChannelPublisher getChannelPublisher()
    {
        return channelPublisher;
    }

    /**
     * Returns engine
     * @return engine
     */
    public EPServiceProviderSPI getEngine()
    {
        return engine;
    }

    /**
     * Returns scheduling
     * @return scheduling
     */
    public SchedulingService getSchedulingService()
    {
        return schedulingService;
    }

    /**
     * Returns publisher work queue.
     * @return the work queue
     */
    public PublisherWorkQueue getPublisherWorkQueue()
    {
        return publisherWorkQueue;
    }

    /**
     * Iterate config.
     * @return config
     */
    public LogicalResourceIterate getIterateConfig()
    {
        return iterateConfig;
    }

    /**
     * Returns the pattern compiled, or null if none provided
     * @return pattern context
     */
    public PatternExternalContext getPatternCompiled()
    {
        // Subclasses can test this for null to learn whether an iterate pattern was compiled.
        return patternCompiled;
    }

    /**
     * Returns pattern stop callback
     * @return stop callback
     */
    public PatternStopCallback getPatternStopCallback()
    {
        return patternStopCallback;
    }
}
