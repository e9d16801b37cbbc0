/*
 * Decodes JMS byte messages into event messages using deserializers registered per type id. add
 * reads a subscription's manifest and, according to its format type, registers a matching
 * deserializer under the manifest's type id. unmarshal copies the message body into a byte array
 * and passes it to PublisherHelper, with this object serving as the TypeMapping.
 */
package com.espertech.esper.ceppushsvc.client.deserialize;

import com.espertech.esper.eeutil.domain.message.EventMessageBase;
import com.espertech.esper.eeutil.domain.push.FormatType;
import com.espertech.esper.eeutil.domain.push.SubscriptionDetail;
import com.espertech.esper.eeutil.io.EventByteDeserializer;
import com.espertech.esper.eeutil.io.EventByteDeserializerObjectSerial;
import com.espertech.esper.eeutil.io.EventByteDeserializerTypeBased;
import com.espertech.esper.eeutil.io.TypeMapEntry;
import com.espertech.esper.eeutil.io.TypeMapping;
import com.espertech.esper.eeutil.io.TypeMappingImpl;
import com.espertech.esper.eeutil.publish.PublisherHelper;

import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;

/**
 * TypeMapping is implemented by delegating to an internal TypeMappingImpl, so this object can be
 * passed to PublisherHelper as its own mapping.
 */
public class PushServiceClientImpl implements PushServiceClient, TypeMapping
{
    private TypeMapping deserializersPerTypeId;

    public PushServiceClientImpl()
    {
        deserializersPerTypeId = new TypeMappingImpl();
    }

    public Map<Integer, TypeMapEntry> getTypes()
    {
        return deserializersPerTypeId.getTypes();
    }

    public void addType(int typeId, EventByteDeserializer deserializer, String targetXML)
    {
        deserializersPerTypeId.addType(typeId, deserializer, targetXML);
    }

    public void add(SubscriptionDetail subscriptionDetail)
    {
        // A subscription without a manifest registers nothing, and format types other than
        // SERIALIZED and ETFBAS are likewise ignored.
        if (subscriptionDetail.getManifest() != null)
        {
            FormatType formatType = subscriptionDetail.getManifest().getFormatType();

            if (formatType == FormatType.SERIALIZED)
            {
                deserializersPerTypeId.addType(subscriptionDetail.getManifest().getTypeId(), new EventByteDeserializerObjectSerial(), null);
            }
            else if (formatType == FormatType.ETFBAS)
            {
                // The type-based deserializer is built from the manifest definition's property
                // list; in both branches the third addType argument is null.
                deserializersPerTypeId.addType(subscriptionDetail.getManifest().getTypeId(), new EventByteDeserializerTypeBased(subscriptionDetail.getManifest().getDefinition().getProperties()), null);
            }
        }
    }


    public EventMessageBase[] unmarshal(Message message) throws JMSException
    {
        // Only BytesMessage is accepted; any other Message type fails this cast with
        // ClassCastException.
        BytesMessage bytesMsg = (BytesMessage) message;
        // The long body length is cast to int to size the buffer, and the read count is compared
        // with it so that a short read throws IllegalStateException instead of decoding a partial
        // payload.
        byte[] bytes = new byte[(int) bytesMsg.getBodyLength()];
        int read = bytesMsg.readBytes(bytes);
        if (read != (int) bytesMsg.getBodyLength())
        {
            throw new IllegalStateException("Number of bytes read " + read + " does not match body length " + bytesMsg.getBodyLength());
        }

        return PublisherHelper.unmarshal(bytes, this);
    }
}
