/*
 * Builds a byte buffer laid out like a push-service publication and checks that
 * PublisherHelper.unmarshal decodes it. The buffer holds a message count, a control message with
 * the statement's type Definition as JSON, then an event message whose payload is produced by
 * EventByteSerializer. Both messages share one header layout (writeHeader), and the event message
 * uses the same type id the manifest announces. Quote mixes a string, an int, a BigDecimal, an int
 * array, a map and a nested bean, so the decoded map shows how each kind comes back.
 */
package com.espertech.esper.eeutil.publish;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.eeutil.common.EventAdapterUtil;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.domain.message.EventMessageBase;
import com.espertech.esper.eeutil.domain.message.EventMessageManifest;
import com.espertech.esper.eeutil.domain.message.EventMessageUpdate;
import com.espertech.esper.eeutil.domain.message.PublisherFormatEnum;
import com.espertech.esper.eeutil.domain.message.PublisherTypeEnum;
import com.espertech.esper.eeutil.domain.push.Definition;
import com.espertech.esper.eeutil.io.EventByteSerializer;
import com.espertech.esper.eeutil.io.FastByteArrayStoreOutputStream;
import com.espertech.esper.eeutil.io.IntArrayDeSerializer;
import com.espertech.esper.eeutil.io.TypeMappingImpl;
import com.espertech.esper.event.EventTypeSPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PublisherHelperTest {

    @Test
    public void testRoundTrip() {
        Configuration config = new Configuration();
        config.addEventType("Quote", Quote.class);
        EPServiceProvider engine = EPServiceProviderManager.getProvider("PublisherHelperTest", config);
        try {
            EPStatement stmt = engine.getEPAdministrator().createEPL("select * from Quote", "quotes");
            final List<EventBean> received = new ArrayList<EventBean>();
            // Collects the delivered event so it can be serialized below exactly as the engine
            // produced it.
            stmt.addListener((newEvents, oldEvents) -> received.addAll(Arrays.asList(newEvents)));
            engine.getEPRuntime().sendEvent(new Quote("IBM", 7, new BigDecimal("1.25"), new int[] {1, 2}, Collections.singletonMap("k", "v"), new Venue("NYSE")));

            // written the way the push service publishes: a type announcement, then the event
            Definition definition = new Definition(EventAdapterUtil.getProperties((EventTypeSPI) stmt.getEventType(), false));
            // The leading int is the message count, and unmarshal returns that many messages.
            FastByteArrayStoreOutputStream buf = new FastByteArrayStoreOutputStream();
            buf.writeInt(2);
            // A control header with INLINE format marks this message as the type announcement and
            // not an event.
            writeHeader(buf, PublisherTypeEnum.TYPE_CONTROL_MSG.getTypeId(), PublisherFormatEnum.INLINE.getFormatId());
            // The manifest comes back with type id 1, matching the id written in the event header
            // that follows.
            buf.writeInt(1);
            buf.writeString(JsonParserUtil.objectToJson(definition));
            buf.writeString("{}");
            // Type id 1 points back at the definition above, and ETFBAS is the format whose
            // payload EventByteSerializer produced.
            writeHeader(buf, 1, PublisherFormatEnum.ETFBAS.getFormatId());
            byte[] event = new EventByteSerializer(stmt.getEventType()).render(received.get(0));
            // One new event, written as a length-prefixed byte block.
            buf.writeShort(1);
            buf.writeInt(event.length);
            buf.writeFast(event);
            // A count of zero old events comes back as null from getOldEvents, not as an empty
            // array.
            buf.writeShort(0);

            // The manifest sits first in the buffer, so its type is known to the mapping by the
            // time the event message is read.
            EventMessageBase[] messages = PublisherHelper.unmarshal(buf.getByteArrayFast(), new TypeMappingImpl());
            assertEquals(2, messages.length);
            assertTrue(messages[0] instanceof EventMessageManifest);
            assertEquals(1, messages[0].getTypeId());
            EventMessageUpdate update = (EventMessageUpdate) messages[1];
            // Both messages were written with resource ids {5, 6}, and the update reports them.
            assertArrayEquals(new int[] {5, 6}, update.getResourceIds());
            assertNull(update.getOldEvents());
            Map<String, Object> values = (Map<String, Object>) update.getNewEvents()[0];
            assertEquals("IBM", values.get("symbol"));
            // The int arrives as an Integer, the int[] below as an Object[], and the nested Venue
            // as a map keyed by property name.
            assertEquals(7, values.get("volume"));
            assertEquals(new BigDecimal("1.25"), values.get("price"));
            assertArrayEquals(new Object[] {1, 2}, (Object[]) values.get("codes"));
            assertEquals(Collections.singletonMap("k", "v"), values.get("attributes"));
            assertEquals("NYSE", ((Map<String, Object>) values.get("venue")).get("name"));
        } finally {
            engine.destroy();
        }
    }

    /**
     * Header layout shared by both messages: int type id, format byte, resource id array, a long
     * and a string, written here as 1000 and null.
     */
    private static void writeHeader(FastByteArrayStoreOutputStream buf, int typeId, byte format) {
        buf.writeInt(typeId);
        buf.writeByte(format);
        IntArrayDeSerializer.write(new int[] {5, 6}, buf);
        buf.writeLong(1000);
        buf.writeString(null);
    }

    /**
     * Bean event type with one property of each kind the round trip checks.
     */
    public static class Quote {
        private final String symbol;
        private final int volume;
        private final BigDecimal price;
        private final int[] codes;
        private final Map<String, Object> attributes;
        private final Venue venue;

        public Quote(String symbol, int volume, BigDecimal price, int[] codes, Map<String, Object> attributes, Venue venue) {
            this.symbol = symbol;
            this.volume = volume;
            this.price = price;
            this.codes = codes;
            this.attributes = attributes;
            this.venue = venue;
        }

        public String getSymbol() {
            return symbol;
        }

        public int getVolume() {
            return volume;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int[] getCodes() {
            return codes;
        }

        public Map<String, Object> getAttributes() {
            return attributes;
        }

        public Venue getVenue() {
            return venue;
        }
    }

    /**
     * Nested bean; after decoding it appears as a map holding "name".
     */
    public static class Venue {
        private final String name;

        public Venue(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
