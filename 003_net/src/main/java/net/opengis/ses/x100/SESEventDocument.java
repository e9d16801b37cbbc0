/*
 * Creates and parses XML documents whose root is an SESEvent element, typed by the schema type
 * held in the static type field. Every Factory method asks the thread's context type loader to
 * build or parse an object of that type, then casts the result to this interface, so all of them
 * depend on that field resolving. The overloads come in pairs: one passes null options for the
 * loader defaults, the other forwards the caller's options. Once built, the root event is read,
 * replaced or created through the three SESEvent accessors.
 */
package net.opengis.ses.x100;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Extends XmlObject, so besides the SESEvent accessors every instance also has the general
 * XmlBeans operations such as save, copy and validate.
 */
public interface SESEventDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is initialized, by looking up a handle in the type system
     * reachable from this interface's own class loader; every Factory method passes this value to
     * the loader.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(SESEventDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s9600022C744342490CE8E81855FCBFCF").resolveHandle("seseventde73doctype");
    
    /**
     * Gets the "SESEvent" element
     */
    net.opengis.ses.x100.SESEventType getSESEvent();
    
    /**
     * Sets the "SESEvent" element
     */
    void setSESEvent(net.opengis.ses.x100.SESEventType sesEvent);
    
    /**
     * Appends and returns a new empty "SESEvent" element
     */
    net.opengis.ses.x100.SESEventType addNewSESEvent();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns an empty document with no SESEvent child yet, which is then created with
         * addNewSESEvent or supplied through setSESEvent; null options leave the loader defaults
         * in place.
         */
        public static net.opengis.ses.x100.SESEventDocument newInstance() {
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventDocument.type, null ); }
        
        /**
         * Forwards the caller's options to the loader unchanged; passing null behaves like the
         * overload above.
         */
        public static net.opengis.ses.x100.SESEventDocument newInstance( XmlOptions options ) {
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ses.x100.SESEventDocument parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML and types the result as this document; malformed input
          // surfaces as XmlException, and the cast assumes the loader returns an object of this
          // interface.
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ses.x100.SESEventDocument.type, null ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( java.lang.String xmlAsString, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          // Any load settings carried by the options apply to this call only.
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ses.x100.SESEventDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.ses.x100.SESEventDocument parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Besides XmlException for bad content, failure to read the file is reported as
          // IOException.
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ses.x100.SESEventDocument.type, null ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( java.io.File file, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ses.x100.SESEventDocument.type, options ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The document is fetched from the URL before parsing, so access failures surface as
          // IOException rather than XmlException.
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ses.x100.SESEventDocument.type, null ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( java.net.URL u, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ses.x100.SESEventDocument.type, options ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads raw bytes, so the parser works out the character encoding from the content and
          // any XML declaration.
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ses.x100.SESEventDocument.type, null ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( java.io.InputStream is, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ses.x100.SESEventDocument.type, options ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads already decoded characters, so an encoding named in the XML declaration does not
          // change how the text is decoded.
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ses.x100.SESEventDocument.type, null ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( java.io.Reader r, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ses.x100.SESEventDocument.type, options ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException {
          // Builds the document from the events of a StAX reader; only XmlException is declared,
          // so no checked IOException reaches the caller.
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ses.x100.SESEventDocument.type, null ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ses.x100.SESEventDocument.type, options ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException {
          // Builds the typed document from an existing DOM node, so a DOM tree produced elsewhere
          // can be used through this interface.
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ses.x100.SESEventDocument.type, null ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( org.w3c.dom.Node node, XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ses.x100.SESEventDocument.type, options ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the XmlBeans-specific XMLInputStream, whose read errors arrive as
          // XMLStreamException alongside XmlException.
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ses.x100.SESEventDocument.type, null ); }
        
        public static net.opengis.ses.x100.SESEventDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ses.x100.SESEventDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ses.x100.SESEventDocument.type, options ); }
        
        /**
         * Unlike parse, returns a wrapping stream rather than a document, checking the given
         * stream against this document's schema type as it is read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ses.x100.SESEventDocument.type, null ); }
        
        /**
         * Options overload of the validating stream; the overload above passes null.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ses.x100.SESEventDocument.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
