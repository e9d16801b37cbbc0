/*
 * Represents an XML complex type whose only element accessors cover an Expression child, which can
 * be read with getExpression, replaced with setExpression or created in place with
 * addNewExpression. The static type handle is resolved once when the interface loads. Every
 * Factory method hands that handle to the XmlBeans context type loader, which either builds an
 * empty instance or parses input against that schema type. The interface offers no way to test for
 * or remove Expression, only get, set and add.
 */
package net.opengis.ogc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML UpperBoundaryType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public interface UpperBoundaryType extends XmlObject
{
    /**
     * Looked up once, through this interface's own class loader, when the interface is
     * initialized; each Factory method passes this handle so that the context type loader creates
     * or parses objects of exactly this schema type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(UpperBoundaryType.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s70E6B528CD35E061A3B6AD15FC6B4216").resolveHandle("upperboundarytyped40ctype");

    /**
     * Gets the "Expression" element
     */
    net.opengis.ogc.ExpressionType getExpression();

    /**
     * Sets the "Expression" element
     */
    void setExpression(net.opengis.ogc.ExpressionType expression);

    /**
     * Appends and returns a new empty "Expression" element
     */
    net.opengis.ogc.ExpressionType addNewExpression();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Starts an instance with no Expression child yet; fill it with addNewExpression or
         * setExpression before reading it back.
         */
        public static net.opengis.ogc.UpperBoundaryType newInstance() {
          // Null options select the loader defaults; the cast depends on the loader returning an
          // object of the requested type.
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.UpperBoundaryType.type, null );
        }

        public static net.opengis.ogc.UpperBoundaryType newInstance( XmlOptions options ) {
          // Differs from newInstance() only in forwarding options, so newInstance(null) gives the
          // same result.
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.UpperBoundaryType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.UpperBoundaryType parse(java.lang.String xmlAsString) throws XmlException {
          // The string must hold the XML text itself, not a path or URL; text that cannot be
          // parsed as this type is reported through XmlException.
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.UpperBoundaryType.type, null );
        }

        public static net.opengis.ogc.UpperBoundaryType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Each two-argument parse forwards options unchanged, so passing null matches the
          // one-argument form.
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.UpperBoundaryType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static net.opengis.ogc.UpperBoundaryType parse(File file) throws XmlException, IOException {
          // Reading the file can fail with IOException in addition to XmlException from parsing.
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.UpperBoundaryType.type, null );
        }

        public static net.opengis.ogc.UpperBoundaryType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.UpperBoundaryType.type, options );
        }

        public static net.opengis.ogc.UpperBoundaryType parse(URL u) throws XmlException, IOException {
          // The loader fetches the content from the URL itself, so retrieval failures arrive as
          // IOException.
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.UpperBoundaryType.type, null );
        }

        public static net.opengis.ogc.UpperBoundaryType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.UpperBoundaryType.type, options );
        }

        public static net.opengis.ogc.UpperBoundaryType parse(InputStream is) throws XmlException, IOException {
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.UpperBoundaryType.type, null );
        }

        public static net.opengis.ogc.UpperBoundaryType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.UpperBoundaryType.type, options );
        }

        public static net.opengis.ogc.UpperBoundaryType parse(Reader r) throws XmlException, IOException {
          // A Reader supplies characters already decoded, unlike the InputStream overloads, which
          // hand raw bytes to the parser.
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.UpperBoundaryType.type, null );
        }

        public static net.opengis.ogc.UpperBoundaryType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.UpperBoundaryType.type, options );
        }

        /** @param sr the XMLStreamReader to parse */
        public static net.opengis.ogc.UpperBoundaryType parse(XMLStreamReader sr) throws XmlException {
          // Reads events from an existing StAX reader, so this overload declares only XmlException
          // and never IOException.
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.UpperBoundaryType.type, null );
        }

        public static net.opengis.ogc.UpperBoundaryType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.UpperBoundaryType.type, options );
        }

        /** @param node the Node to parse */
        public static net.opengis.ogc.UpperBoundaryType parse(Node node) throws XmlException {
          // Builds the object from an already parsed DOM node, so no text is read and no
          // IOException is declared.
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.UpperBoundaryType.type, null );
        }

        public static net.opengis.ogc.UpperBoundaryType parse(Node node, XmlOptions options) throws XmlException {
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.UpperBoundaryType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        public static net.opengis.ogc.UpperBoundaryType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Takes the XmlBeans XMLInputStream event stream, so stream failures surface as
          // XMLStreamException besides XmlException.
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.UpperBoundaryType.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        public static net.opengis.ogc.UpperBoundaryType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (net.opengis.ogc.UpperBoundaryType) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.UpperBoundaryType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Returns a stream over xis whose events are checked against this schema type, instead
          // of building an UpperBoundaryType instance.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.UpperBoundaryType.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          // Options reach the validating stream just as the parse overloads forward theirs.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.UpperBoundaryType.type, options );
        }

        /**
         * The private constructor, with Factory being final, leaves the static methods as its only
         * usable members.
         */
        private Factory() {} // No instance of this class allowed
    }
}
