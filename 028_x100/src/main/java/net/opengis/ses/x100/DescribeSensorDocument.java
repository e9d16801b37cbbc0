/*
 * Typed XMLBeans views of an XML document whose root is a DescribeSensor request, which extends
 * RequestBaseType and carries one SensorID token, readable as a Java String or as an XmlToken.
 * Both interfaces keep a static SchemaType, found through the class loader of their own class,
 * cached in the two fields of DescribeSensorDocumentClasses, and a fixed type-system name. Each
 * Factory method passes that SchemaType to the thread's context type loader and casts the result,
 * so calling one first initializes the interface that owns the type. Callers parse a request
 * through DescribeSensorDocument.Factory and then read the SensorID via getDescribeSensor.
 */
package net.opengis.ses.x100;

/**
 * A document containing one "DescribeSensor" element.
 */
public interface DescribeSensorDocument extends org.apache.xmlbeans.XmlObject {

    /**
     * Evaluated once, at interface initialization. It loads this interface through classForName
     * only when describeSensorDocumentClass is still null, then reuses the cached class, and uses
     * just its class loader to find the type system. A missing class becomes a
     * NoClassDefFoundError that fails initialization. resolveHandle then selects the document type
     * by its handle name.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DescribeSensorDocumentClasses.describeSensorDocumentClass == null ? (DescribeSensorDocumentClasses.describeSensorDocumentClass = DescribeSensorDocumentClasses.classForName("net.opengis.ses.x100.DescribeSensorDocument")).getClassLoader() : DescribeSensorDocumentClasses.describeSensorDocumentClass.getClassLoader(), "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B").resolveHandle("describesensor6f07doctype");

    /**
     * Gets the "DescribeSensor" element
     */
    net.opengis.ses.x100.DescribeSensorDocument.DescribeSensor getDescribeSensor();

    /**
     * Sets the "DescribeSensor" element
     */
    void setDescribeSensor(net.opengis.ses.x100.DescribeSensorDocument.DescribeSensor describeSensor);

    /**
     * Appends and returns a new empty "DescribeSensor" element
     */
    net.opengis.ses.x100.DescribeSensorDocument.DescribeSensor addNewDescribeSensor();

    /**
     * The "DescribeSensor" element type, a request carrying a "SensorID".
     *
     * This is a complex type.
     */
    public interface DescribeSensor extends RequestBaseType {

        /**
         * Same pattern for the nested request element, with its own cache field. The binary name
         * with '$' is what Class.forName accepts for a nested interface.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DescribeSensorDocumentClasses.describeSensorClass == null ? (DescribeSensorDocumentClasses.describeSensorClass = DescribeSensorDocumentClasses.classForName("net.opengis.ses.x100.DescribeSensorDocument$DescribeSensor")).getClassLoader() : DescribeSensorDocumentClasses.describeSensorClass.getClassLoader(), "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B").resolveHandle("describesensor61e8elemtype");

        /**
         * Gets the "SensorID" element
         */
        java.lang.String getSensorID();

        /**
         * Gets (as xml) the "SensorID" element
         */
        org.apache.xmlbeans.XmlToken xgetSensorID();

        /**
         * Sets the "SensorID" element
         */
        void setSensorID(java.lang.String sensorID);

        /**
         * Sets (as xml) the "SensorID" element
         */
        void xsetSensorID(org.apache.xmlbeans.XmlToken sensorID);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {

            /**
             * Creates a standalone, empty DescribeSensor with default options. Its SensorID stays
             * unset until setSensorID or xsetSensorID fills it.
             */
            public static net.opengis.ses.x100.DescribeSensorDocument.DescribeSensor newInstance() {
                return (net.opengis.ses.x100.DescribeSensorDocument.DescribeSensor) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(net.opengis.ses.x100.DescribeSensorDocument.DescribeSensor.type, null);
            }

            /**
             * Options variant; the options reach the type loader unchanged.
             */
            public static net.opengis.ses.x100.DescribeSensorDocument.DescribeSensor newInstance(org.apache.xmlbeans.XmlOptions options) {
                return (net.opengis.ses.x100.DescribeSensorDocument.DescribeSensor) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(net.opengis.ses.x100.DescribeSensorDocument.DescribeSensor.type, options);
            }

            /**
             * Private, so the factory is used only through its static methods.
             */
            private Factory() {
            }
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Creates an empty document with no DescribeSensor root; addNewDescribeSensor or
         * setDescribeSensor provides one.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument newInstance() {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(net.opengis.ses.x100.DescribeSensorDocument.type, null);
        }

        /**
         * As above, with the caller's options in place of null.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(net.opengis.ses.x100.DescribeSensorDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Parses the string as XML, using DescribeSensorDocument.type as the expected type and
            // default options. Malformed XML raises XmlException, and the result is cast to this
            // interface.
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, net.opengis.ses.x100.DescribeSensorDocument.type, null);
        }

        /**
         * String parse with caller options; otherwise identical.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, net.opengis.ses.x100.DescribeSensorDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads and parses the file. Read errors come out as IOException, and XML errors come
            // out as XmlException.
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, net.opengis.ses.x100.DescribeSensorDocument.type, null);
        }

        /**
         * File parse with options forwarded to the loader.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, net.opengis.ses.x100.DescribeSensorDocument.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Loads the request from the URL first, so connection or read problems surface as
            // IOException.
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, net.opengis.ses.x100.DescribeSensorDocument.type, null);
        }

        /**
         * URL parse with options forwarded to the loader.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, net.opengis.ses.x100.DescribeSensorDocument.type, options);
        }

        /**
         * Parses raw bytes, leaving character decoding to the parser.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, net.opengis.ses.x100.DescribeSensorDocument.type, null);
        }

        /**
         * Byte-stream parse with options passed through.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, net.opengis.ses.x100.DescribeSensorDocument.type, options);
        }

        /**
         * Parses characters from a Reader that has already decoded the input.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, net.opengis.ses.x100.DescribeSensorDocument.type, null);
        }

        /**
         * Reader parse with options passed through.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, net.opengis.ses.x100.DescribeSensorDocument.type, options);
        }

        /**
         * Builds the document from a StAX XMLStreamReader. Only XmlException is declared.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, net.opengis.ses.x100.DescribeSensorDocument.type, null);
        }

        /**
         * StAX parse with options passed through.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, net.opengis.ses.x100.DescribeSensorDocument.type, options);
        }

        /**
         * Builds the document from a DOM Node against the same target type.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, net.opengis.ses.x100.DescribeSensorDocument.type, null);
        }

        /**
         * DOM parse with options passed through.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, net.opengis.ses.x100.DescribeSensorDocument.type, options);
        }

        /**
         * Parses from an XMLBeans XMLInputStream, whose read errors appear as XMLStreamException.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, net.opengis.ses.x100.DescribeSensorDocument.type, null);
        }

        /**
         * XMLInputStream parse with options passed through.
         */
        public static net.opengis.ses.x100.DescribeSensorDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (net.opengis.ses.x100.DescribeSensorDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, net.opengis.ses.x100.DescribeSensorDocument.type, options);
        }

        /**
         * Wraps the stream so that its events are checked against DescribeSensorDocument.type
         * while being read, using default options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, net.opengis.ses.x100.DescribeSensorDocument.type, null);
        }

        /**
         * Validating wrapper with caller-supplied options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, net.opengis.ses.x100.DescribeSensorDocument.type, options);
        }

        /**
         * Private, so this factory is never instantiated.
         */
        private Factory() {
        }
    }
}
