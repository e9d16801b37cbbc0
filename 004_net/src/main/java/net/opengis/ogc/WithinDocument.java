/*
 * Wraps a single Within element, of type BinarySpatialOpType, as an XML document object that can
 * be read with getWithin, replaced with setWithin or created in place with addNewWithin. Because
 * it extends SpatialOpsDocument, an instance can be passed wherever that document type is
 * accepted. The static type handle is resolved once when the interface loads. Every Factory method
 * passes it to the XmlBeans context type loader to create an empty document or parse input into
 * one.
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
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one Within(@http://www.opengis.net/ogc) element.
 *
 * This is a complex type.
 */
public interface WithinDocument extends net.opengis.ogc.SpatialOpsDocument
{
    /**
     * This field hides the type declared by SpatialOpsDocument, so code must name
     * WithinDocument.type to reach this handle; lookup uses this interface's class loader, while
     * Factory objects come from the context type loader.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(WithinDocument.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s70E6B528CD35E061A3B6AD15FC6B4216").resolveHandle("withind645doctype");

    /**
     * Gets the "Within" element
     */
    net.opengis.ogc.BinarySpatialOpType getWithin();

    /**
     * Sets the "Within" element
     */
    void setWithin(net.opengis.ogc.BinarySpatialOpType within);

    /**
     * Appends and returns a new empty "Within" element
     */
    net.opengis.ogc.BinarySpatialOpType addNewWithin();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * The new document has no Within element yet; addNewWithin creates one and returns it for
         * filling in.
         */
        public static net.opengis.ogc.WithinDocument newInstance() {
          // With null options the loader uses its defaults; the cast relies on it returning an
          // object of the requested type.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.WithinDocument.type, null );
        }

        public static net.opengis.ogc.WithinDocument newInstance( XmlOptions options ) {
          // newInstance(null) gives the same result as newInstance(), since that form passes null
          // here too.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.WithinDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.WithinDocument parse(java.lang.String xmlAsString) throws XmlException {
          // xmlAsString is the XML text itself; input that does not parse as this document type is
          // reported through XmlException.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.WithinDocument.type, null );
        }

        public static net.opengis.ogc.WithinDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Options pass straight to the loader; with null this equals the one-argument parse, a
          // pattern every paired overload here follows.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.WithinDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static net.opengis.ogc.WithinDocument parse(File file) throws XmlException, IOException {
          // Opening or reading the file may fail with IOException, separate from XmlException for
          // bad content.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.WithinDocument.type, null );
        }

        public static net.opengis.ogc.WithinDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.WithinDocument.type, options );
        }

        public static net.opengis.ogc.WithinDocument parse(URL u) throws XmlException, IOException {
          // The content is fetched from the URL by the loader, so retrieval problems surface as
          // IOException.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.WithinDocument.type, null );
        }

        public static net.opengis.ogc.WithinDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.WithinDocument.type, options );
        }

        public static net.opengis.ogc.WithinDocument parse(InputStream is) throws XmlException, IOException {
          // Failures while reading the stream arrive as IOException, distinct from XmlException
          // for content that does not fit.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.WithinDocument.type, null );
        }

        public static net.opengis.ogc.WithinDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.WithinDocument.type, options );
        }

        public static net.opengis.ogc.WithinDocument parse(Reader r) throws XmlException, IOException {
          // A Reader delivers already decoded characters, whereas the InputStream forms pass
          // bytes.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.WithinDocument.type, null );
        }

        public static net.opengis.ogc.WithinDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.WithinDocument.type, options );
        }

        /** @param sr the XMLStreamReader to parse */
        public static net.opengis.ogc.WithinDocument parse(XMLStreamReader sr) throws XmlException {
          // Pulls events from an existing StAX reader; only XmlException is declared, no
          // IOException.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.WithinDocument.type, null );
        }

        public static net.opengis.ogc.WithinDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.WithinDocument.type, options );
        }

        /** @param node the Node to parse */
        public static net.opengis.ogc.WithinDocument parse(Node node) throws XmlException {
          // Converts an existing DOM node, so no text is read and only XmlException can be thrown.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.WithinDocument.type, null );
        }

        public static net.opengis.ogc.WithinDocument parse(Node node, XmlOptions options) throws XmlException {
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.WithinDocument.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        public static net.opengis.ogc.WithinDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Uses the XmlBeans XMLInputStream, whose stream errors come back as XMLStreamException.
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.WithinDocument.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        public static net.opengis.ogc.WithinDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (net.opengis.ogc.WithinDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.WithinDocument.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Wraps xis in a stream that validates events against this document type instead of
          // producing a WithinDocument.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.WithinDocument.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          // Options go to the validating stream in the same way the parse overloads pass theirs.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.WithinDocument.type, options );
        }

        /**
         * With the constructor private and Factory final, only its static methods can be used.
         */
        private Factory() {} // No instance of this class allowed
    }
}
