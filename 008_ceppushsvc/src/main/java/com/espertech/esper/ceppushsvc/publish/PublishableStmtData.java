/*
 * Serializes a statement's insert-stream and remove-stream events for publishing. write emits the
 * new events and then the old ones, and returns the total number of events written.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.eeutil.io.EventByteSerializer;
import com.espertech.esper.eeutil.io.FastByteArrayStoreOutputStream;

/**
 * Insert stream and remove stream events of a statement.
 */
public class PublishableStmtData extends PublishableBase {
    private final EventBean[] newData;
    private final EventBean[] oldData;
    private final EventByteSerializer serializer;

    public PublishableStmtData(long arrivalTime, String optionalActivationId, PublisherConcreteResource concreteResource,
                               EventBean[] newData, EventBean[] oldData,
                               EventByteSerializer serializer) {
        super(arrivalTime, optionalActivationId, concreteResource);
        this.newData = newData;
        this.oldData = oldData;
        this.serializer = serializer;
    }

    public int write(FastByteArrayStoreOutputStream buf) {
        int numEvents = 0;
        numEvents += write(newData, buf);
        numEvents += write(oldData, buf);
        return numEvents;
    }

    /**
     * Layout: a short count, then each event as an int byte length followed by its bytes. A null
     * array is written as count 0. Because the count is a short, the array length is expected to
     * fit in a short.
     */
    private int write(EventBean[] data, FastByteArrayStoreOutputStream buf) {
        if (data == null) {
            buf.writeShort(0);
            return 0;
        }
        buf.writeShort(data.length);
        for (EventBean aData : data) {
            byte[] marshalled = serializer.render(aData);
            buf.writeInt(marshalled.length);
            buf.writeFast(marshalled);
        }
        // For example, 3 new events and a null old array give a total of 3 + 0 = 3.
        return data.length;
    }

    public EventBean[] getNewData() {
        return newData;
    }

    public EventBean[] getOldData() {
        return oldData;
    }

    public EventByteSerializer getSerializer() {
        return serializer;
    }
}
