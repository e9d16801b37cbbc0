/*
 * Typed XMLBeans views of an XML document whose root is a Contents element, which may hold one
 * RegisteredSensors element, which in turn holds an ordered, repeatable list of SensorID tokens
 * readable as Java strings or as XmlToken objects. Each of the three interfaces keeps a static
 * SchemaType, found through the class loader of its own class (cached in ContentsDocumentClasses)
 * and a fixed type-system name. Every Factory method hands that SchemaType to the thread's context
 * type loader and casts the result, so calling one first initializes the interface owning the
 * type. Parsing starts at ContentsDocument.Factory; nested elements are then reached through the
 * get, set and addNew methods.
 */
package net.opengis.ses.x100;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one element of type "Contents".
 */
public interface ContentsDocument extends org.apache.xmlbeans.XmlObject {

    /**
     * Evaluated once, when the interface is initialized. If the cache field is still null,
     * classForName loads this interface by name and stores it there; otherwise the stored class is
     * reused, and either way only its class loader is used. A missing class comes out of
     * classForName as NoClassDefFoundError, so initialization of the interface fails.
     * resolveHandle then picks this document type out of that type system by its handle name, and
     * the cast narrows the result to SchemaType.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(ContentsDocumentClasses.contentsDocumentClass == null ? (ContentsDocumentClasses.contentsDocumentClass = ContentsDocumentClasses.classForName("net.opengis.ses.x100.ContentsDocument")).getClassLoader() : ContentsDocumentClasses.contentsDocumentClass.getClassLoader(), "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B").resolveHandle("contents3232doctype");

    /**
     * Gets the "Contents" element
     */
    net.opengis.ses.x100.ContentsDocument.Contents getContents();

    /**
     * Sets the "Contents" element
     */
    void setContents(net.opengis.ses.x100.ContentsDocument.Contents contents);

    /**
     * Appends and returns a new empty "Contents" element
     */
    net.opengis.ses.x100.ContentsDocument.Contents addNewContents();

    /**
     * The "Contents" element type.
     *
     * This is a complex type.
     */
    public interface Contents extends org.apache.xmlbeans.XmlObject {

        /**
         * Same lookup as the document type, but with its own cache field. The name uses the binary
         * form with a '$' separator, which Class.forName needs for a nested interface. Writing it
         * with '.' would fail to load and end in NoClassDefFoundError.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(ContentsDocumentClasses.contentsClass == null ? (ContentsDocumentClasses.contentsClass = ContentsDocumentClasses.classForName("net.opengis.ses.x100.ContentsDocument$Contents")).getClassLoader() : ContentsDocumentClasses.contentsClass.getClassLoader(), "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B").resolveHandle("contentsf908elemtype");

        /**
         * Gets the "RegisteredSensors" element
         */
        net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors getRegisteredSensors();

        /**
         * True if has "RegisteredSensors" element
         */
        boolean isSetRegisteredSensors();

        /**
         * Sets the "RegisteredSensors" element
         */
        void setRegisteredSensors(net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors registeredSensors);

        /**
         * Appends and returns a new empty "RegisteredSensors" element
         */
        net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors addNewRegisteredSensors();

        /**
         * Unsets the "RegisteredSensors" element
         */
        void unsetRegisteredSensors();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {

            /**
             * Creates a new, empty Contents that belongs to no document, through the context type
             * loader with default options (null options). To put it into a document, pass it to
             * setContents.
             */
            public static net.opengis.ses.x100.ContentsDocument.Contents newInstance() {
                return (net.opengis.ses.x100.ContentsDocument.Contents) XmlBeans.getContextTypeLoader().newInstance(net.opengis.ses.x100.ContentsDocument.Contents.type, null);
            }

            /**
             * Same as the no-argument form, except that the given options are forwarded to the
             * type loader when the instance is built.
             */
            public static net.opengis.ses.x100.ContentsDocument.Contents newInstance(XmlOptions options) {
                return (net.opengis.ses.x100.ContentsDocument.Contents) XmlBeans.getContextTypeLoader().newInstance(net.opengis.ses.x100.ContentsDocument.Contents.type, options);
            }

            /**
             * Private, so this holder of static methods is never instantiated.
             */
            private Factory() {
            }
        }

