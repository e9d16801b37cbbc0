/*
 * Buffers publishables for one channel and sends them as a single byte message over JMS. A flush
 * happens when the schedule interval elapses or when the buffered count reaches the channel's
 * trigger count. addPublishable and call share the publishables list under the object lock. Each
 * flush restarts the interval and records send statistics. destroy stops further flushes and
 * disconnects the sender.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.client.config.BatchedService;
import com.espertech.esper.ceppushsvc.client.config.Channel;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleHandle;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleService;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.eeutil.domain.message.PublisherFormatEnum;
import com.espertech.esper.eeutil.io.FastByteArrayStoreOutputStream;
import com.espertech.esper.eeutil.io.IntArrayDeSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChannelPublisher implements PublishScheduleHandle {
    private static Log log = LogFactory.getLog(ChannelPublisher.class);

    private final PublisherJMSSender publisherJMSSender;
    /**
     * Maps each publishable's concrete resource to its type and resource ids; a publishable whose
     * resource has no entry is dropped at flush time.
     */
    private final Map<PublisherConcreteResource, PublisherEntryConcrete> concreteResources;
    private final PublishScheduleService scheduleService;
    private final long publishIntervalMSec;
    /**
     * Null means only the interval triggers a flush.
     */
    private final Integer triggerCount;

    private long callCount;
    private boolean destroyed;
    private List<PublisherStatisticRecord> statistics = Collections.synchronizedList(new LinkedList<PublisherStatisticRecord>());
    private PublisherStatisticRecord statisticTotal = new PublisherStatisticRecord();

    private List<PublishableBase> publishables;

    public ChannelPublisher(Channel channel, PublisherJMSSender publisherJMSSender, Map<PublisherConcreteResource, PublisherEntryConcrete> concreteResources, PublishScheduleService scheduleService) {
        BatchedService batchedService = (BatchedService) channel.getService();
        publishIntervalMSec = batchedService.getIntervalMSec();
        triggerCount = batchedService.getCount();
        this.publisherJMSSender = publisherJMSSender;
        this.publishables = new ArrayList<PublishableBase>();
        this.concreteResources = concreteResources;
        this.scheduleService = scheduleService;
        // Registering here starts the first interval as soon as the publisher exists.
        scheduleService.add(publishIntervalMSec, this);
    }

    public String getTopicName() {
        return publisherJMSSender.getTopicName();
    }

    public void destroy() {
        // Once the flag is set under the lock, a call that is already running finishes, but later
        // calls return at once.
        synchronized (this) {
            destroyed = true;
        }
        scheduleService.remove(this);
        publisherJMSSender.disconnect();
    }

    public synchronized void addPublishable(PublishableBase publishable) {
        publishables.add(publishable);
        // For example, with a trigger count of 100, the 100th add flushes at once, inside the same
        // lock.
        if (triggerCount != null && publishables.size() >= triggerCount) {
            call();
        }
    }

    public int priority() {
        return 1;
    }

    public synchronized void call() {
        if (destroyed) {
            return;
        }
        // Removing and re-adding restarts the interval, so a count-triggered flush also pushes
        // back the next timed flush.
        scheduleService.remove(this);
        scheduleService.add(publishIntervalMSec, this);
        callCount++;

        // The list is swapped rather than cleared, so the batch being written is never modified by
        // this method.
        List<PublishableBase> cutoff = publishables;
        publishables = new ArrayList<PublishableBase>();

        FastByteArrayStoreOutputStream buf = new FastByteArrayStoreOutputStream();
        List<Pair<PublishableBase, PublisherEntryConcrete>> pairs = new ArrayList<Pair<PublishableBase, PublisherEntryConcrete>>();

        // Entries are filtered in a first pass so the count written next matches exactly the
        // entries that follow.
        for (PublishableBase publishable : cutoff) {
            PublisherConcreteResource concrete = publishable.getConcreteResource();
            PublisherEntryConcrete resourceDesc = concreteResources.get(concrete);
            if (resourceDesc == null) {
                log.debug("No resource descriptor found for concrete resource '" + publishable.getConcreteResource() + "', skipping entry");
                continue;
            }
            pairs.add(new Pair<PublishableBase, PublisherEntryConcrete>(publishable, resourceDesc));
        }

        // Message layout: entry count, then for each entry a type id, format byte, resource id
        // array, arrival time, activation id, and the publishable's own payload.
        buf.writeInt(pairs.size());

        long numEvents = 0;
        long numManifests = 0;
        for (Pair<PublishableBase, PublisherEntryConcrete> pair : pairs) {
            PublishableBase publishable = pair.getFirst();
            PublisherEntryConcrete resourceDesc = pair.getSecond();

            int typeId = resourceDesc.getType().getTypeId();
            byte format = resourceDesc.getType().getFormat().getFormatId();

            // Type-definition entries are sent as inline control messages instead of under their
            // resource's type id.
            if (publishable instanceof PublishablePublishType) {
                typeId = PublisherTypeEnum.TYPE_CONTROL_MSG.getTypeId();
                format = PublisherFormatEnum.INLINE.getFormatId();
                numManifests++;
            }

            buf.writeInt(typeId);
            buf.writeByte(format);
            IntArrayDeSerializer.write(resourceDesc.getResourceIds(), buf);
            buf.writeLong(publishable.getArrivalTime());
            buf.writeString(publishable.getOptionalActivationId());

            numEvents += publishable.write(buf);
        }

        byte[] marshalled = buf.getByteArrayFast();
        if (log.isDebugEnabled()) {
            log.debug("Sending byte message on topic '" + publisherJMSSender.getTopicName() + "' size " + marshalled.length + " bytes");
        }
        // A message is sent even when the batch is empty; it then holds only the zero count.
        publisherJMSSender.send(marshalled);

        // Keeps at most the last 10 flushes, dropping the oldest first.
        if (statistics.size() >= 10) {
            statistics.remove(0);
        }
        statistics.add(new PublisherStatisticRecord(callCount, System.currentTimeMillis(), marshalled.length, pairs.size(), numEvents, numManifests));
        statisticTotal.add(System.currentTimeMillis(), marshalled.length, pairs.size(), numEvents, numManifests);
    }

    public List<PublisherStatisticRecord> getStatisticsLast10() {
        return statistics;
    }

    public PublisherStatisticRecord getStatisticTotal() {
        return statisticTotal;
    }
}
