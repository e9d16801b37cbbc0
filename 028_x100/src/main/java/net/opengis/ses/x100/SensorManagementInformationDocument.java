/*
 * Declares the XmlObject view of a document whose root element holds sensor management
 * information: a sensor ID read as an xs:anyURI, a status read as a token, and an optional
 * description that can be tested and unset. Each interface fixes its SchemaType in a static type
 * field, which is resolved once when the interface is initialized. Every Factory method hands that
 * type to the context type loader to create or parse an instance, then casts the result back. The
 * document exposes its one child through get, set and addNew accessors. The nested element's
 * Factory has no parse methods, so reading XML goes through the document Factory.
 */
package net.opengis.ses.x100;

/**
 * A document containing one sensor management information element.
 *
 * This is a complex type.
 */
public interface SensorManagementInformationDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved once, at interface initialization. The named type system is located through this
     * interface's class loader, and the handle string selects the document type within it. Every
     * Factory method below passes this value, so each of them depends on this lookup having
     * succeeded.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans
                    .typeSystemForClassLoader(SensorManagementInformationDocument.class
                                    .getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B").resolveHandle(
                    "sensormanagementinformation4c2fdoctype");

    /**
     * Gets the sensor management information element
     */
    net.opengis.ses.x100.SensorManagementInformationDocument.SensorManagementInformation
    getSensorManagementInformation();

    /**
     * Sets the sensor management information element
     */
    void setSensorManagementInformation(
            net.opengis.ses.x100.SensorManagementInformationDocument.SensorManagementInformation sensorManagementInformation);

    /**
     * Appends and returns a new empty sensor management information element
     */
    net.opengis.ses.x100.SensorManagementInformationDocument.SensorManagementInformation
    addNewSensorManagementInformation();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty document of this type with default options. The root element is absent
         * until setSensorManagementInformation or addNewSensorManagementInformation is called on
         * the result.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument newInstance() {
            // The loader returns a plain XmlObject. The cast matches because the loader is asked
            // for exactly this type.
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Passes options to the loader unchanged. The no-argument form is this call with null
         * options.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument newInstance(
                org.apache.xmlbeans.XmlOptions options) {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().newInstance(type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */

        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            // Parses the whole string as one XML document. Malformed XML is reported as
            // XmlException rather than as a null result.
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xmlAsString, type, null);
        }

        /**
         * Same parse as the string form, with options handed through unchanged.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(java.lang.String xmlAsString,
                                                                                     org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            // Reads and parses the file. Read failures propagate as IOException, kept separate
            // from XmlException for bad XML.
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file, type, null);
        }

        /**
         * File form with options passed to the loader as given.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(java.io.File file,
                                                                                     org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(file, type, options);
        }

        /**
         * Opens the URL and parses what it returns, with the same split between IOException and
         * XmlException as the File form.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u, type, null);
        }

        /**
         * URL form with options passed through.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(java.net.URL u,
                                                                                     org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(u, type, options);
        }

        /**
         * Byte input, so the XML parser works out the character encoding from the content itself,
         * unlike the Reader form.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is, type, null);
        }

        /**
         * InputStream form with options passed through.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(java.io.InputStream is,
                                                                                     org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(is, type, options);
        }

        /**
         * Character input: the Reader has already decided the encoding, so any encoding declared
         * in the XML does not change how the characters are read.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r, type, null);
        }

        /**
         * Reader form with options passed through.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(java.io.Reader r,
                                                                                     org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException,
                java.io.IOException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(r, type, options);
        }

        /**
         * Builds the document from events pulled off a StAX reader. Unlike the stream and file
         * forms, it declares no IOException.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(
                javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr, type, null);
        }

        /**
         * StAX form with options passed through.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(
                javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * Builds the document from an existing DOM node instead of text, so no character parsing
         * happens here.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node, type, null);
        }

        /**
         * DOM form with options passed through.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(org.w3c.dom.Node node,
                                                                                     org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Reads from the XMLBeans XMLInputStream, whose own XMLStreamException is declared
         * alongside XmlException.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis, type, null);
        }

        /**
         * XMLInputStream form with options passed through.
         */
        public static net.opengis.ses.x100.SensorManagementInformationDocument parse(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (net.opengis.ses.x100.SensorManagementInformationDocument) org.apache.xmlbeans.XmlBeans
                    .getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Returns no document. It wraps xis in a stream that checks the content against this type
         * as the caller reads from the returned stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, type, null);
        }

        /**
         * Validating wrapper with options passed to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * The private constructor leaves Factory as a holder of static methods only.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * The sensor management information element's type.
     *
     * This is a complex type.
     */
    public interface SensorManagementInformation extends org.apache.xmlbeans.XmlObject {
        /**
         * Resolved from the same named type system as the document type, but with its own handle.
         * Both interfaces therefore depend on the same class loader finding that type system.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans
                        .typeSystemForClassLoader(SensorManagementInformation.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B")
                        .resolveHandle("sensormanagementinformatione334elemtype");

        /**
         * Gets the sensor ID element
         */
        java.lang.String getSensorID();

        /**
         * Gets (as xml) the sensor ID element
         */
        org.apache.xmlbeans.XmlAnyURI xgetSensorID();

        /**
         * Sets the sensor ID element
         */
        void setSensorID(java.lang.String sensorID);

        /**
         * Sets (as xml) the sensor ID element
         */
        void xsetSensorID(org.apache.xmlbeans.XmlAnyURI sensorID);

        /**
         * Gets the sensor status element
         */
        java.lang.String getSensorStatus();

        /**
         * Gets (as xml) the sensor status element
         */
        org.apache.xmlbeans.XmlToken xgetSensorStatus();

        /**
         * Sets the sensor status element
         */
        void setSensorStatus(java.lang.String sensorStatus);

        /**
         * Sets (as xml) the sensor status element
         */
        void xsetSensorStatus(org.apache.xmlbeans.XmlToken sensorStatus);

        /**
         * Gets the description element
         */
        java.lang.String getDescription();

        /**
         * Gets (as xml) the description element
         */
        org.apache.xmlbeans.XmlString xgetDescription();

        /**
         * True if has the description element
         */
        boolean isSetDescription();

        /**
         * Sets the description element
         */
        void setDescription(java.lang.String description);

        /**
         * Sets (as xml) the description element
         */
        void xsetDescription(org.apache.xmlbeans.XmlString description);

        /**
         * Unsets the description element
         */
        void unsetDescription();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a standalone empty element that belongs to no document. SensorID and
             * SensorStatus stay unset until their setters run, and the result can then be given to
             * a document's setSensorManagementInformation.
             */
            public static net.opengis.ses.x100.SensorManagementInformationDocument.SensorManagementInformation newInstance() {
                return (net.opengis.ses.x100.SensorManagementInformationDocument.SensorManagementInformation) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(type, null);
            }

            /**
             * Passes options through unchanged; the no-argument form passes null.
             */
            public static net.opengis.ses.x100.SensorManagementInformationDocument.SensorManagementInformation newInstance(
                    org.apache.xmlbeans.XmlOptions options) {
                return (net.opengis.ses.x100.SensorManagementInformationDocument.SensorManagementInformation) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(type, options);
            }

            /**
             * The private constructor keeps this Factory static-only as well.
             */
            private Factory() {
            } // No instance of this class allowed
        }
    }
}
