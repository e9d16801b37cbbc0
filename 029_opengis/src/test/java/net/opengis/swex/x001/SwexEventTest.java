/*
 * Exercises the SWE event bindings. The first test parses an event with a time position, an empty
 * causal vector and one quantity property, checks each part and validates the document. It then
 * builds a new event whose causal vector holds the parsed event and whose one property is a count,
 * and checks both after reparsing the new event's text. The second test parses a binary block and
 * checks that its attributes map to enum constants and its byte length to a BigInteger.
 */
package net.opengis.swex.x001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import net.opengis.swe.x101.BinaryBlockDocument;
import net.opengis.swe.x101.ByteEncoding;
import net.opengis.swe.x101.ByteOrder;

import org.junit.Test;

public class SwexEventTest
{
    private static final String EVENT =
        "<swex:Event xmlns:swex='http://www.opengis.net/swex/0.0.1' xmlns:swe='http://www.opengis.net/swe/1.0.1'>"
        + "<swex:Properties>"
        + "<swex:Time><swex:TimePosition><swe:Time><swe:value>2009-05-01T12:00:00Z</swe:value></swe:Time></swex:TimePosition></swex:Time>"
        + "<swex:CausalVector/>"
        + "<swex:Property><swex:PropertyName>temperature</swex:PropertyName>"
        + "<swex:PropertyValue><swe:Quantity><swe:value>21.5</swe:value></swe:Quantity></swex:PropertyValue></swex:Property>"
        + "</swex:Properties></swex:Event>";

    @Test
    public void eventIsReadValidatedCreatedAndWrittenBack() throws Exception
    {
        EventDocument doc = EventDocument.Factory.parse(EVENT);
        EventType.Properties properties = doc.getEvent().getProperties();
        // The time is given as a position, so the interval alternative is unset.
        assertTrue(properties.getTime().isSetTimePosition());
        assertFalse(properties.getTime().isSetTimeInterval());
        // xgetValue yields the typed value, whose string form is the text exactly as written.
        assertEquals("2009-05-01T12:00:00Z", properties.getTime().getTimePosition().getTime().xgetValue().getStringValue());
        // The empty causal vector element is present but holds no events.
        assertEquals(0, properties.getCausalVector().sizeOfEventArray());
        EventType.Properties.Property property = properties.getPropertyArray(0);
        assertEquals("temperature", property.getPropertyName());
        // A delta of 0.0 requires the parsed value to equal 21.5 exactly.
        assertEquals(21.5, property.getPropertyValue().getQuantity().getValue(), 0.0);
        assertTrue(doc.validate());

        EventDocument made = EventDocument.Factory.newInstance();
        EventType.Properties created = made.addNewEvent().addNewProperties();
        created.addNewTime().addNewTimePosition().addNewTime().setValue("2009-05-01T13:00:00Z");
        // Places the parsed event inside the new event's causal vector, which the last assertion
        // reads back after reparsing.
        created.addNewCausalVector().addNewEvent().set(doc.getEvent());
        EventType.Properties.Property count = created.addNewProperty();
        count.setPropertyName("count");
        // This property value is a count holding the integer 3, unlike the parsed document's
        // quantity.
        count.addNewPropertyValue().addNewCount().setValue(BigInteger.valueOf(3));
        assertTrue(made.validate());
        EventType back = EventDocument.Factory.parse(made.xmlText()).getEvent();
        assertEquals(BigInteger.valueOf(3), back.getProperties().getPropertyArray(0).getPropertyValue().getCount().getValue());
        assertEquals("temperature",
            back.getProperties().getCausalVector().getEventArray(0).getProperties().getPropertyArray(0).getPropertyName());
    }

    @Test
    public void binaryBlockTakesItsByteLengthUnion() throws Exception
    {
        BinaryBlockDocument doc = BinaryBlockDocument.Factory.parse(
            "<swe:BinaryBlock xmlns:swe='http://www.opengis.net/swe/1.0.1' byteEncoding='raw' byteOrder='bigEndian'>"
            + "<swe:member><swe:Block ref='payload' byteLength='16'/></swe:member></swe:BinaryBlock>");
        BinaryBlockDocument.BinaryBlock block = doc.getBinaryBlock();
        // The byteEncoding and byteOrder attributes come back as enum constants rather than
        // strings.
        assertEquals(ByteEncoding.RAW, block.getByteEncoding());
        assertEquals(ByteOrder.BIG_ENDIAN, block.getByteOrder());
        BinaryBlockDocument.BinaryBlock.Member.Block member = block.getMemberArray(0).getBlock();
        assertEquals("payload", member.getRef());
        // byteLength='16' is read as a BigInteger of 16.
        assertEquals(BigInteger.valueOf(16), member.getByteLength());
        assertTrue(doc.validate());
    }
}
