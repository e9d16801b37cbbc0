/*
 * Wraps a single variable value as one published event, using the same one-insert, zero-remove
 * layout as engine metrics.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.io.FastByteArrayStoreOutputStream;
import com.espertech.esper.eeutil.io.ObjectDeSerializer;

/**
 * Published for variables.
 */
public class PublishableVariable extends PublishableBase {
    private final Object variableValue;

    public PublishableVariable(long arrivalTime, String optionalActivationId, PublisherConcreteResource concreteResource, Object variableValue) {
        super(arrivalTime, optionalActivationId, concreteResource);
        this.variableValue = variableValue;
    }

    public int write(FastByteArrayStoreOutputStream buf) {
        buf.writeShort(1);
        ObjectDeSerializer.serialize(variableValue, buf);
        buf.writeShort(0);

        return 1;
    }
}