        /**
         * The "RegisteredSensors" element type, holding a list of "SensorID" elements.
         *
         * This is a complex type.
         */
        public interface RegisteredSensors extends org.apache.xmlbeans.XmlObject {

            /**
             * Type lookup for the RegisteredSensors element, cached in registeredSensorsClass. Its
             * name has two '$' separators because the interface sits two levels deep.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(ContentsDocumentClasses.registeredSensorsClass == null ? (ContentsDocumentClasses.registeredSensorsClass = ContentsDocumentClasses.classForName("net.opengis.ses.x100.ContentsDocument$Contents$RegisteredSensors")).getClassLoader() : ContentsDocumentClasses.registeredSensorsClass.getClassLoader(), "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B").resolveHandle("registeredsensors6025elemtype");

            /**
             * Gets array of all "SensorID" elements
             */
            java.lang.String[] getSensorIDArray();

            /**
             * Gets ith "SensorID" element
             */
            java.lang.String getSensorIDArray(int i);

            /**
             * Gets (as xml) array of all "SensorID" elements
             */
            org.apache.xmlbeans.XmlToken[] xgetSensorIDArray();

            /**
             * Gets (as xml) ith "SensorID" element
             */
            org.apache.xmlbeans.XmlToken xgetSensorIDArray(int i);

            /**
             * Returns number of "SensorID" element
             */
            int sizeOfSensorIDArray();

            /**
             * Sets array of all "SensorID" element
             */
            void setSensorIDArray(java.lang.String[] sensorIDArray);

            /**
             * Sets ith "SensorID" element
             */
            void setSensorIDArray(int i, java.lang.String sensorID);

            /**
             * Sets (as xml) array of all "SensorID" element
             */
            void xsetSensorIDArray(org.apache.xmlbeans.XmlToken[] sensorIDArray);

            /**
             * Sets (as xml) ith "SensorID" element
             */
            void xsetSensorIDArray(int i, org.apache.xmlbeans.XmlToken sensorID);

            /**
             * Inserts the value as the ith "SensorID" element
             */
            void insertSensorID(int i, java.lang.String sensorID);

            /**
             * Appends the value as the last "SensorID" element
             */
            void addSensorID(java.lang.String sensorID);

            /**
             * Inserts and returns a new empty value (as xml) as the ith "SensorID" element
             */
            org.apache.xmlbeans.XmlToken insertNewSensorID(int i);

            /**
             * Appends and returns a new empty value (as xml) as the last "SensorID" element
             */
            org.apache.xmlbeans.XmlToken addNewSensorID();

            /**
             * Removes the ith "SensorID" element
             */
            void removeSensorID(int i);

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            public static final class Factory {

                /**
                 * Builds a standalone RegisteredSensors with default options. It holds no SensorID
                 * entries until addSensorID, insertSensorID or setSensorIDArray adds them.
                 */
                public static net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors newInstance() {
                    return (net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors) XmlBeans.getContextTypeLoader().newInstance(net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors.type, null);
                }

                /**
                 * Options variant of the factory above; the options go straight to the type
                 * loader.
                 */
                public static net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors newInstance(XmlOptions options) {
                    return (net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors) XmlBeans.getContextTypeLoader().newInstance(net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors.type, options);
                }

                /**
                 * Private, so only the static methods are reachable.
                 */
                private Factory() {
                }
            }
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Creates an empty document that has no Contents root yet; addNewContents or setContents
         * supplies it.
         */
        public static net.opengis.ses.x100.ContentsDocument newInstance() {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().newInstance(net.opengis.ses.x100.ContentsDocument.type, null);
        }

