/*
 * Represents an XML document with exactly one root element, ComplexObservation, whose content is
 * typed as ObservationType, and extends ObservationDocument. The type field links the interface to
 * a schema type resolved by handle within a named XmlBeans type system. Each Factory method
 * forwards that type, plus null or caller options, to the context type loader, so every instance
 * it returns is of this document type. A caller creates or parses through Factory and then works
 * with the root element through the get, set and addNew accessors.
 */
package net.opengis.omx.x10;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one ComplexObservation element.
 *
 * This is a complex type.
 */
public interface ComplexObservationDocument extends net.opengis.om.x10.ObservationDocument
{
    /**
     * Looked up once at interface initialization through this interface's class loader, then
     * narrowed by resolveHandle to this document type. Every Factory method passes this field, so
     * all creation, parsing and validation target one schema type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ComplexObservationDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5130B82201C73C1ECDEDB6549913DA5A").resolveHandle("complexobservation6ea7doctype");
    
    /**
     * Gets the "ComplexObservation" element
     */
    net.opengis.om.x10.ObservationType getComplexObservation();
    
    /**
     * Sets the "ComplexObservation" element
     */
    void setComplexObservation(net.opengis.om.x10.ObservationType complexObservation);
    
    /**
     * Appends and returns a new empty "ComplexObservation" element
     */
    net.opengis.om.x10.ObservationType addNewComplexObservation();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Makes an empty document of this type with default options, indicated by the null
         * argument. The cast relies on the loader returning an instance of the schema type
         * requested. setComplexObservation or addNewComplexObservation must supply the root
         * element before the document holds any content.
         */
        public static net.opengis.omx.x10.ComplexObservationDocument newInstance() {
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.omx.x10.ComplexObservationDocument.type, null );
        }
        
        /**
         * Like the no-argument form, but the caller's options reach the loader in place of null.
         */
        public static net.opengis.omx.x10.ComplexObservationDocument newInstance(XmlOptions options) {
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.omx.x10.ComplexObservationDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.omx.x10.ComplexObservationDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses XML text held in a String as this document type with default options; input
          // that is not well-formed XML is reported as XmlException.
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.omx.x10.ComplexObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // String parse that uses the caller's options rather than the defaults.
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.omx.x10.ComplexObservationDocument.type, options );
        } 
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.omx.x10.ComplexObservationDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // Loads the file and parses it; IOException covers reading the file and XmlException
          // covers its content, so each kind of failure has its own exception.
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.omx.x10.ComplexObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.omx.x10.ComplexObservationDocument.type, options );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Retrieves the content from the URL before parsing, so network and access errors appear
          // as IOException.
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.omx.x10.ComplexObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.omx.x10.ComplexObservationDocument.type, options );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Accepts raw bytes and lets the XML parser determine the encoding from the document.
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.omx.x10.ComplexObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.omx.x10.ComplexObservationDocument.type, options );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // Accepts characters that are already decoded, so no byte decoding happens in this call.
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.omx.x10.ComplexObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.omx.x10.ComplexObservationDocument.type, options );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Builds from StAX XMLStreamReader events and, unlike the file, URL and stream forms,
          // declares no IOException.
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.omx.x10.ComplexObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.omx.x10.ComplexObservationDocument.type, options );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the typed document from a DOM node, letting trees built by standard DOM code be
          // read through this interface.
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.omx.x10.ComplexObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.omx.x10.ComplexObservationDocument.type, options );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the XmlBeans XMLInputStream event API, which can additionally throw
          // XMLStreamException.
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.omx.x10.ComplexObservationDocument.type, null );
        }
        
        public static net.opengis.omx.x10.ComplexObservationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.omx.x10.ComplexObservationDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.omx.x10.ComplexObservationDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Produces a stream instead of a document: events drawn from it are those of xis,
          // validated against this document type on the way through, so errors show up while the
          // caller reads.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.omx.x10.ComplexObservationDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating stream that applies the caller's options instead of defaults.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.omx.x10.ComplexObservationDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
