/*
 * Binds to Java, through Apache XmlBeans, the document type whose root element is Crosses. That
 * element holds a BinarySpatialOpType, the same content type the Contains document uses, so the
 * two interfaces differ in element name and type constant. Code reads the operator with
 * getCrosses, swaps it with setCrosses, or builds an empty one in place with addNewCrosses. Each
 * Factory method passes its input and options, together with the static type constant, to the
 * schema type loader of the current thread's context class loader. It then casts the result back
 * to this interface. The constant is looked up when the interface is first initialized.
 */
package net.opengis.ogc;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * Extending SpatialOpsDocument lets a Crosses document go wherever that broader document type is
 * accepted.
 */
public interface CrossesDocument
    extends SpatialOpsDocument {

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {

        /**
         * Starts an empty Crosses document. It holds no Crosses element until setCrosses or
         * addNewCrosses is called.
         */
        public static net.opengis.ogc.CrossesDocument newInstance() {
          // The cast from XmlObject relies on the loader building an instance of the type constant
          // passed in. Any other result would throw ClassCastException.
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.CrossesDocument.type, null );
        }
        
        public static net.opengis.ogc.CrossesDocument newInstance( XmlOptions options ) {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.CrossesDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.CrossesDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The string is parsed as XML markup; it is not treated as a file name or URL, and text
          // that is not well-formed raises XmlException.
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.CrossesDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.CrossesDocument parse(java.lang.String xmlAsString, XmlOptions options  )
            throws org.apache.xmlbeans.XmlException {
          // Runs the same parse with the caller's options in place of null, so both overloads need
          // the same changes.
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.CrossesDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.ogc.CrossesDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // IOException covers failures reaching or reading the file; XmlException covers XML that
          // cannot be parsed.
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.CrossesDocument.type, null );
        }
        
        public static net.opengis.ogc.CrossesDocument parse(java.io.File file, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.CrossesDocument.type, options );
        }
        
        /**
         * The loader opens and reads the URL, so network and access errors surface as IOException.
         */
        public static net.opengis.ogc.CrossesDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.CrossesDocument.type, null );
        }
        
        public static net.opengis.ogc.CrossesDocument parse(java.net.URL u, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.CrossesDocument.type, options );
        }
        
        /**
         * From bytes, the XML parser determines the encoding from the document content instead of
         * a platform default.
         */
        public static net.opengis.ogc.CrossesDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.CrossesDocument.type, null );
        }
        
        public static net.opengis.ogc.CrossesDocument parse(java.io.InputStream is, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.CrossesDocument.type, options );
        }
    
        /**
         * A Reader already yields characters, so no byte decoding happens at this step and a
         * declared encoding does not apply.
         */
        public static net.opengis.ogc.CrossesDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.CrossesDocument.type, null );
        }
        
        public static net.opengis.ogc.CrossesDocument parse(java.io.Reader r,XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.CrossesDocument.type, options );
        }
        
        /**
         * The javax.xml.stream reader overloads declare only XmlException, with no IOException.
         */
        public static net.opengis.ogc.CrossesDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.CrossesDocument.type, null );
        }
        
        public static net.opengis.ogc.CrossesDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.CrossesDocument.type, options );
        }
        
        /**
         * Takes a DOM node the caller already has in memory; only XmlException is declared.
         */
        public static net.opengis.ogc.CrossesDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.CrossesDocument.type, null );
        }
        
        public static net.opengis.ogc.CrossesDocument parse(org.w3c.dom.Node node, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.CrossesDocument.type, options );
        }
        
        /**
         * Uses the XmlBeans XMLInputStream API, which is not javax.xml.stream, and so throws its
         * own XMLStreamException.
         */
        public static net.opengis.ogc.CrossesDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.CrossesDocument.type, null );
        }
        
        public static net.opengis.ogc.CrossesDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ogc.CrossesDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.CrossesDocument.type, options );
        }
        
        /**
         * Yields a validating stream over the given events rather than a parsed document.
         * Validation is against this document type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    	    return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.CrossesDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    	    // With options, the validating wrapper can be configured; null means the loader's
    	    // defaults.
    	    return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.CrossesDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "Crosses" element
     */
    BinarySpatialOpType getCrosses();
    
    /**
     * Sets the "Crosses" element
     */
    void setCrosses( BinarySpatialOpType crosses );
    
    /**
     * Appends and returns a new empty "Crosses" element
     */
    BinarySpatialOpType addNewCrosses();
    
    /**
     * Gets a Type corresponding to the schema type for this class.
     */
    public static final SchemaType type = ( SchemaType )
            XmlBeans.typeSystemForClassLoader(
                    CrossesDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337" )
            .resolveHandle( "crossesa7b4doctype" );
}
