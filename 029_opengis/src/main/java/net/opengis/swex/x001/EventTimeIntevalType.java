/*
 * Gives typed access to an XML complex type whose single accessor group reads, replaces or adds a
 * TimePeriod element holding a GML TimePeriodType. It extends XmlObject directly, so its instances
 * are typed XML values rather than whole documents. The nested Factory turns strings, files, URLs,
 * byte and character streams, StAX readers, DOM nodes and XmlBeans input streams into instances of
 * this type by handing each source, the static type field and either null or the caller's options
 * to the context type loader. The type field is read inside each Factory method, so the schema
 * type system is loaded by the time the first call reaches the loader.
 */
package net.opengis.swex.x001;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML EventTimeIntevalType.
 *
 * This is a complex type.
 */
public interface EventTimeIntevalType extends XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty value of this complex type, with no TimePeriod element yet; null
         * options keep the loader on its defaults.
         */
        public static net.opengis.swex.x001.EventTimeIntevalType newInstance() {
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventTimeIntevalType.type, null );
        }
        
        /**
         * Same creation path as above, but with caller-supplied options handed to the loader
         * unchanged.
         */
        public static net.opengis.swex.x001.EventTimeIntevalType newInstance(XmlOptions options) {
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventTimeIntevalType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.swex.x001.EventTimeIntevalType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as XML of this complex type; malformed text is reported as
          // XmlException, and no IOException can arise because the input is already in memory.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.swex.x001.EventTimeIntevalType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options variant of the string parse; only the options argument differs from the form
          // above.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.swex.x001.EventTimeIntevalType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.swex.x001.EventTimeIntevalType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file; content errors raise XmlException and file access errors
          // raise IOException.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.swex.x001.EventTimeIntevalType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the file parse, with the same two declared exceptions.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.swex.x001.EventTimeIntevalType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the XML from the resource the URL names, so failure to open or read it appears
          // as IOException.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.swex.x001.EventTimeIntevalType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the URL parse; the URL and the options reach the loader as given.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.swex.x001.EventTimeIntevalType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from raw bytes; since no reader is supplied, choosing the character encoding is
          // left to the parser behind the loader.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.swex.x001.EventTimeIntevalType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the byte-stream parse.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.swex.x001.EventTimeIntevalType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from already decoded characters, so any encoding the XML declares has no effect
          // on how the text is read.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.swex.x001.EventTimeIntevalType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the character-stream parse.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.swex.x001.EventTimeIntevalType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the value from the events of a StAX XMLStreamReader; only XmlException is
          // declared for this source.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.swex.x001.EventTimeIntevalType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options variant of the StAX parse, still declaring only XmlException.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.swex.x001.EventTimeIntevalType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the value from a DOM node rather than text; only XmlException is declared.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.swex.x001.EventTimeIntevalType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options variant of the DOM parse.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.swex.x001.EventTimeIntevalType.type, options );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from an XmlBeans XMLInputStream; errors from that stream surface as its
          // XMLStreamException, besides XmlException for content.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.swex.x001.EventTimeIntevalType.type, null );
        }
        
        public static net.opengis.swex.x001.EventTimeIntevalType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options variant of the XMLInputStream parse, with the same two declared exceptions.
          return (net.opengis.swex.x001.EventTimeIntevalType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.swex.x001.EventTimeIntevalType.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream that checks the events of the given XMLInputStream against
          // this complex type while they are read, instead of returning a parsed value.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.swex.x001.EventTimeIntevalType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options variant of the validating wrapper, passing the same type and the caller's
          // options.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.swex.x001.EventTimeIntevalType.type, options );
        }
        
        /**
         * Keeps Factory uninstantiable, so callers use only its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "TimePeriod" element
     */
    net.opengis.gml.TimePeriodType getTimePeriod();
    
    /**
     * Sets the "TimePeriod" element
     */
    void setTimePeriod(net.opengis.gml.TimePeriodType timePeriod);
    
    /**
     * Appends and returns a new empty "TimePeriod" element
     */
    net.opengis.gml.TimePeriodType addNewTimePeriod();
    
    /**
     * Holds the schema type for this interface, found by loading the named type system through
     * this interface's class loader and resolving the handle inside it. It is assigned once when
     * the interface is initialised, and every Factory method above hands it to the loader, so the
     * first Factory call is what triggers the load.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(EventTimeIntevalType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("eventtimeintevaltype9426type");
}
