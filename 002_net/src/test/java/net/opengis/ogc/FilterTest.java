/*
 * Round-trips filter documents through the generated XML bindings. A fixed filter that ANDs an
 * After test with a Within test is parsed, read back through casts to the concrete operator types,
 * and validated. The test then checks that the document type and several operator types report one
 * identical SchemaTypeSystem instance. Next it builds a filter from nothing by substituting Or,
 * Before, TimeInstant and Contains into abstract slots, validates it, and parses its text again.
 */
package net.opengis.ogc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.xml.namespace.QName;

import net.opengis.gml.EnvelopeType;
import net.opengis.gml.TimeInstantType;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.junit.Test;

public class FilterTest
{
    private static final String OGC = "http://www.opengis.net/ogc";
    private static final String GML = "http://www.opengis.net/gml";

    private static final String FILTER =
        "<ogc:Filter xmlns:ogc='" + OGC + "' xmlns:gml='" + GML + "'><ogc:And>"
        + "<ogc:After><ogc:PropertyName>time</ogc:PropertyName>"
        + "<gml:TimeInstant><gml:timePosition>2009-05-01T12:00:00Z</gml:timePosition></gml:TimeInstant></ogc:After>"
        + "<ogc:Within><ogc:PropertyName>position</ogc:PropertyName>"
        + "<gml:Envelope><gml:lowerCorner>52 7</gml:lowerCorner><gml:upperCorner>53 8</gml:upperCorner></gml:Envelope></ogc:Within>"
        + "</ogc:And></ogc:Filter>";

    /**
     * The name is read from the DOM node because the getters are named after abstract slots such
     * as temporalOps or spatialOps. The node holds the concrete element, such as After or Within.
     * A node without a namespace answers null, so it never equals a namespaced QName.
     */
    private static QName nameOf(XmlObject o)
    {
        return o.getDomNode().getNamespaceURI() == null ? null
            : new QName(o.getDomNode().getNamespaceURI(), o.getDomNode().getLocalName());
    }

    /** PropertyName has mixed content: its text is read and written through a cursor. */
    private static String text(XmlObject o)
    {
        // The finally block disposes the cursor even when the read throws.
        XmlCursor cursor = o.newCursor();
        try { return cursor.getTextValue(); } finally { cursor.dispose(); }
    }

    private static void setText(XmlObject o, String text)
    {
        XmlCursor cursor = o.newCursor();
        try { cursor.setTextValue(text); } finally { cursor.dispose(); }
    }

    @Test
    public void filterWithTemporalAndSpatialOperatorIsReadValidatedCreatedAndWrittenBack() throws Exception
    {
        FilterDocument doc = FilterDocument.Factory.parse(FILTER);
        // The cast succeeds only because the parsed logic element is And, which carries
        // BinaryLogicOpType.
        BinaryLogicOpType and = (BinaryLogicOpType) doc.getFilter().getLogicOps();
        BinaryTemporalOpType after = (BinaryTemporalOpType) and.getTemporalOpsArray(0);
        assertEquals(new QName(OGC, "After"), nameOf(after));
        assertEquals("time", text(after.getPropertyNameArray(0)));
        assertEquals("2009-05-01T12:00:00Z",
            ((TimeInstantType) after.getTimeObject()).getTimePosition().getStringValue());
        BinarySpatialOpType within = (BinarySpatialOpType) and.getSpatialOpsArray(0);
        assertEquals(WithinDocument.type.getDocumentElementName(), nameOf(within));
        // The corner text "53 8" is a whitespace-separated list, so getListValue answers the
        // doubles 53.0 and 8.0 in document order.
        assertEquals(Arrays.asList(53.0, 8.0), within.getEnvelope().getUpperCorner().getListValue());
        assertTrue(doc.validate());

        // the names 001, 002 and 004 give their type system reach one compiled system
        assertSame(FilterDocument.type.getTypeSystem(), BinaryComparisonOpType.type.getTypeSystem());
        assertSame(FilterDocument.type.getTypeSystem(), WithinDocument.type.getTypeSystem());
        assertSame(FilterDocument.type.getTypeSystem(), BeforeDocument.type.getTypeSystem());

        FilterDocument made = FilterDocument.Factory.newInstance();
        // substitute replaces the freshly added abstract element with an Or element and answers
        // the new object. Every later call uses that returned object.
        BinaryLogicOpType or = (BinaryLogicOpType) made.addNewFilter().addNewLogicOps()
            .substitute(new QName(OGC, "Or"), BinaryLogicOpType.type);
        BinaryTemporalOpType before = (BinaryTemporalOpType) or.addNewTemporalOps()
            .substitute(BeforeDocument.type.getDocumentElementName(), BinaryTemporalOpType.type);
        setText(before.addNewPropertyName(), "time");
        ((TimeInstantType) before.addNewTimeObject().substitute(new QName(GML, "TimeInstant"), TimeInstantType.type))
            .addNewTimePosition().setStringValue("2009-05-02T00:00:00Z");
        BinarySpatialOpType contains = (BinarySpatialOpType) or.addNewSpatialOps()
            .substitute(ContainsDocument.type.getDocumentElementName(), BinarySpatialOpType.type);
        setText(contains.addNewPropertyName(), "area");
        EnvelopeType envelope = contains.addNewEnvelope();
        envelope.addNewLowerCorner().setListValue(Arrays.asList(0.0, 0.0));
        envelope.addNewUpperCorner().setListValue(Arrays.asList(1.0, 1.0));
        // Validating before serializing separates a bad build from a bad round trip.
        assertTrue(made.validate());

        // Parsing the xmlText output shows that the substituted names, not the abstract slot
        // names, were written out.
        BinaryLogicOpType back = (BinaryLogicOpType) FilterDocument.Factory.parse(made.xmlText()).getFilter().getLogicOps();
        assertEquals(new QName(OGC, "Or"), nameOf(back));
        assertEquals(new QName(OGC, "Before"), nameOf(back.getTemporalOpsArray(0)));
        assertEquals("area", text(((BinarySpatialOpType) back.getSpatialOpsArray(0)).getPropertyName()));
    }
}
