/*
 * Maps a document type onto Java. Its one root element, SensorExpirationInformation, holds a
 * sensor ID of schema type anyURI and two dateTime values, the server time and the expiration
 * time. The outer Factory creates or parses whole documents, and the document's getter, setter and
 * addNew method reach the root element. The nested interface's Factory can only create empty
 * elements, so reading one from XML means parsing the document and then calling
 * getSensorExpirationInformation. Both type fields resolve from the same compiled type system
 * under different handles. Each accessor has a plain form using String or Calendar and an x-form
 * returning the XmlBeans schema value object.
 */
package net.opengis.ses.x100;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML SensorExpirationInformationDocument.
 *
 * This is a document type.
 *
 * This is an element strictly of type SensorExpirationInformationDocument.SensorExpirationInformation
 * and cannot be used in other content models. Anonymous types cannot
 * be named, so this cannot be used as a type definition.
 */
public interface SensorExpirationInformationDocument extends XmlObject
{
    /**
     * Resolves the document type, which is distinct from the element content type resolved in the
     * nested interface. Every method of the outer Factory uses this field, so a parse here expects
     * a whole document with the root element.
     */
    static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(SensorExpirationInformationDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B").resolveHandle("sensorexpirationinformation2c9bdoctype");

    /**
     * Gets the SensorExpirationInformation element
     */
    net.opengis.ses.x100.SensorExpirationInformationDocument.SensorExpirationInformation getSensorExpirationInformation();

    /**
     * Sets the SensorExpirationInformation element
     */
    void setSensorExpirationInformation(net.opengis.ses.x100.SensorExpirationInformationDocument.SensorExpirationInformation sensorExpirationInformation);

    /**
     * Appends and returns a new empty SensorExpirationInformation element
     */
    net.opengis.ses.x100.SensorExpirationInformationDocument.SensorExpirationInformation addNewSensorExpirationInformation();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * An empty document has no root element yet; call addNewSensorExpirationInformation before
         * filling in the sensor ID and the times.
         */
        public static net.opengis.ses.x100.SensorExpirationInformationDocument newInstance() {
          // The context type loader builds the instance from this document's type, which makes the
          // cast line up; null options mean defaults.
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SensorExpirationInformationDocument.type, null );
        }

        /**
         * Variant of newInstance that applies the caller's XmlOptions when the empty document is
         * created.
         */
        public static net.opengis.ses.x100.SensorExpirationInformationDocument newInstance(XmlOptions options) {
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SensorExpirationInformationDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Input must be a complete document whose root is the SensorExpirationInformation
          // element; malformed text raises XmlException.
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ses.x100.SensorExpirationInformationDocument.type, null );
        }

        /**
         * Same parse as above, with caller options controlling how the text is read.
         */
        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ses.x100.SensorExpirationInformationDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File access errors come back as IOException, while XML problems come back as
          // XmlException.
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ses.x100.SensorExpirationInformationDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ses.x100.SensorExpirationInformationDocument.type, options );
        }

        /**
         * The content is fetched from the URL, so a failed fetch shows up as IOException before
         * any XML is parsed.
         */
        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ses.x100.SensorExpirationInformationDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ses.x100.SensorExpirationInformationDocument.type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte input leaves character decoding to the parser, unlike the Reader overloads that
          // receive characters.
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ses.x100.SensorExpirationInformationDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ses.x100.SensorExpirationInformationDocument.type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads characters already decoded by the caller's Reader.
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ses.x100.SensorExpirationInformationDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ses.x100.SensorExpirationInformationDocument.type, options );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from StAX events delivered by the caller's reader; no IOException
          // is declared.
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ses.x100.SensorExpirationInformationDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ses.x100.SensorExpirationInformationDocument.type, options );
        }

        /** @param node the Node from which to load an xml document */
        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the document from a DOM node rather than from serialized text.
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ses.x100.SensorExpirationInformationDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ses.x100.SensorExpirationInformationDocument.type, options );
        }

        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the XmlBeans XMLInputStream, whose stream failures are declared as
          // XMLStreamException.
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ses.x100.SensorExpirationInformationDocument.type, null );
        }

        public static net.opengis.ses.x100.SensorExpirationInformationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ses.x100.SensorExpirationInformationDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ses.x100.SensorExpirationInformationDocument.type, options );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that checks the events passing through it against the document type,
          // instead of returning a parsed document.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ses.x100.SensorExpirationInformationDocument.type, null );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same validating wrapper, with caller options applied.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ses.x100.SensorExpirationInformationDocument.type, options );
        }

        /**
         * Private constructor, so this holder of static methods cannot be instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * An XML SensorExpirationInformation.
     *
     * This is a complex type.
     */
    public interface SensorExpirationInformation extends XmlObject
    {
        /**
         * Type of the element's content, defined inside the element so it belongs to no other
         * element. The nested Factory builds instances of this type, while the accessors declared
         * below convert between the stored anyURI and dateTime values and Java String and
         * Calendar, or hand back the schema objects through the x-forms.
         */
        static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(SensorExpirationInformation.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B").resolveHandle("sensorexpirationinformation1f0celemtype");

        /**
         * Gets the sensor ID
         */
        java.lang.String getSensorID();

        /**
         * Gets (as xml) the sensor ID
         */
        org.apache.xmlbeans.XmlAnyURI xgetSensorID();

        /**
         * Sets the sensor ID
         */
        void setSensorID(java.lang.String sensorID);

        /**
         * Sets (as xml) the sensor ID
         */
        void xsetSensorID(org.apache.xmlbeans.XmlAnyURI sensorID);

        /**
         * Gets the server time
         */
        java.util.Calendar getServerTime();

        /**
         * Gets (as xml) the server time
         */
        org.apache.xmlbeans.XmlDateTime xgetServerTime();

        /**
         * Sets the server time
         */
        void setServerTime(java.util.Calendar serverTime);

        /**
         * Sets (as xml) the server time
         */
        void xsetServerTime(org.apache.xmlbeans.XmlDateTime serverTime);

        /**
         * Gets the expiration time
         */
        java.util.Calendar getExpirationTime();

        /**
         * Gets (as xml) the expiration time
         */
        org.apache.xmlbeans.XmlDateTime xgetExpirationTime();

        /**
         * Sets the expiration time
         */
        void setExpirationTime(java.util.Calendar expirationTime);

        /**
         * Sets (as xml) the expiration time
         */
        void xsetExpirationTime(org.apache.xmlbeans.XmlDateTime expirationTime);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            /**
             * No parse overloads exist for this nested type; only empty instances can be made
             * here.
             */
            public static net.opengis.ses.x100.SensorExpirationInformationDocument.SensorExpirationInformation newInstance() {
              // Creates a standalone element not attached to any document. To put one in a
              // document, pass it to setSensorExpirationInformation, or call
              // addNewSensorExpirationInformation on the document to create it in place.
              return (net.opengis.ses.x100.SensorExpirationInformationDocument.SensorExpirationInformation) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SensorExpirationInformationDocument.SensorExpirationInformation.type, null );
            }

            public static net.opengis.ses.x100.SensorExpirationInformationDocument.SensorExpirationInformation newInstance(XmlOptions options) {
              // Same as above, but with the caller's XmlOptions applied to the new element.
              return (net.opengis.ses.x100.SensorExpirationInformationDocument.SensorExpirationInformation) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SensorExpirationInformationDocument.SensorExpirationInformation.type, options );
            }

            /**
             * Private, so this Factory is used only through its static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
}
