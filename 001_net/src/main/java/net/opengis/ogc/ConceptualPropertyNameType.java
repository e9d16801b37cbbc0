/*
 * Binds an XML schema type to Java through Apache XmlBeans: the interface adds one anyURI
 * attribute to PropertyNameType. That attribute can be read as a String or as an XmlAnyURI, set
 * either way, tested for presence and removed. The nested Factory creates and parses instances by
 * passing each input to the schema type loader of the current thread's context class loader. With
 * the input it passes the static type constant, so the loader builds this exact schema type. That
 * constant is resolved when the interface is first initialized, from the compiled type system
 * named in its initializer.
 */
package net.opengis.ogc;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * Code works against this interface. The object behind it is built by the type loader for the
 * static type constant, and it also carries every PropertyNameType member because the interface
 * extends that type.
 */
public interface ConceptualPropertyNameType
    extends PropertyNameType {
/**
      * Gets the "sORService" attribute
      */
     String getSORService();
 
    /**
     * Gets (as xml) the "sORService" attribute
     */
    XmlAnyURI xgetSORService();
     
    /**
     * True if has "sORService" attribute
     */
    boolean isSetSORService();
 
    /**
     * Sets the "sORService" attribute
     */
    void setSORService(String sorService);
 
    /**
     * Sets (as xml) the "sORService" attribute
     */
    void xsetSORService(XmlAnyURI sorService);
    
    /**
     * Unsets the "sORService" attribute
     */
    void unsetSORService();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        /**
         * Creates a new, empty instance of this schema type that is not bound to any parsed input.
         * Without options, the loader's defaults apply.
         */
        public static net.opengis.ogc.ConceptualPropertyNameType newInstance() {
            // The loader returns a general XmlObject, so a downcast is needed. If the object built
            // for the type constant did not implement this interface, the cast would throw
            // ClassCastException.
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.ConceptualPropertyNameType.type, null );
        }
        
        /**
         * Differs from the no-argument form only by handing the caller's options to the loader
         * instead of null, so a change to one overload belongs in the other as well.
         */
        public static net.opengis.ogc.ConceptualPropertyNameType newInstance( XmlOptions options ) {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.ConceptualPropertyNameType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.ConceptualPropertyNameType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // The argument is XML text itself, not a file path or URL. Text that is not
            // well-formed XML surfaces as XmlException.
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.ConceptualPropertyNameType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.ConceptualPropertyNameType parse(java.lang.String xmlAsString, XmlOptions options  )
            throws org.apache.xmlbeans.XmlException {
            // The options reach the loader unchanged; passing null gives the same result as the
            // one-argument overload.
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.ConceptualPropertyNameType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.ogc.ConceptualPropertyNameType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads the document from the file. Failures to open or read the file raise
            // IOException, while content that cannot be parsed raises XmlException.
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.ConceptualPropertyNameType.type, null );
        }
        
        public static net.opengis.ogc.ConceptualPropertyNameType parse(java.io.File file, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.ConceptualPropertyNameType.type, options );
        }
        
        /**
         * Reads the document from the resource the URL points to, so failures to reach or read
         * that resource come back as IOException.
         */
        public static net.opengis.ogc.ConceptualPropertyNameType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.ConceptualPropertyNameType.type, null );
        }
        
        public static net.opengis.ogc.ConceptualPropertyNameType parse(java.net.URL u, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.ConceptualPropertyNameType.type, options );
        }
        
        /**
         * Given raw bytes, the XML parser works out the character encoding from the document
         * itself, such as its declaration, rather than from a platform default.
         */
        public static net.opengis.ogc.ConceptualPropertyNameType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.ConceptualPropertyNameType.type, null );
        }
        
        public static net.opengis.ogc.ConceptualPropertyNameType parse(java.io.InputStream is, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.ConceptualPropertyNameType.type, options );
        }
    
        /**
         * A Reader hands over characters that are already decoded, so the encoding named in any
         * XML declaration plays no part in decoding here.
         */
        public static net.opengis.ogc.ConceptualPropertyNameType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.ConceptualPropertyNameType.type, null );
        }
        
        public static net.opengis.ogc.ConceptualPropertyNameType parse(java.io.Reader r,XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.ConceptualPropertyNameType.type, options );
        }
        
        /**
         * Takes a StAX reader from javax.xml.stream. This overload declares only XmlException,
         * with no IOException.
         */
        public static net.opengis.ogc.ConceptualPropertyNameType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.ConceptualPropertyNameType.type, null );
        }
        
        public static net.opengis.ogc.ConceptualPropertyNameType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.ConceptualPropertyNameType.type, options );
        }
        
        /**
         * Binds a DOM node the caller already holds in memory, so, like the StAX form, it declares
         * only XmlException.
         */
        public static net.opengis.ogc.ConceptualPropertyNameType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.ConceptualPropertyNameType.type, null );
        }
        
        public static net.opengis.ogc.ConceptualPropertyNameType parse(org.w3c.dom.Node node, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.ConceptualPropertyNameType.type, options );
        }
        
        /**
         * XMLInputStream here is the XmlBeans event-stream type, separate from javax.xml.stream,
         * and it brings its own XMLStreamException.
         */
        public static net.opengis.ogc.ConceptualPropertyNameType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.ConceptualPropertyNameType.type, null );
        }
        
        public static net.opengis.ogc.ConceptualPropertyNameType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (net.opengis.ogc.ConceptualPropertyNameType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.ConceptualPropertyNameType.type, options );
        }
        
        /**
         * Builds no object. It returns a stream that validates the given events against this type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    	    return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.ConceptualPropertyNameType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    	    // The options go to the validating wrapper; null gives the loader's defaults, as in
    	    // the one-argument form.
    	    return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.ConceptualPropertyNameType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets a Type corresponding to the schema type for this class.
     */
    public static final SchemaType type = ( SchemaType )
            XmlBeans.typeSystemForClassLoader(
                    ConceptualPropertyNameType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337" )
            .resolveHandle( "conceptualpropertynametyped76etype" );
}
