/*
 * Gives typed access to an XML document whose root is the event element, and because it extends
 * AbstractDataRecordDocument it can be passed wherever that document type is expected. Every entry
 * point in the nested Factory goes through the XmlBeans context type loader and passes the static
 * type field, so creating, parsing and stream validation all resolve against the same schema type.
 * The one-argument forms pass null options, which leaves the loader on its defaults, and the
 * two-argument forms forward the caller's options unchanged. The type field is read inside each
 * Factory method, so the schema type system is loaded by the time the first call reaches the
 * loader.
 */
package net.opengis.swex.x001;

import net.opengis.swe.x101.AbstractDataRecordDocument;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document type.
 * Localname: event
 * Java type: net.opengis.swex.x001.EventDocument
 *
 * Automatically generated - do not modify.
 */
public interface EventDocument extends AbstractDataRecordDocument
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a new empty instance of the event document type through the context type loader,
         * with null options so the loader's defaults apply.
         */
        public static net.opengis.swex.x001.EventDocument newInstance() {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, except that the caller's options go to the loader and
         * shape how the new instance is created.
         */
        public static net.opengis.swex.x001.EventDocument newInstance(XmlOptions options) {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.swex.x001.EventDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML against this document type; bad content is reported as
          // XmlException, and no IOException is declared because nothing outside the string is
          // read.
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.swex.x001.EventDocument.type, null );
        }
        
        public static net.opengis.swex.x001.EventDocument parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The options are forwarded exactly as given, so parse settings chosen by the caller
          // apply here, while the one-argument form above uses the defaults.
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.swex.x001.EventDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.swex.x001.EventDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the XML from the file; bad content raises XmlException, while failure to read
          // the file itself surfaces as IOException.
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.swex.x001.EventDocument.type, null );
        }
        
        public static net.opengis.swex.x001.EventDocument parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the file parse, with the same declared exceptions as the form
          // above.
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.swex.x001.EventDocument.type, options );
        }
        
        /**
         * Loads the XML from the resource the URL names, so access failures arrive as IOException
         * rather than XmlException.
         */
        public static net.opengis.swex.x001.EventDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.swex.x001.EventDocument.type, null );
        }
        
        public static net.opengis.swex.x001.EventDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.swex.x001.EventDocument.type, options );
        }
        
        /**
         * Parses from a byte stream; no decoding happens here, so turning the bytes into
         * characters is left to the parser behind the loader.
         */
        public static net.opengis.swex.x001.EventDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.swex.x001.EventDocument.type, null );
        }
        
        /**
         * Options variant of the byte-stream parse; the stream and the caller's options pass
         * straight through to the loader.
         */
        public static net.opengis.swex.x001.EventDocument parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.swex.x001.EventDocument.type, options );
        }
        
        /**
         * Parses from a character stream, so the text is already decoded when it reaches the
         * parser.
         */
        public static net.opengis.swex.x001.EventDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.swex.x001.EventDocument.type, null );
        }
        
        public static net.opengis.swex.x001.EventDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.swex.x001.EventDocument.type, options );
        }
        
        /**
         * Builds the document from the events of a StAX XMLStreamReader; unlike the file, URL and
         * stream forms, this overload declares only XmlException.
         */
        public static net.opengis.swex.x001.EventDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.swex.x001.EventDocument.type, null );
        }
        
        public static net.opengis.swex.x001.EventDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.swex.x001.EventDocument.type, options );
        }
        
        /**
         * Builds the document from an existing DOM node instead of raw text, again declaring only
         * XmlException.
         */
        public static net.opengis.swex.x001.EventDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.swex.x001.EventDocument.type, null );
        }
        
        public static net.opengis.swex.x001.EventDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.swex.x001.EventDocument.type, options );
        }
        
        /**
         * Parses from the XmlBeans XMLInputStream API, whose read errors surface as that API's
         * XMLStreamException alongside XmlException.
         */
        public static net.opengis.swex.x001.EventDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.swex.x001.EventDocument.type, null );
        }
        
        public static net.opengis.swex.x001.EventDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.swex.x001.EventDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.swex.x001.EventDocument.type, options );
        }
        
        /**
         * Returns a wrapper around the given XMLInputStream whose events are checked against this
         * document type as they are read; no document object is built here.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.swex.x001.EventDocument.type, null );
        }
        
        /**
         * Options variant of the validating wrapper; the caller's options reach the loader
         * together with the same schema type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.swex.x001.EventDocument.type, options );
        }
        
        /**
         * The private constructor keeps Factory from being instantiated, so its static methods are
         * the only way to use it.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "event" element
     */
    net.opengis.swex.x001.EventType getEvent();
    
    /**
     * Sets the "event" element
     */
    void setEvent(net.opengis.swex.x001.EventType event);
    
    /**
     * Appends and returns a new empty "event" element
     */
    net.opengis.swex.x001.EventType addNewEvent();
    
    /**
     * Resolves this interface's schema type when the interface is initialised: the named type
     * system is loaded through the class loader that loaded this interface, and the handle selects
     * the document type within it. Each Factory method passes this field to the loader, so the
     * first such call is what triggers the load.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(EventDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("event5360doctype");
}
