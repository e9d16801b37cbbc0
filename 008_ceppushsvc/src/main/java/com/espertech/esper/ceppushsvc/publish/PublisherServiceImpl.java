/*
 * Routes published resources to per-channel publishers. Each resource row is mapped to a channel
 * through the subject-space rules; one ChannelPublisherService is created per channel name and
 * then reused. Each resource id is remembered against its channel publisher so that later start,
 * refresh and remove calls reach the same one. All channel publishers share the JMS context, the
 * schedule service, one type-id manager and the work queue that exists when each publisher is
 * created. initialize tears down the channel publishers and replaces the work queue, and destroy
 * also stops scheduling.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.client.config.Channel;
import com.espertech.esper.ceppushsvc.client.config.SubjectSpace;
import com.espertech.esper.ceppushsvc.client.config.WorkQueue;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleService;
import com.espertech.esper.ceppushsvc.subject.SubjectSpaceException;
import com.espertech.esper.ceppushsvc.subject.SubjectSpaceMgmt;
import com.espertech.esper.eeutil.domain.message.PublisherResourceDescriptor;
import com.espertech.esper.eeutil.domain.message.PublisherResourceManifest;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.eeutil.jms.JMSConnectionContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherServiceImpl implements PublisherService {
    private static Log log = LogFactory.getLog(PublisherServiceImpl.class);

    private final JMSConnectionContext jmsContext;
    private final PublishScheduleService scheduleService;
    private final SubjectSpaceMgmt subjectSpaceMgmt;
    private final Map<String, ChannelPublisherService> channelNameToPublisher;
    /**
     * Filled only by addPublished; start, refresh and remove look up here, so the same id must
     * first pass through addPublished.
     */
    private final Map<Integer, ChannelPublisherService> resourceIdToPublisher;
    /**
     * Final and never replaced, so every channel publisher, including those created after
     * initialize, shares one type-id manager.
     */
    private final ChannelTypeIdMgr channelTypeIdMgr = new ChannelTypeIdMgr();
    private final WorkQueue workQueueConfig;

    private PublisherWorkQueue publisherWorkQueue;

    public PublisherServiceImpl(JMSConnectionContext jmsContext, Map<String, SubjectSpace> subjectSpaces,
                                List<Channel> channels,
                                PublishScheduleService scheduleService,
                                WorkQueue workQueueConfig) {
        this.jmsContext = jmsContext;
        this.scheduleService = scheduleService;
        this.workQueueConfig = workQueueConfig;
        subjectSpaceMgmt = new SubjectSpaceMgmt(subjectSpaces, channels);

        channelNameToPublisher = new HashMap<String, ChannelPublisherService>();
        resourceIdToPublisher = new HashMap<Integer, ChannelPublisherService>();
        publisherWorkQueue = new PublisherWorkQueue(workQueueConfig);
    }

    /**
     * Keyed by each publisher's topic name, not its channel name; if two publishers report the
     * same topic name, whichever comes later in the hash map iteration replaces the other.
     */
    public Map<String, List<PublisherStatisticRecord>> getStatsLast10() {
        Map<String, List<PublisherStatisticRecord>> map = new HashMap<String, List<PublisherStatisticRecord>>();
        for (Map.Entry<String, ChannelPublisherService> entry : channelNameToPublisher.entrySet()) {
            map.put(entry.getValue().getTopicName(), entry.getValue().getStatsLast10());
        }
        return map;
    }

    public Map<String, PublisherStatisticRecord> getStatsTotals() {
        Map<String, PublisherStatisticRecord> map = new HashMap<String, PublisherStatisticRecord>();
        for (Map.Entry<String, ChannelPublisherService> entry : channelNameToPublisher.entrySet()) {
            map.put(entry.getValue().getTopicName(), entry.getValue().getStatsTotals());
        }
        return map;
    }

    /**
     * Each channel publisher holds a reference to the queue it was created with, so they are
     * destroyed and dropped before the queue is replaced; new publishers are then created against
     * the fresh queue.
     */
    public void initialize() {
        // Perform destroy of all channel publishers first
        for (ChannelPublisherService publisher : channelNameToPublisher.values()) {
            publisher.destroy();
        }
        channelNameToPublisher.clear();

        if (publisherWorkQueue != null) {
            publisherWorkQueue.destroy();
        }
        publisherWorkQueue = new PublisherWorkQueue(workQueueConfig);
    }

    /**
     * The queue is set to null before initialize() runs, so its null check skips destroying the
     * same queue twice; initialize then destroys the channel publishers and creates a new work
     * queue.
     */
    public void destroy() {
        scheduleService.destroy();
        publisherWorkQueue.destroy();
        publisherWorkQueue = null;
        initialize();
    }

    /**
     * A missing id is logged and ignored rather than treated as an error, unlike in
     * startPublished.
     */
    public void refresh(int resourceId, String activationId) {
        ChannelPublisherService channelPublisher = resourceIdToPublisher.get(resourceId);
        if (channelPublisher == null) {
            log.warn("No channel publisher for resource id " + resourceId + " found to handle refresh");
            return;
        }
        channelPublisher.refresh(resourceId, activationId);
    }

    /**
     * Resources mapped to the same channel share one publisher. The id mapping is stored before
     * the channel publisher's own add runs, and registering an id again overwrites its earlier
     * mapping.
     */
    public PublisherResourceDescriptor addPublished(LogicalResourceRow logicalResourceRow, PublisherLogicalResource published, int resourceId) {
        // Get channel
        Channel channel = getChannel(logicalResourceRow);

        // Handle channel publisher
        ChannelPublisherService channelPublisher = getCreateChannelPublisher(channel);

        // map resource to channel publisher
        resourceIdToPublisher.put(resourceId, channelPublisher);

        // add publish to channel publisher
        return channelPublisher.addPublished(resourceId, published);
    }

    /**
     * An unknown id throws here, whereas refresh and removePublished only log a warning.
     */
    public void startPublished(int resourceId, String optionalActivationId, PublisherStaleCallback staleCallback) {
        ChannelPublisherService channelPublisher = resourceIdToPublisher.get(resourceId);
        if (channelPublisher == null) {
            throw new RuntimeException("Failed to locate channel publisher for resource id " + resourceId);
        }
        channelPublisher.startPublished(resourceId, optionalActivationId, staleCallback);
    }

    public void removePublished(int resourceId) {
        ChannelPublisherService channelPublisherService = resourceIdToPublisher.get(resourceId);
        if (channelPublisherService == null) {
            log.warn("Resource id " + resourceId + " has not associated channel publisher");
            return;
        }
        // The mapping is removed before the channel publisher is told, so a failure in its removal
        // still leaves the id unmapped.
        resourceIdToPublisher.remove(resourceId);
        channelPublisherService.removePublished(resourceId);
    }

    /**
     * This can create and register a channel publisher as a side effect, even though no resource
     * id is mapped to it.
     */
    public PublisherResourceManifest[] getPhysicalManifests(LogicalResourceRow logicalResourceRow, PublisherLogicalResource publisherLogicalResource) {
        Channel channel = getChannel(logicalResourceRow);
        ChannelPublisherService channelPublisherService = getCreateChannelPublisher(channel);
        return channelPublisherService.getPhysicalManifests(publisherLogicalResource);
    }

    /**
     * The new publisher captures publisherWorkQueue as it is at this moment, which is why
     * initialize discards existing publishers whenever it replaces the queue.
     */
    private ChannelPublisherService getCreateChannelPublisher(Channel channel) {
        ChannelPublisherService channelPublisherService = channelNameToPublisher.get(channel.getName());
        if (channelPublisherService == null) {
            channelPublisherService = new ChannelPublisherService(jmsContext, channel, channelTypeIdMgr, scheduleService, publisherWorkQueue);
            channelNameToPublisher.put(channel.getName(), channelPublisherService);
        }
        return channelPublisherService;
    }

    /**
     * Turns the checked subject-space failure into an unchecked one, after logging it, so callers
     * of addPublished and getPhysicalManifests need no checked exception handling.
     */
    private Channel getChannel(LogicalResourceRow logicalResourceRow) {
        try {
            return subjectSpaceMgmt.getChannel(logicalResourceRow);
        } catch (SubjectSpaceException ex) {
            String message = "Error mapping subject space to channel: " + ex.getMessage();
            log.error(message, ex);
            throw new RuntimeException(message, ex);
        }
    }
}
