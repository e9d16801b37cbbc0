/*
 * Wraps a single engine metric object as one published event.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.io.FastByteArrayStoreOutputStream;
import com.espertech.esper.eeutil.io.ObjectDeSerializer;

/**
 * Published for metric events.
 */
public class PublishableEngineMetric extends PublishableBase {
    private final Object engineMetricEvent;

    public PublishableEngineMetric(long arrivalTime, String optionalActivationId, PublisherConcreteResource concreteResource, Object engineMetricEvent) {
        super(arrivalTime, optionalActivationId, concreteResource);
        this.engineMetricEvent = engineMetricEvent;
    }

    /**
     * Uses the same layout as statement data: an insert count of 1 with the serialized object,
     * then a remove count of 0.
     */
    public int write(FastByteArrayStoreOutputStream buf) {
        buf.writeShort(1);
        ObjectDeSerializer.serialize(engineMetricEvent, buf);
        buf.writeShort(0);

        return 1;
    }
}
