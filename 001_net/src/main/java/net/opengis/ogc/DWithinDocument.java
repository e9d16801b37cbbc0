/*
 * Binds to Java, through Apache XmlBeans, the document type whose root element is DWithin. Unlike
 * the Contains and Crosses documents, its element content is typed as DistanceBufferType rather
 * than BinarySpatialOpType. getDWithin, setDWithin and addNewDWithin read, replace and create that
 * content. The nested Factory passes every input, with null or caller options and the static type
 * constant, to the schema type loader of the current thread's context class loader. The constant
 * comes from the same compiled type system name that the other three files use.
 */
package net.opengis.ogc;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * Because it extends SpatialOpsDocument, a DWithin document is accepted wherever that type is.
 */
public interface DWithinDocument
    extends SpatialOpsDocument {

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        /**
         * Returns an empty DWithin document. The DistanceBufferType content is added afterwards
         * with setDWithin or addNewDWithin.
         */
        public static net.opengis.ogc.DWithinDocument newInstance() {
          // Null options select the loader's defaults. The cast back from XmlObject depends on the
          // type constant naming this interface's schema type; otherwise it throws
          // ClassCastException.
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.DWithinDocument.type, null );
        }
        
        public static net.opengis.ogc.DWithinDocument newInstance( XmlOptions options ) {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.DWithinDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.DWithinDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Treats the string as XML markup rather than a location; if it is not well-formed, the
          // loader throws XmlException.
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.DWithinDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.DWithinDocument parse(java.lang.String xmlAsString, XmlOptions options  )
            throws org.apache.xmlbeans.XmlException {
          // Caller options replace the null used by the overload above, which is the only
          // difference between the two.
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.DWithinDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.ogc.DWithinDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Problems opening or reading the file raise IOException; XML that cannot be parsed
          // raises XmlException.
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.DWithinDocument.type, null );
        }
        
        public static net.opengis.ogc.DWithinDocument parse(java.io.File file, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.DWithinDocument.type, options );
        }
        
        /**
         * The loader reads the content behind the URL, so unreachable or unreadable resources give
         * IOException.
         */
        public static net.opengis.ogc.DWithinDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.DWithinDocument.type, null );
        }
        
        public static net.opengis.ogc.DWithinDocument parse(java.net.URL u, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.DWithinDocument.type, options );
        }
        
        /**
         * With a byte stream, the XML parser picks the character encoding from the document rather
         * than a platform default.
         */
        public static net.opengis.ogc.DWithinDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.DWithinDocument.type, null );
        }
        
        public static net.opengis.ogc.DWithinDocument parse(java.io.InputStream is, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.DWithinDocument.type, options );
        }
    
        /**
         * Reader input is already characters, so no encoding named in the document is applied
         * while decoding.
         */
        public static net.opengis.ogc.DWithinDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.DWithinDocument.type, null );
        }
        
        public static net.opengis.ogc.DWithinDocument parse(java.io.Reader r,XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.DWithinDocument.type, options );
        }
        
        /**
         * The StAX reader form declares only XmlException, with no IOException.
         */
        public static net.opengis.ogc.DWithinDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.DWithinDocument.type, null );
        }
        
        public static net.opengis.ogc.DWithinDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.DWithinDocument.type, options );
        }
        
        /**
         * Parses from a DOM node supplied by the caller; only XmlException is declared.
         */
        public static net.opengis.ogc.DWithinDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.DWithinDocument.type, null );
        }
        
        public static net.opengis.ogc.DWithinDocument parse(org.w3c.dom.Node node, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.DWithinDocument.type, options );
        }
        
        /**
         * Works with the XmlBeans XMLInputStream, which is distinct from javax.xml.stream, hence
         * its own XMLStreamException.
         */
        public static net.opengis.ogc.DWithinDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.DWithinDocument.type, null );
        }
        
        public static net.opengis.ogc.DWithinDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ogc.DWithinDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.DWithinDocument.type, options );
        }
        
        /**
         * Returns a stream that validates the given events against the DWithin document type; no
         * document object is built.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    	    return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.DWithinDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    	    // Options tune that validating wrapper; null gives the loader's defaults, as in the
    	    // one-argument form.
    	    return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.DWithinDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "DWithin" element
     */
    DistanceBufferType getDWithin();
    
    /**
     * Sets the "DWithin" element
     */
    void setDWithin( DistanceBufferType dWithin );
    
    /**
     * Appends and returns a new empty "DWithin" element
     */
    DistanceBufferType addNewDWithin();
    
    /**
     * Gets a Type corresponding to the schema type for this class.
     */
    public static final SchemaType type = ( SchemaType )
            XmlBeans.typeSystemForClassLoader(
                    DWithinDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337" )
            .resolveHandle( "dwithinee13doctype" );
}
