/*
 * Round-trips a GML envelope through its XML bindings. It parses a document, reads its srsName and
 * lower corner, and validates it. It then checks that the document types share one compiled type
 * system. Finally it builds an equivalent envelope from scratch, validates it and reparses its
 * serialized text.
 */
package net.opengis.gml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class GmlEnvelopeTest
{
    @Test
    public void envelopeIsReadValidatedCreatedAndWrittenBack() throws Exception
    {
        EnvelopeDocument doc = EnvelopeDocument.Factory.parse(
            "<gml:Envelope xmlns:gml='http://www.opengis.net/gml' srsName='urn:ogc:def:crs:EPSG::4326'>"
            + "<gml:lowerCorner>52.1 7.5</gml:lowerCorner><gml:upperCorner>52.3 7.8</gml:upperCorner></gml:Envelope>");
        EnvelopeType envelope = doc.getEnvelope();
        assertEquals("urn:ogc:def:crs:EPSG::4326", envelope.getSrsName());
        // The corner's space-separated text is read as a list of doubles.
        assertEquals(Arrays.asList(52.1, 7.5), envelope.getLowerCorner().getListValue());
        assertTrue(doc.validate());
        // the part's own bindings resolve their handles in the same compiled type system
        assertSame(EnvelopeDocument.type.getTypeSystem(), IncludesCRSDocument.type.getTypeSystem());
        // Looking a type up by name in that shared system must return the same static instance.
        assertSame(ImageDatumType.type, ImplicitGeometryDocument.type.getTypeSystem().findType(ImageDatumType.type.getName()));

        EnvelopeDocument made = EnvelopeDocument.Factory.newInstance();
        EnvelopeType created = made.addNewEnvelope();
        created.setSrsName("urn:ogc:def:crs:EPSG::4326");
        created.addNewLowerCorner().setListValue(Arrays.asList(1.0, 2.0));
        created.addNewUpperCorner().setListValue(Arrays.asList(3.0, 4.0));
        assertTrue(made.validate());
        // Serializing and parsing again must keep the upper corner values.
        EnvelopeType back = EnvelopeDocument.Factory.parse(made.xmlText()).getEnvelope();
        assertEquals(Arrays.asList(3.0, 4.0), back.getUpperCorner().getListValue());
    }
}
