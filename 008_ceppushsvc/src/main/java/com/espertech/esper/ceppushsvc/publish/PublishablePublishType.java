/*
 * Carries a type definition as a control message; ChannelPublisher rewrites its header type to the
 * control type with inline format.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.io.FastByteArrayStoreOutputStream;

/**
 * Published for control events.
 */
public class PublishablePublishType extends PublishableBase {
    private int typeId;
    private String definitionJson;
    private String targetJson;

    public PublishablePublishType(long arrivalTime, String optionalActivationId, PublisherConcreteResource concreteResource,
                                  int typeId, String definitionJson, String targetJson) {
        super(arrivalTime, optionalActivationId, concreteResource);
        this.typeId = typeId;
        this.definitionJson = definitionJson;
        this.targetJson = targetJson;
    }

    /**
     * The payload is the announced type id followed by the definition and target JSON strings; the
     * return value is 0 because no events are counted.
     */
    public int write(FastByteArrayStoreOutputStream buf) {
        buf.writeInt(typeId);
        buf.writeString(definitionJson);
        buf.writeString(targetJson);
        return 0;   // control messages carry no events
    }
}