        /**
         * As above, but the caller's options are passed through instead of null.
         */
        public static net.opengis.ses.x100.ContentsDocument newInstance(XmlOptions options) {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().newInstance(net.opengis.ses.x100.ContentsDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static net.opengis.ses.x100.ContentsDocument parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the whole string as XML, using ContentsDocument.type as the expected type and
            // default options. Malformed input is reported as XmlException, and the object
            // returned is cast to this interface.
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, net.opengis.ses.x100.ContentsDocument.type, null);
        }

        /**
         * Identical to the plain string parse, except that the given options control how the
         * loader parses.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, net.opengis.ses.x100.ContentsDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static net.opengis.ses.x100.ContentsDocument parse(java.io.File file) throws XmlException, IOException {
            // Reads the file and parses it against the document type. Failures to read come out as
            // IOException, and bad XML comes out as XmlException.
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(file, net.opengis.ses.x100.ContentsDocument.type, null);
        }

        /**
         * File parse with caller-supplied options forwarded to the loader.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(file, net.opengis.ses.x100.ContentsDocument.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static net.opengis.ses.x100.ContentsDocument parse(java.net.URL u) throws XmlException, IOException {
            // Fetches the content from the URL before parsing, so opening or reading the
            // connection can throw IOException.
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(u, net.opengis.ses.x100.ContentsDocument.type, null);
        }

        /**
         * URL parse with options; apart from the options it behaves the same as the
         * single-argument form.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(u, net.opengis.ses.x100.ContentsDocument.type, options);
        }

        /**
         * Parses from a byte stream, so the parser, not the caller, works out how the bytes decode
         * to characters.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(java.io.InputStream is) throws XmlException, IOException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(is, net.opengis.ses.x100.ContentsDocument.type, null);
        }

        /**
         * Byte-stream parse with options forwarded unchanged.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(is, net.opengis.ses.x100.ContentsDocument.type, options);
        }

        /**
         * Parses from a character Reader, so any decoding from bytes has already been done by the
         * caller's Reader.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(java.io.Reader r) throws XmlException, IOException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(r, net.opengis.ses.x100.ContentsDocument.type, null);
        }

        /**
         * Reader parse with options forwarded unchanged.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(r, net.opengis.ses.x100.ContentsDocument.type, options);
        }

        /**
         * Builds the document from a StAX XMLStreamReader positioned by the caller. Only
         * XmlException is declared, so no checked IOException reaches the caller.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(XMLStreamReader sr) throws XmlException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(sr, net.opengis.ses.x100.ContentsDocument.type, null);
        }

        /**
         * StAX parse with options forwarded to the loader.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(sr, net.opengis.ses.x100.ContentsDocument.type, options);
        }

        /**
         * Builds the document from a DOM Node, such as a Document or Element, against the same
         * document type.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(node, net.opengis.ses.x100.ContentsDocument.type, null);
        }

        /**
         * DOM parse with options forwarded to the loader.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(node, net.opengis.ses.x100.ContentsDocument.type, options);
        }

        /**
         * Parses from the XMLBeans XMLInputStream type, whose own read errors surface as
         * XMLStreamException alongside XmlException.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(xis, net.opengis.ses.x100.ContentsDocument.type, null);
        }

        /**
         * XMLInputStream parse with options forwarded to the loader.
         */
        public static net.opengis.ses.x100.ContentsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (net.opengis.ses.x100.ContentsDocument) XmlBeans.getContextTypeLoader().parse(xis, net.opengis.ses.x100.ContentsDocument.type, options);
        }

        /**
         * Returns a wrapper around the given stream that checks its events against
         * ContentsDocument.type as they are read, using default options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, net.opengis.ses.x100.ContentsDocument.type, null);
        }

        /**
         * Validating wrapper with caller-supplied options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, net.opengis.ses.x100.ContentsDocument.type, options);
        }

        /**
         * Private, so this factory is never instantiated.
         */
        private Factory() {
        }
    }
}
