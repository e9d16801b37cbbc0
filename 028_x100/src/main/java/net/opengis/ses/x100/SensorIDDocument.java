/*
 * Maps a document whose root element holds only a sensor ID of schema type token. Unlike the
 * anyURI sensor ID inside SensorExpirationInformation, this value follows token rules, which
 * collapse whitespace. getSensorID and setSensorID work with plain Strings, while xgetSensorID and
 * xsetSensorID use the XmlToken value object. The Factory creates or parses whole documents,
 * always through the context type loader and the single SchemaType resolved in the type field,
 * with paired overloads for default or caller-supplied options.
 */
package net.opengis.ses.x100;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML SensorIDDocument.
 *
 * This is a document type.
 */
public interface SensorIDDocument extends XmlObject
{
    /**
     * Resolved from the same compiled type system as the other types in this package, but under
     * this document's own handle. Every Factory method below passes this field to the loader.
     */
    static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(SensorIDDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B").resolveHandle("sensoridca57doctype");

    /**
     * Gets the sensor ID
     */
    java.lang.String getSensorID();

    /**
     * Gets (as xml) the sensor ID
     */
    org.apache.xmlbeans.XmlToken xgetSensorID();

    /**
     * Sets the sensor ID
     */
    void setSensorID(java.lang.String sensorID);

    /**
     * Sets (as xml) the sensor ID
     */
    void xsetSensorID(org.apache.xmlbeans.XmlToken sensorID);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Starts an empty document; setSensorID fills in the root element's text.
         */
        public static net.opengis.ses.x100.SensorIDDocument newInstance() {
          // The loader builds an instance of this document type, which is why the cast holds; null
          // options keep the defaults.
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SensorIDDocument.type, null );
        }

        /**
         * Applies the caller's XmlOptions to the new empty document.
         */
        public static net.opengis.ses.x100.SensorIDDocument newInstance(XmlOptions options) {
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SensorIDDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static net.opengis.ses.x100.SensorIDDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Expects a complete document whose root is the sensor ID element; malformed text raises
          // XmlException.
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ses.x100.SensorIDDocument.type, null );
        }

        /**
         * Same string parse, with caller options.
         */
        public static net.opengis.ses.x100.SensorIDDocument parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ses.x100.SensorIDDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static net.opengis.ses.x100.SensorIDDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading the file can fail with IOException independently of any XML error.
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ses.x100.SensorIDDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorIDDocument parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ses.x100.SensorIDDocument.type, options );
        }

        public static net.opengis.ses.x100.SensorIDDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Content is fetched from the URL before parsing, so network or access failures surface
          // as IOException.
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ses.x100.SensorIDDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorIDDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ses.x100.SensorIDDocument.type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static net.opengis.ses.x100.SensorIDDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Raw bytes are decoded by the parser, unlike the Reader overloads below.
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ses.x100.SensorIDDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorIDDocument parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ses.x100.SensorIDDocument.type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static net.opengis.ses.x100.SensorIDDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Uses characters already decoded by the caller's Reader.
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ses.x100.SensorIDDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorIDDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ses.x100.SensorIDDocument.type, options );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static net.opengis.ses.x100.SensorIDDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from StAX events; only XmlException is declared, since the reader
          // handles its own I/O.
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ses.x100.SensorIDDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorIDDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ses.x100.SensorIDDocument.type, options );
        }

        /** @param node the Node from which to load an xml document */
        public static net.opengis.ses.x100.SensorIDDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the document from an existing DOM node.
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ses.x100.SensorIDDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorIDDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ses.x100.SensorIDDocument.type, options );
        }

        public static net.opengis.ses.x100.SensorIDDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Takes the XmlBeans stream type, whose failures are reported as XMLStreamException.
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ses.x100.SensorIDDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorIDDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ses.x100.SensorIDDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ses.x100.SensorIDDocument.type, options );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so events read through it are checked against the document type;
          // nothing is returned as a parsed document.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ses.x100.SensorIDDocument.type, null );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same validating wrapper, with caller options.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ses.x100.SensorIDDocument.type, options );
        }

        /**
         * Private, so Factory serves only as a holder of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
