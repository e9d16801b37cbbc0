/*
 * Binds an XML document holding one PropertyName text element to Java objects through XMLBeans.
 * The interface reads and writes that element either as a plain String or as an XmlString, and the
 * nested Factory creates empty documents or parses existing XML from strings, files, URLs, byte or
 * character streams, StAX readers, DOM nodes and XMLBeans input streams. Every Factory method
 * hands the shared static type field to the context type loader and casts the result back to this
 * interface. Each overload without options passes null, so the loader's default behaviour applies.
 */
package net.opengis.swex.x001;

/**
 * A document containing one PropertyName element.
 *
 * This is a complex type.
 */
public interface PropertyNameDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialized, by looking up a handle in the compiled
     * schema type system reached through this interface's class loader; every Factory method reads
     * this field.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PropertyNameDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("propertynamee0d8doctype");
    
    /**
     * Gets the "PropertyName" element
     */
    java.lang.String getPropertyName();
    
    /**
     * Gets (as xml) the "PropertyName" element
     */
    org.apache.xmlbeans.XmlString xgetPropertyName();
    
    /**
     * Sets the "PropertyName" element
     */
    void setPropertyName(java.lang.String propertyName);
    
    /**
     * Sets (as xml) the "PropertyName" element
     */
    void xsetPropertyName(org.apache.xmlbeans.XmlString propertyName);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a fresh document of this schema type with no content parsed in; fill it through
         * setPropertyName or xsetPropertyName.
         */
        public static net.opengis.swex.x001.PropertyNameDocument newInstance()
        {
          // The cast holds because the loader builds its instance from the exact schema type
          // passed in.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.PropertyNameDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, except that the caller's options reach the loader instead
         * of null.
         */
        public static net.opengis.swex.x001.PropertyNameDocument newInstance(org.apache.xmlbeans.XmlOptions options)
        {
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.PropertyNameDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.swex.x001.PropertyNameDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
          // Parses the whole string as one document of this type; malformed XML is reported as
          // XmlException, and parsing alone does not check the content against the schema, so call
          // validate() on the result when that matters.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.swex.x001.PropertyNameDocument.type, null );
        }
        
        /**
         * Options travel unchanged to the loader, so any parse setting the caller puts in them
         * applies to this one call.
         */
        public static net.opengis.swex.x001.PropertyNameDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.swex.x001.PropertyNameDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.swex.x001.PropertyNameDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reading the file can fail with IOException, kept apart from XmlException, which covers
          // malformed XML.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, net.opengis.swex.x001.PropertyNameDocument.type, null );
        }
        
        /**
         * File variant that also passes the caller's options through to the loader.
         */
        public static net.opengis.swex.x001.PropertyNameDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, net.opengis.swex.x001.PropertyNameDocument.type, options );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader opens and reads the URL itself, so a failed connection or read surfaces as
          // IOException.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, net.opengis.swex.x001.PropertyNameDocument.type, null );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // URL variant that also passes the caller's options through to the loader.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, net.opengis.swex.x001.PropertyNameDocument.type, options );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Takes raw bytes, so the character encoding is worked out from the document itself
          // rather than supplied by the caller.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, net.opengis.swex.x001.PropertyNameDocument.type, null );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Byte-stream variant that also passes the caller's options through to the loader.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, net.opengis.swex.x001.PropertyNameDocument.type, options );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The Reader supplies characters that are already decoded, so no byte encoding is worked
          // out here, unlike the InputStream overload.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, net.opengis.swex.x001.PropertyNameDocument.type, null );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reader variant that also passes the caller's options through to the loader.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, net.opengis.swex.x001.PropertyNameDocument.type, options );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
          // Builds the document from StAX events; its signature declares only XmlException, with
          // no IOException, unlike the stream and file overloads.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, net.opengis.swex.x001.PropertyNameDocument.type, null );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          // StAX variant that also passes the caller's options through to the loader.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, net.opengis.swex.x001.PropertyNameDocument.type, options );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
          // Builds from an existing DOM tree instead of text, so there is no byte or character
          // input to read and no IOException.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, net.opengis.swex.x001.PropertyNameDocument.type, null );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          // DOM variant that also passes the caller's options through to the loader.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, net.opengis.swex.x001.PropertyNameDocument.type, options );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Reads XMLBeans' own XMLInputStream event stream; errors from that stream surface as
          // XMLStreamException next to XmlException.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, net.opengis.swex.x001.PropertyNameDocument.type, null );
        }
        
        public static net.opengis.swex.x001.PropertyNameDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // XMLInputStream variant that also passes the caller's options through to the loader.
          return (net.opengis.swex.x001.PropertyNameDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, net.opengis.swex.x001.PropertyNameDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a stream rather than a document: it wraps the given stream so that its events
          // are checked against this schema type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.swex.x001.PropertyNameDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Validating-stream variant that also passes the caller's options through to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.swex.x001.PropertyNameDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
