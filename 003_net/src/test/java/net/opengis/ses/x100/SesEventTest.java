/*
 * Exercises the generated event-service bindings. One test parses an event whose properties hold a
 * time, an empty causal vector and one quantity, and whose observation slot holds a
 * common-observation element. It reads these back, validates, and checks type-system identity. It
 * then builds an event that nests the parsed one in its causal vector and round-trips it through
 * text. The other test collects validation errors of an expiration notice and checks how
 * InvalidXMLContentException joins them into its message.
 */
package net.opengis.ses.x100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import net.opengis.om.x10.ObservationType;
import net.opengis.omx.x10.CommonObservationDocument;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;
import org.junit.Test;
import org.n52.swe.sas.bindings.InvalidXMLContentException;

public class SesEventTest
{
    private static final String NS = "xmlns:ses='http://www.opengis.net/ses/1.0.0' xmlns:swe='http://www.opengis.net/swe/1.0.1'"
        + " xmlns:om='http://www.opengis.net/om/1.0' xmlns:omx='http://www.opengis.net/omx/1.0'"
        + " xmlns:gml='http://www.opengis.net/gml' xmlns:xlink='http://www.w3.org/1999/xlink'";

    private static final String EVENT = "<ses:SESEvent " + NS + "><ses:Properties>"
        + "<ses:Time><ses:TimePosition><swe:Time><swe:value>2009-05-01T12:00:00Z</swe:value></swe:Time></ses:TimePosition></ses:Time>"
        + "<ses:CausalVector/>"
        + "<ses:Property><ses:PropertyName>level</ses:PropertyName>"
        + "<ses:PropertyValue><swe:Quantity><swe:value>4.2</swe:value></swe:Quantity></ses:PropertyValue></ses:Property>"
        + "</ses:Properties>"
        + "<omx:CommonObservation>"
        + "<om:samplingTime><gml:TimeInstant><gml:timePosition>2009-05-01T12:00:00Z</gml:timePosition></gml:TimeInstant></om:samplingTime>"
        + "<om:procedure xlink:href='urn:sensor:gauge-1'/><om:observedProperty xlink:href='urn:phenomenon:level'/>"
        + "<om:featureOfInterest xlink:href='urn:feature:river'/><om:result>4.2</om:result>"
        + "</omx:CommonObservation></ses:SESEvent>";

    @Test
    public void sesEventIsReadValidatedCreatedAndWrittenBack() throws Exception
    {
        SESEventDocument doc = SESEventDocument.Factory.parse(EVENT);
        SESEventType event = doc.getSESEvent();
        SESEventType.Properties properties = event.getProperties();
        // xgetValue answers the schema-typed value, so getStringValue gives its lexical text for a
        // plain string comparison.
        assertEquals("2009-05-01T12:00:00Z", properties.getTime().getTimePosition().getTime().xgetValue().getStringValue());
        assertEquals("level", properties.getPropertyArray(0).getPropertyName());
        // A delta of 0.0 demands exactly the double parsed from the text 4.2.
        assertEquals(4.2, properties.getPropertyArray(0).getPropertyValue().getQuantity().getValue(), 0.0);
        // The document holds no observation collection, so only the observation alternative has
        // content.
        assertFalse(event.isSetObservationCollection());
        // an OMX observation stands in for om:Observation
        ObservationType observation = event.getObservation();
        // Matching the DOM element name against the common-observation document's element shows
        // that getObservation answered the substituting element.
        assertEquals(CommonObservationDocument.type.getDocumentElementName(),
            new QName(observation.getDomNode().getNamespaceURI(), observation.getDomNode().getLocalName()));
        assertEquals("urn:sensor:gauge-1", observation.getProcedure().getHref());
        assertTrue(doc.validate());
        // the name 028's bindings give the SES type system reaches the same compiled system
        assertSame(SESEventDocument.type.getTypeSystem(), ContentsDocument.type.getTypeSystem());

        SESEventDocument made = SESEventDocument.Factory.newInstance();
        SESEventType.Properties created = made.addNewSESEvent().addNewProperties();
        created.addNewTime().addNewTimePosition().addNewTime().setValue("2009-05-01T13:00:00Z");
        // set fills the new causal-vector entry with the parsed event's content, observation
        // included. The check at the end reads the procedure href back from this nested entry.
        created.addNewCausalVector().addNewSESEvent().set(event);
        SESEventType.Properties.Property property = created.addNewProperty();
        property.setPropertyName("state");
        // The text alternative of the property value is used here where the parsed event used a
        // quantity.
        property.addNewPropertyValue().addNewText().setValue("rising");
        assertTrue(made.validate());
        SESEventType back = SESEventDocument.Factory.parse(made.xmlText()).getSESEvent();
        assertEquals("rising", back.getProperties().getPropertyArray(0).getPropertyValue().getText().getValue());
        assertEquals("urn:sensor:gauge-1",
            back.getProperties().getCausalVector().getSESEventArray(0).getObservation().getProcedure().getHref());
    }

    @Test
    public void invalidDocumentReportsItsErrorsThroughInvalidXMLContentException() throws Exception
    {
        SensorExpirationInformationDocument doc = SensorExpirationInformationDocument.Factory.parse(
            "<ses:SensorExpirationInformation " + NS + "><ses:SensorID>urn:sensor:gauge-1</ses:SensorID>"
            + "<ses:ServerTime>yesterday</ses:ServerTime></ses:SensorExpirationInformation>");
        List<XmlError> errors = new ArrayList<XmlError>();
        // With an error listener, validate collects each error into the list and answers false
        // instead of failing on the first error.
        assertFalse(doc.validate(new XmlOptions().setErrorListener(errors)));
        assertEquals(2, errors.size()); // the malformed ServerTime and the missing ExpirationTime

        // The message is the given text followed, for each error in list order, by
        // "[Validation-Error] ", the error's string form and a newline. With two errors that gives
        // text, tag, error 0, newline, tag, error 1, newline, with no separator before the first
        // tag.
        String message = new InvalidXMLContentException("Invalid expiration notice", errors).getMessage();
        assertEquals("Invalid expiration notice[Validation-Error] " + errors.get(0)
            + "\n[Validation-Error] " + errors.get(1) + "\n", message);
    }
}
