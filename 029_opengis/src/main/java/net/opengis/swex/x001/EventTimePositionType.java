/*
 * Gives typed access to an XML complex type whose accessors read, replace or add a Time element of
 * type TimeDocument.Time. It extends XmlObject directly, so its instances are typed XML values and
 * not whole documents. The nested Factory covers creation and parsing from strings, files, URLs,
 * byte and character streams, StAX readers, DOM nodes and XmlBeans input streams, plus validating
 * stream wrappers; each method hands its source, the static type field and either null or the
 * caller's options to the context type loader. The type field is read inside each Factory method,
 * so the schema type system is loaded by the time the first call reaches the loader.
 */
package net.opengis.swex.x001;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML EventTimePositionType.
 *
 * This is a complex type.
 */
public interface EventTimePositionType extends XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty value of this complex type with no Time element set; null options leave
         * the loader on its defaults.
         */
        public static net.opengis.swex.x001.EventTimePositionType newInstance() {
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventTimePositionType.type, null );
        }
        
        /**
         * Creates an empty value as above, forwarding the caller's options to the loader
         * unchanged.
         */
        public static net.opengis.swex.x001.EventTimePositionType newInstance(XmlOptions options) {
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventTimePositionType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.swex.x001.EventTimePositionType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as XML of this complex type; malformed input raises XmlException,
          // and IOException is not declared because nothing is read from outside the string.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.swex.x001.EventTimePositionType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options variant of the string parse; the string, the type and the options go to the
          // loader together.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.swex.x001.EventTimePositionType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.swex.x001.EventTimePositionType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it as this type; content errors raise XmlException and
          // reading errors raise IOException.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.swex.x001.EventTimePositionType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the file parse, declaring the same exceptions.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.swex.x001.EventTimePositionType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the XML from the resource the URL names, so failing to open or read that
          // resource appears as IOException.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.swex.x001.EventTimePositionType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the URL parse.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.swex.x001.EventTimePositionType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a byte stream, leaving the decision on character encoding to the parser
          // behind the loader, since no decoding is done here.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.swex.x001.EventTimePositionType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the byte-stream parse.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.swex.x001.EventTimePositionType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a character stream whose text is already decoded, so any encoding stated
          // in the XML is not what determines how the characters are read.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.swex.x001.EventTimePositionType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the character-stream parse.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.swex.x001.EventTimePositionType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the value from the events of a StAX XMLStreamReader; unlike the file, URL and
          // stream sources, only XmlException is declared.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.swex.x001.EventTimePositionType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options variant of the StAX parse.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.swex.x001.EventTimePositionType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the value from an existing DOM node, declaring only XmlException.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.swex.x001.EventTimePositionType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options variant of the DOM parse.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.swex.x001.EventTimePositionType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from an XmlBeans XMLInputStream, where read errors from the stream surface as
          // XMLStreamException next to XmlException for content.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.swex.x001.EventTimePositionType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimePositionType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options variant of the XMLInputStream parse.
          return (net.opengis.swex.x001.EventTimePositionType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.swex.x001.EventTimePositionType.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the given XMLInputStream so that the events it yields are validated against this
          // complex type as they are read; the caller reads the wrapper, and no value is built
          // here.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.swex.x001.EventTimePositionType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options variant of the validating wrapper, giving the loader the same type plus the
          // caller's options.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.swex.x001.EventTimePositionType.type, options );
        }
        
        /**
         * Prevents instances of Factory, so it serves only as a holder for the static methods
         * above.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "Time" element
     */
    net.opengis.swe.x101.TimeDocument.Time getTime();
    
    /**
     * Sets the "Time" element
     */
    void setTime(net.opengis.swe.x101.TimeDocument.Time time);
    
    /**
     * Appends and returns a new empty "Time" element
     */
    net.opengis.swe.x101.TimeDocument.Time addNewTime();
    
    /**
     * Schema type for this interface, resolved once when the interface is initialised by loading
     * the named type system through this interface's class loader and looking up the handle in it.
     * Every Factory method reads this field before its loader call, so the first use of Factory is
     * what triggers the lookup.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(EventTimePositionType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("eventtimepositiontype1d00type");
}
