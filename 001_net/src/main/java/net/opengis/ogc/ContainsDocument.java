/*
 * Binds to Java, through Apache XmlBeans, the document type whose root element is Contains. That
 * element holds a BinarySpatialOpType, which the interface's three accessors read, replace or
 * create empty in place. The interface extends SpatialOpsDocument, so it fits wherever that
 * document type is expected. The nested Factory turns strings, files, URLs, streams, readers, StAX
 * readers and DOM nodes into instances. It does this by passing each input, with the static type
 * constant, to the schema type loader of the current thread's context class loader. That constant
 * resolves from the same compiled type system name used in the other three files here, so all four
 * types come from one type system.
 */
package net.opengis.ogc;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document type stands for a whole XML document whose root element is Contains. The spatial
 * operator inside is read with getContains, replaced with setContains, or created in place with
 * addNewContains.
 */
public interface ContainsDocument
    extends SpatialOpsDocument {

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {

        /**
         * Creates an empty document with no Contains element yet; addNewContains is the accessor
         * that then adds the operator inside it.
         */
        public static net.opengis.ogc.ContainsDocument newInstance() {
          // Null options select the loader's defaults. The cast turns the returned XmlObject into
          // this interface and would throw ClassCastException if the loader built an object of
          // another type.
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.ContainsDocument.type, null );
        }
        
        public static net.opengis.ogc.ContainsDocument newInstance( XmlOptions options ) {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.ContainsDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.ContainsDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the XML text held in the string, not a path. Text that is not well-formed
          // raises XmlException.
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.ContainsDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.ContainsDocument parse(java.lang.String xmlAsString, XmlOptions options  )
            throws org.apache.xmlbeans.XmlException {
          // The caller's options replace the null of the one-argument overload; otherwise the two
          // calls are identical.
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.ContainsDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.ogc.ContainsDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opening or reading the file can fail with IOException, while parse errors come back as
          // XmlException.
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.ContainsDocument.type, null );
        }
        
        public static net.opengis.ogc.ContainsDocument parse(java.io.File file, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.ContainsDocument.type, options );
        }
        
        /**
         * Reads from the resource behind the URL, so connection or access problems show up as
         * IOException.
         */
        public static net.opengis.ogc.ContainsDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.ContainsDocument.type, null );
        }
        
        public static net.opengis.ogc.ContainsDocument parse(java.net.URL u, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.ContainsDocument.type, options );
        }
        
        /**
         * Raw bytes leave encoding detection to the XML parser, which takes it from the document
         * rather than from the platform default.
         */
        public static net.opengis.ogc.ContainsDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.ContainsDocument.type, null );
        }
        
        public static net.opengis.ogc.ContainsDocument parse(java.io.InputStream is, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.ContainsDocument.type, options );
        }
    
        /**
         * Characters from a Reader are already decoded, so the encoding in an XML declaration does
         * not change how they are read.
         */
        public static net.opengis.ogc.ContainsDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.ContainsDocument.type, null );
        }
        
        public static net.opengis.ogc.ContainsDocument parse(java.io.Reader r,XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.ContainsDocument.type, options );
        }
        
        /**
         * The StAX and DOM overloads declare only XmlException, because their input arrives as a
         * reader or node object rather than a file, URL or byte stream.
         */
        public static net.opengis.ogc.ContainsDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.ContainsDocument.type, null );
        }
        
        public static net.opengis.ogc.ContainsDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.ContainsDocument.type, options );
        }
        
        /**
         * Builds the document from a DOM node the caller already holds.
         */
        public static net.opengis.ogc.ContainsDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.ContainsDocument.type, null );
        }
        
        public static net.opengis.ogc.ContainsDocument parse(org.w3c.dom.Node node, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.ContainsDocument.type, options );
        }
        
        /**
         * Accepts the XmlBeans XMLInputStream, its own event API distinct from javax.xml.stream,
         * hence the separate XMLStreamException.
         */
        public static net.opengis.ogc.ContainsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.ContainsDocument.type, null );
        }
        
        public static net.opengis.ogc.ContainsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ogc.ContainsDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.ContainsDocument.type, options );
        }
        
        /**
         * The result is a stream, not a document: it wraps the given events with validation
         * against this document type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    	    return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.ContainsDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
    	    // Options here govern the validating wrapper; null falls back to the loader's
    	    // defaults.
    	    return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.ContainsDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "Contains" element
     */
    BinarySpatialOpType getContains();
    
    /**
     * Sets the "Contains" element
     */
    void setContains( BinarySpatialOpType contains );
    
    /**
     * Appends and returns a new empty "Contains" element
     */
    BinarySpatialOpType addNewContains();
    
    /**
     * Gets a Type corresponding to the schema type for this class.
     */
    public static final SchemaType type = ( SchemaType )
            XmlBeans.typeSystemForClassLoader(
                    ContainsDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337" )
            .resolveHandle( "contains0e51doctype" );
}
