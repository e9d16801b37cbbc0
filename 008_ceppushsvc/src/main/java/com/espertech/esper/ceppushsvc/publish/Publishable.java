/*
 * Contract for items buffered by ChannelPublisher: arrival time, target resource, and a payload
 * writer that returns the number of events written.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.io.FastByteArrayStoreOutputStream;

public interface Publishable {
    public long getArrivalTime();

    public PublisherConcreteResource getConcreteResource();

    public int write(FastByteArrayStoreOutputStream buf);
}
