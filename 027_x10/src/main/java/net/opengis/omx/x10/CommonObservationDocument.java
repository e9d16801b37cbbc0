/*
 * Wraps an XML document whose single root element is CommonObservation, exposing that element as
 * an ObservationType on top of ObservationDocument. A static type field ties the interface to one
 * schema type taken from a named XmlBeans type system. The nested Factory passes that type, with
 * optional XmlOptions, to the context type loader for every creation, parse and validation call.
 * Typical use is to obtain an instance from Factory and then get, set or add the root element
 * through the accessors.
 */
package net.opengis.omx.x10;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one CommonObservation element.
 *
 * This is a complex type.
 */
public interface CommonObservationDocument extends net.opengis.om.x10.ObservationDocument
{
    /**
     * Resolved when the interface is first initialized: this interface's class loader locates the
     * named type system, and the handle selects the document type inside it. All Factory methods
     * below rely on this field, so each of them creates, parses or validates against the same
     * schema type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(CommonObservationDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5130B82201C73C1ECDEDB6549913DA5A").resolveHandle("commonobservationd434doctype");
    
    /**
     * Gets the "CommonObservation" element
     */
    net.opengis.om.x10.ObservationType getCommonObservation();
    
    /**
     * Sets the "CommonObservation" element
     */
    void setCommonObservation(net.opengis.om.x10.ObservationType commonObservation);
    
    /**
     * Appends and returns a new empty "CommonObservation" element
     */
    net.opengis.om.x10.ObservationType addNewCommonObservation();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document of this type with default options, signalled by null. The cast
         * is sound because the loader instantiates the schema type passed to it. No root element
         * exists until setCommonObservation or addNewCommonObservation provides one.
         */
        public static net.opengis.omx.x10.CommonObservationDocument newInstance() {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.omx.x10.CommonObservationDocument.type, null );
        }
        
        /**
         * Variant of newInstance that hands the caller's options to the loader rather than null.
         */
        public static net.opengis.omx.x10.CommonObservationDocument newInstance(XmlOptions options) {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.omx.x10.CommonObservationDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.omx.x10.CommonObservationDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses in-memory XML text as this document type using default options; text that is
          // not well-formed surfaces as XmlException.
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.omx.x10.CommonObservationDocument.type, null );
        }
        
        /**
         * In-memory text parse with the caller's options passed through unchanged.
         */
        public static net.opengis.omx.x10.CommonObservationDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.omx.x10.CommonObservationDocument.type, options );
        } 
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.omx.x10.CommonObservationDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // Loads and parses a file. Read failures raise IOException and content problems raise
          // XmlException, keeping the two kinds of failure separate.
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.omx.x10.CommonObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CommonObservationDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.omx.x10.CommonObservationDocument.type, options );
        }
        
        /**
         * Reads from the given URL and then parses, so connection or access failures come back as
         * IOException.
         */
        public static net.opengis.omx.x10.CommonObservationDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.omx.x10.CommonObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CommonObservationDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.omx.x10.CommonObservationDocument.type, options );
        }
        
        /**
         * Takes undecoded bytes; the XML parser works out the character encoding from the
         * document.
         */
        public static net.opengis.omx.x10.CommonObservationDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.omx.x10.CommonObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CommonObservationDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.omx.x10.CommonObservationDocument.type, options );
        }
        
        /**
         * Takes text that has already been decoded to characters, so any encoding handling has
         * happened before this call.
         */
        public static net.opengis.omx.x10.CommonObservationDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.omx.x10.CommonObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CommonObservationDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.omx.x10.CommonObservationDocument.type, options );
        }
        
        /**
         * Consumes StAX pull events from an XMLStreamReader; only XmlException is declared for
         * this form.
         */
        public static net.opengis.omx.x10.CommonObservationDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.omx.x10.CommonObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CommonObservationDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.omx.x10.CommonObservationDocument.type, options );
        }
        
        /**
         * Turns an existing DOM node into a typed document, bridging trees built with the standard
         * DOM API into this interface.
         */
        public static net.opengis.omx.x10.CommonObservationDocument parse(org.w3c.dom.Node node) throws XmlException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.omx.x10.CommonObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CommonObservationDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.omx.x10.CommonObservationDocument.type, options );
        }
        
        /**
         * Reads from XmlBeans' own XMLInputStream events, which can also fail with
         * XMLStreamException.
         */
        public static net.opengis.omx.x10.CommonObservationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.omx.x10.CommonObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.CommonObservationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.omx.x10.CommonObservationDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.omx.x10.CommonObservationDocument.type, options );
        }
        
        /**
         * Returns a stream, not a document: reading from it yields the events of xis while
         * checking them against this document type, so content is validated during consumption
         * rather than after a full parse.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.omx.x10.CommonObservationDocument.type, null );
        }
        
        /**
         * Same validating stream, with the caller's options instead of defaults.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.omx.x10.CommonObservationDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
