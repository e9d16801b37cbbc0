package net.opengis.ogc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML UnitConversionCapabilitiesType.
 *
 * This is a complex type.
 */
public interface UnitConversionCapabilitiesType extends XmlObject
{
    /**
     * Resolved once, when this interface is first initialized, from the compiled type system named
     * here and loaded through this interface's own class loader. The resource name and handle
     * strings must match that compiled set exactly. The sibling types name the same type system,
     * so they must all come from one schema set. Every Factory method passes this handle, so the
     * objects it creates or parses are bound to this schema type. UCUM has only get and set.
     * UnitDefinitions also has isSet and unset, so it is the only member this interface treats as
     * optional.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(UnitConversionCapabilitiesType.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s70E6B528CD35E061A3B6AD15FC6B4216").resolveHandle("unitconversioncapabilitiestype831dtype");

    /**
     * Gets the "UCUM" element
     */
    boolean getUCUM();

    /**
     * Gets (as xml) the "UCUM" element
     */
    org.apache.xmlbeans.XmlBoolean xgetUCUM();

    /**
     * Sets the "UCUM" element
     */
    void setUCUM(boolean ucum);

    /**
     * Sets (as xml) the "UCUM" element
     */
    void xsetUCUM(org.apache.xmlbeans.XmlBoolean ucum);

    /**
     * Gets the "UnitDefinitions" element
     */
    net.opengis.ogc.UnitConversionCapabilitiesType.UnitDefinitions getUnitDefinitions();

    /**
     * True if has "UnitDefinitions" element
     */
    boolean isSetUnitDefinitions();

    /**
     * Sets the "UnitDefinitions" element
     */
    void setUnitDefinitions(net.opengis.ogc.UnitConversionCapabilitiesType.UnitDefinitions unitDefinitions);

    /**
     * Appends and returns a new empty "UnitDefinitions" element
     */
    net.opengis.ogc.UnitConversionCapabilitiesType.UnitDefinitions addNewUnitDefinitions();

    /**
     * Unsets the "UnitDefinitions" element
     */
    void unsetUnitDefinitions();

    /**
     * An XML UnitDefinitions.
     *
     * This is a complex type.
     */
    public interface UnitDefinitions extends XmlObject
    {
        /**
         * This uses the same type system as the outer type, resolved through this interface's
         * class loader. Each UnitDefinition value is an anyURI. The plain accessors exchange it as
         * a String and the x-accessors as XmlAnyURI. The int argument is a position among the
         * UnitDefinition elements.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(UnitDefinitions.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s70E6B528CD35E061A3B6AD15FC6B4216").resolveHandle("unitdefinitions8e75elemtype");

        /**
         * Gets array of all "UnitDefinition" elements
         */
        java.lang.String[] getUnitDefinitionArray();

        /**
         * Gets ith "UnitDefinition" element
         */
        java.lang.String getUnitDefinitionArray(int i);

        /**
         * Gets (as xml) array of all "UnitDefinition" elements
         */
        org.apache.xmlbeans.XmlAnyURI[] xgetUnitDefinitionArray();

        /**
         * Gets (as xml) ith "UnitDefinition" element
         */
        org.apache.xmlbeans.XmlAnyURI xgetUnitDefinitionArray(int i);

        /**
         * Returns number of "UnitDefinition" element
         */
        int sizeOfUnitDefinitionArray();

        /**
         * Sets array of all "UnitDefinition" element
         */
        void setUnitDefinitionArray(java.lang.String[] unitDefinitionArray);

        /**
         * Sets ith "UnitDefinition" element
         */
        void setUnitDefinitionArray(int i, java.lang.String unitDefinition);

        /**
         * Sets (as xml) array of all "UnitDefinition" element
         */
        void xsetUnitDefinitionArray(org.apache.xmlbeans.XmlAnyURI[] unitDefinitionArray);

        /**
         * Sets (as xml) ith "UnitDefinition" element
         */
        void xsetUnitDefinitionArray(int i, org.apache.xmlbeans.XmlAnyURI unitDefinition);

        /**
         * Inserts the value as the ith "UnitDefinition" element
         */
        void insertUnitDefinition(int i, java.lang.String unitDefinition);

