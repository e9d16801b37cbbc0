/*
 * Gives typed access to an XML document whose single root element is CategoryObservation, with
 * that element's content held as an ObservationType and the interface building on
 * ObservationDocument. The static type field binds the interface to a schema type resolved from a
 * named XmlBeans type system. Every Factory method hands that same type to the context type
 * loader, so created or parsed objects come back as this interface. Callers get an instance from
 * Factory, either empty through newInstance or filled through a parse overload, then read, replace
 * or add the root element through the three accessors.
 */
package net.opengis.omx.x10;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one CategoryObservation element.
 *
 * This is a complex type.
 */
public interface CategoryObservationDocument extends net.opengis.om.x10.ObservationDocument
{
    /**
     * Bound once when the interface initializes: the named type system is found through this
     * interface's own class loader, and resolveHandle then picks the document type out of it.
     * Every Factory method passes this one field to the loader, so creation, parsing and
     * validation all work against the same schema type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(CategoryObservationDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5130B82201C73C1ECDEDB6549913DA5A").resolveHandle("categoryobservation9d47doctype");
    
    /**
     * Gets the "CategoryObservation" element
     */
    net.opengis.om.x10.ObservationType getCategoryObservation();
    
    /**
     * Sets the "CategoryObservation" element
     */
    void setCategoryObservation(net.opengis.om.x10.ObservationType categoryObservation);
    
    /**
     * Appends and returns a new empty "CategoryObservation" element
     */
    net.opengis.om.x10.ObservationType addNewCategoryObservation();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds an empty document of this type, the null argument meaning default options. The
         * cast holds because the context type loader creates an instance of the schema type it is
         * given, which this interface represents. The new document has no root element until
         * setCategoryObservation or addNewCategoryObservation supplies one.
         */
        public static net.opengis.omx.x10.CategoryObservationDocument newInstance() {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.omx.x10.CategoryObservationDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, except the caller's options reach the loader in place of
         * null.
         */
        public static net.opengis.omx.x10.CategoryObservationDocument newInstance(XmlOptions options) {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.omx.x10.CategoryObservationDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.omx.x10.CategoryObservationDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses XML already held in a String against this document type with default options,
          // and reports text that is not well-formed XML through XmlException.
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.omx.x10.CategoryObservationDocument.type, null );
        }
        
        /**
         * String parse that forwards the caller's options to the loader instead of the defaults.
         */
        public static net.opengis.omx.x10.CategoryObservationDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.omx.x10.CategoryObservationDocument.type, options );
        } 
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.omx.x10.CategoryObservationDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads the file and parses it as this document type; IOException signals a read failure
          // while XmlException signals a content problem, so callers can tell the two apart.
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.omx.x10.CategoryObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CategoryObservationDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.omx.x10.CategoryObservationDocument.type, options );
        }
        
        /**
         * Fetches the document from the URL before parsing, so access or network failures arrive
         * as IOException and content faults as XmlException.
         */
        public static net.opengis.omx.x10.CategoryObservationDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.omx.x10.CategoryObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CategoryObservationDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.omx.x10.CategoryObservationDocument.type, options );
        }
        
        /**
         * Parses from raw bytes and leaves character decoding to the XML parser, which takes the
         * encoding from the document itself.
         */
        public static net.opengis.omx.x10.CategoryObservationDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.omx.x10.CategoryObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CategoryObservationDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.omx.x10.CategoryObservationDocument.type, options );
        }
        
        /**
         * Parses from a Reader whose text is already decoded into characters, so no byte decoding
         * happens here.
         */
        public static net.opengis.omx.x10.CategoryObservationDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.omx.x10.CategoryObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CategoryObservationDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.omx.x10.CategoryObservationDocument.type, options );
        }
        
        /**
         * Builds the document from the events of a StAX XMLStreamReader; unlike the byte, file and
         * URL forms it declares no IOException.
         */
        public static net.opengis.omx.x10.CategoryObservationDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.omx.x10.CategoryObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CategoryObservationDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.omx.x10.CategoryObservationDocument.type, options );
        }
        
        /**
         * Builds the typed document from an existing DOM node, so a tree produced by another XML
         * API can be read through this interface.
         */
        public static net.opengis.omx.x10.CategoryObservationDocument parse(org.w3c.dom.Node node) throws XmlException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.omx.x10.CategoryObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CategoryObservationDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.omx.x10.CategoryObservationDocument.type, options );
        }
        
        /**
         * Parses from the XmlBeans XMLInputStream event API, which adds XMLStreamException for
         * stream errors.
         */
        public static net.opengis.omx.x10.CategoryObservationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.omx.x10.CategoryObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CategoryObservationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.omx.x10.CategoryObservationDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.omx.x10.CategoryObservationDocument.type, options );
        }
        
        /**
         * Unlike the parse forms, this returns a stream rather than a document. Events read from
         * the result are those of xis, checked against this document type as they pass, so
         * validation happens while the caller consumes the stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.omx.x10.CategoryObservationDocument.type, null );
        }
        
        /**
         * Validating stream built with the caller's options instead of the defaults.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.omx.x10.CategoryObservationDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
