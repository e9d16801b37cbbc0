/*
 * Decodes a binary batch of published messages into message objects, reading everything in strict
 * sequence from one FastByteArrayStoreInputStream. The batch starts with an int message count.
 * Each message then holds a type id, a format byte, resource ids, an arrival time and an
 * activation id string. A control type id carries a JSON type definition, which is parsed and
 * registered into the caller's TypeMapping as a deserializer, so later messages in the same batch,
 * or in later batches sharing that mapping, can be decoded. Any other type id is looked up in that
 * mapping, and read decodes its new and old event blocks.
 */
package com.espertech.esper.eeutil.publish;

import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.domain.message.EventMessageBase;
import com.espertech.esper.eeutil.domain.message.EventMessageManifest;
import com.espertech.esper.eeutil.domain.message.EventMessageUpdate;
import com.espertech.esper.eeutil.domain.message.PublisherFormatEnum;
import com.espertech.esper.eeutil.domain.message.PublisherTypeEnum;
import com.espertech.esper.eeutil.domain.push.Definition;
import com.espertech.esper.eeutil.io.EventByteDeserializer;
import com.espertech.esper.eeutil.io.EventByteDeserializerTypeBased;
import com.espertech.esper.eeutil.io.FastByteArrayStoreInputStream;
import com.espertech.esper.eeutil.io.IntArrayDeSerializer;
import com.espertech.esper.eeutil.io.TypeMapEntry;
import com.espertech.esper.eeutil.io.TypeMapping;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherHelper {
    private static Log log = LogFactory.getLog(PublisherHelper.class);

    public static EventMessageBase[] unmarshal(byte[] bytes, TypeMapping deserializers) {
        FastByteArrayStoreInputStream buf = new FastByteArrayStoreInputStream(bytes);

        // Message count from the header; a count of zero yields an empty array.
        int len = buf.readInt();
        List<EventMessageBase> msg = new ArrayList<EventMessageBase>();
        for (int i = 0; i < len; i++) {
            int typeId = buf.readInt();
            byte formatByte = buf.readByte();
            PublisherFormatEnum formatType = PublisherFormatEnum.fromByte(formatByte);
            int[] resourceIds = IntArrayDeSerializer.read(buf);
            long arrivalTime = buf.readLong();
            String optionalActivationId = buf.readString();

            // Control messages register a type instead of carrying events, so they must come
            // before any update that uses that type id.
            if (typeId == PublisherTypeEnum.TYPE_CONTROL_MSG.getTypeId()) {
                int typeIdDefined = buf.readInt();
                String definitionStr = buf.readString();
                String targetStr = buf.readString();

                Definition definition = null;
                try {
                    definition = JsonParserUtil.parseJson(definitionStr, Definition.class);
                } catch (Exception ex) {
                    // All fields of this message were already consumed, so continue keeps the
                    // stream aligned on the next message; no manifest is added and the type stays
                    // unregistered.
                    String message = "Unexpected error parsing definition: " + ex.getMessage();
                    log.error(message, ex);
                    continue;
                }

                deserializers.addType(typeIdDefined, new EventByteDeserializerTypeBased(definition.getProperties()), targetStr);
                msg.add(new EventMessageManifest(typeId, formatType, resourceIds, arrivalTime, typeIdDefined, definition, targetStr));
            } else {
                TypeMapEntry typeEntry = deserializers.getTypes().get(typeId);
                // Decoding stops here and only the messages decoded so far are returned, so this
                // message and every later one in the batch are dropped.
                if (typeEntry == null || typeEntry.getDeser() == null) {
                    log.error("Deserializer is not provided for type id '" + typeId + "'");
                    return msg.toArray(new EventMessageBase[msg.size()]);
                }
                EventByteDeserializer deserializer = typeEntry.getDeser();

                // The new-data block comes before the old-data block, and the length of the whole
                // input caps each event's declared byte length.
                Object[] newData = read(buf, deserializer, bytes.length);
                Object[] oldData = read(buf, deserializer, bytes.length);
                msg.add(new EventMessageUpdate(typeId, formatType, resourceIds, arrivalTime, newData, oldData, optionalActivationId));
            }
        }
        return msg.toArray(new EventMessageBase[msg.size()]);
    }

    private static Object[] read(FastByteArrayStoreInputStream buf, EventByteDeserializer deserializer) {
        return read(buf, deserializer, Integer.MAX_VALUE);
    }

    private static Object[] read(FastByteArrayStoreInputStream buf, EventByteDeserializer deserializer, int maxBytes) {
        // The event count is a signed short, so a block holds at most 32767 events.
        int len = buf.readShort();
        // An empty block yields null, not an empty array.
        if (len == 0) {
            return null;
        }
        if (len < 0) {
            throw new IllegalArgumentException("Invalid event count " + len);
        }

        Object[] maps = new Object[len];
        for (int i = 0; i < maps.length; i++) {
            int lenBytes = buf.readInt();
            // Example: with a 100-byte input, a declared length of 150 is rejected before any
            // array is allocated.
            if (lenBytes < 0 || lenBytes > maxBytes) {
                throw new IllegalArgumentException("Invalid event byte length " + lenBytes);
            }
            byte[] readBuf = new byte[lenBytes];
            buf.readFast(readBuf);
            try {
                maps[i] = deserializer.deser(new FastByteArrayStoreInputStream(readBuf));
            } catch (RuntimeException ex) {
                // The failing event is logged and its slot stays null; its bytes were already
                // consumed, so the following events still decode.
                log.error("Unexpected exception when unmarshalling event: " + ex.getMessage(), ex);
            }
        }
        return maps;
    }
}
