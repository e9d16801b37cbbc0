/*
 * Maps the SESEventType complex schema type, which extends the GML abstract type and holds one
 * event child of the EML event type, onto a Java interface. The static type field resolves the
 * compiled schema type once. Every Factory method hands that same SchemaType to the context type
 * loader, so each instance created or parsed here is typed against it. getEvent, setEvent and
 * addNewEvent read, replace or create that child inside the XML store behind an instance. Factory
 * methods come in pairs: one passes null options to take the loader's defaults, the other passes
 * the caller's XmlOptions.
 */
package net.opengis.ses.x100;

import net.opengis.gml.AbstractGMLType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML SESEventType.
 *
 * This is a complex type.
 */
public interface SESEventType extends AbstractGMLType
{
    /**
     * The type system is looked up through the class loader that loaded this interface, so the
     * compiled schema classes must be visible to that loader; the handle string then selects this
     * one type within it. As an interface field this is implicitly public, static and final,
     * evaluated once and shared by every Factory call below.
     */
    static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(SESEventType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B").resolveHandle("seseventtypeeb69type");

    /**
     * Gets the event element
     */
    net.opengis.eml.x001.EventType getEvent();

    /**
     * Sets the event element
     */
    void setEvent(net.opengis.eml.x001.EventType event);

    /**
     * Appends and returns a new empty event element
     */
    net.opengis.eml.x001.EventType addNewEvent();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty instance that is not read from any input.
         */
        public static net.opengis.ses.x100.SESEventType newInstance() {
          // Uses the thread's context type loader rather than the class loader named in the type
          // field. The cast matches because the loader is asked for an instance of this exact
          // SchemaType, and null options leave every loader setting at its default.
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.type, null );
        }

        /**
         * Same as the no-argument form, but the caller's XmlOptions shape the new instance.
         */
        public static net.opengis.ses.x100.SESEventType newInstance(XmlOptions options) {
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static net.opengis.ses.x100.SESEventType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The whole string is parsed as XML; malformed markup is reported as XmlException rather
          // than by returning null.
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ses.x100.SESEventType.type, null );
        }

        /**
         * Options passed here govern parsing, for example how the loader treats the input text.
         */
        public static net.opengis.ses.x100.SESEventType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ses.x100.SESEventType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static net.opengis.ses.x100.SESEventType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads from the file system, so access problems arrive as IOException, kept separate
          // from the XML errors reported as XmlException.
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ses.x100.SESEventType.type, null );
        }

        public static net.opengis.ses.x100.SESEventType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ses.x100.SESEventType.type, options );
        }

        public static net.opengis.ses.x100.SESEventType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the content behind the URL, so a failure to fetch it is reported as IOException.
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ses.x100.SESEventType.type, null );
        }

        public static net.opengis.ses.x100.SESEventType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ses.x100.SESEventType.type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static net.opengis.ses.x100.SESEventType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes raw bytes, so the parser has to work out the character encoding itself; the
          // Reader overloads below take characters that are already decoded.
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ses.x100.SESEventType.type, null );
        }

        public static net.opengis.ses.x100.SESEventType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ses.x100.SESEventType.type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static net.opengis.ses.x100.SESEventType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The input is already characters, so decoding is left to whoever built the Reader.
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ses.x100.SESEventType.type, null );
        }

        public static net.opengis.ses.x100.SESEventType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ses.x100.SESEventType.type, options );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static net.opengis.ses.x100.SESEventType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the instance from StAX events. Only XmlException is declared because the
          // reader, not this method, does the I/O.
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ses.x100.SESEventType.type, null );
        }

        public static net.opengis.ses.x100.SESEventType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ses.x100.SESEventType.type, options );
        }

        /** @param node the Node from which to load an xml document */
        public static net.opengis.ses.x100.SESEventType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the instance from an existing DOM node instead of from text.
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ses.x100.SESEventType.type, null );
        }

        public static net.opengis.ses.x100.SESEventType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ses.x100.SESEventType.type, options );
        }

        public static net.opengis.ses.x100.SESEventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Takes the XmlBeans XMLInputStream, whose own stream errors are declared as
          // XMLStreamException next to XmlException.
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ses.x100.SESEventType.type, null );
        }

        public static net.opengis.ses.x100.SESEventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ses.x100.SESEventType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ses.x100.SESEventType.type, options );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream, not a parsed instance; events read through it are checked
          // against this type.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ses.x100.SESEventType.type, null );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ses.x100.SESEventType.type, options );
        }

        /**
         * Private, so Factory holds only static helpers and can never be instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