        /**
         * Appends the value as the last "UnitDefinition" element
         */
        void addUnitDefinition(java.lang.String unitDefinition);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "UnitDefinition" element
         */
        org.apache.xmlbeans.XmlAnyURI insertNewUnitDefinition(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "UnitDefinition" element
         */
        org.apache.xmlbeans.XmlAnyURI addNewUnitDefinition();

        /**
         * Removes the ith "UnitDefinition" element
         */
        void removeUnitDefinition(int i);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            /**
             * This factory offers only creation and no parse methods. Other instances are reached
             * through the outer type's getUnitDefinitions or addNewUnitDefinitions. The context
             * type loader is looked up on each call, and null options means defaults.
             */
            public static net.opengis.ogc.UnitConversionCapabilitiesType.UnitDefinitions newInstance() {
              return (net.opengis.ogc.UnitConversionCapabilitiesType.UnitDefinitions) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.UnitConversionCapabilitiesType.UnitDefinitions.type, null );
            }

            /**
             * This matches the no-argument form, but passes the options on to the loader.
             * UnitDefinitions.type here is the same field as the fully qualified one above.
             */
            public static net.opengis.ogc.UnitConversionCapabilitiesType.UnitDefinitions newInstance( XmlOptions options ) {
              return (net.opengis.ogc.UnitConversionCapabilitiesType.UnitDefinitions) XmlBeans.getContextTypeLoader().newInstance( UnitDefinitions.type, options );
            }

            /**
             * The constructor is private, so the static methods are the only entry points.
             */
            private Factory() {}
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * The cast relies on the loader returning an instance of the type passed to it. The new
         * object starts empty: UCUM is unset and there are no UnitDefinitions.
         */
        public static net.opengis.ogc.UnitConversionCapabilitiesType newInstance() {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.UnitConversionCapabilitiesType.type, null );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType newInstance( XmlOptions options ) {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().newInstance( UnitConversionCapabilitiesType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(java.lang.String xmlAsString) throws XmlException {
          // Parsing is done against this type. Malformed or unsuitable input is reported as
          // XmlException.
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.UnitConversionCapabilitiesType.type, null );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.UnitConversionCapabilitiesType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(File file) throws XmlException, IOException {
          // Input from a file, URL, stream or reader can also fail with IOException, on top of
          // XmlException.
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.UnitConversionCapabilitiesType.type, null );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.UnitConversionCapabilitiesType.type, options );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(URL u) throws XmlException, IOException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.UnitConversionCapabilitiesType.type, null );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.UnitConversionCapabilitiesType.type, options );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(InputStream is) throws XmlException, IOException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.UnitConversionCapabilitiesType.type, null );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.UnitConversionCapabilitiesType.type, options );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(Reader r) throws XmlException, IOException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.UnitConversionCapabilitiesType.type, null );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.UnitConversionCapabilitiesType.type, options );
        }

        /** @param sr the XMLStreamReader to parse */
        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(XMLStreamReader sr) throws XmlException {
          // A StAX reader is consumed here. Only XmlException is declared, since no separate I/O
          // step is involved.
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.UnitConversionCapabilitiesType.type, null );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.UnitConversionCapabilitiesType.type, options );
        }

        /** @param node the Node to parse */
        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(Node node) throws XmlException {
          // This builds the object from an existing DOM node instead of from text.
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.UnitConversionCapabilitiesType.type, null );
        }

        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(Node node, XmlOptions options) throws XmlException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.UnitConversionCapabilitiesType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // The XMLInputStream overloads serve only the older streaming API and are marked
          // deprecated. XMLStreamReader is the current alternative.
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.UnitConversionCapabilitiesType.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        public static net.opengis.ogc.UnitConversionCapabilitiesType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (net.opengis.ogc.UnitConversionCapabilitiesType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.UnitConversionCapabilitiesType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // This returns a stream that checks events against this type as they are read. It builds
          // no object.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.UnitConversionCapabilitiesType.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.UnitConversionCapabilitiesType.type, options );
        }

        private Factory() {} // No instance of this class allowed
    }
}
