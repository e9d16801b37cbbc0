/*
 * Represents an XML document whose root element is includesCRS in the GML namespace and whose
 * content is a CoordinateReferenceSystemRefType, along with a static factory for creating or
 * parsing such documents. Unlike the other document types here, it extends XmlObject directly, so
 * it adds no members beyond the three accessors for that root element. All factory overloads
 * forward to the XmlBeans context type loader with the same type constant and options, and each
 * result is cast to this interface. The accessors assume an instance the factory has already
 * built.
 */
package net.opengis.gml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML includesCRS(@http://www.opengis.net/gml).
 *
 * This is a DOCUMENT!
 */
public interface IncludesCRSDocument extends XmlObject {
    /**
     * Computed once when the interface is first initialized. It locates the named type system
     * through this interface's class loader and resolves the document type from it by handle. All
     * factory methods pass this constant so that the loader knows which schema type the input is
     * expected to have.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(IncludesCRSDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5888C9C21D5EE7DFC4288193DD7C41E9")
            .resolveHandle("includescrs0ec4doctype");

    /**
     * Gets the "includesCRS" element
     */
    CoordinateReferenceSystemRefType getIncludesCRS();

    /**
     * Sets the "includesCRS" element
     */
    void setIncludesCRS(CoordinateReferenceSystemRefType includesCRS);

    /**
     * Appends and returns a new empty "includesCRS" element
     */
    CoordinateReferenceSystemRefType addNewIncludesCRS();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        public static IncludesCRSDocument newInstance() {
            // Creates an empty document using default options. The context type loader follows the
            // calling thread's context class loader, which must be able to see the schema classes.
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().newInstance(IncludesCRSDocument.type, null);
        }

        public static IncludesCRSDocument newInstance(XmlOptions options) {
            // Passes the options on without changes; supplying null matches the no-argument form
            // above.
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().newInstance(IncludesCRSDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static IncludesCRSDocument parse(String xmlAsString) throws XmlException {
            // Parses the complete string with this document type as the expected type, and bad XML
            // is reported as XmlException.
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, IncludesCRSDocument.type, null);
        }

        public static IncludesCRSDocument parse(String xmlAsString, XmlOptions options)
                throws XmlException {
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, IncludesCRSDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static IncludesCRSDocument parse(File file) throws XmlException
                , IOException {
            // Reads the file through the loader; an unreadable file gives IOException, and invalid
            // XML content gives XmlException.
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(file, IncludesCRSDocument.type, null);
        }

        public static IncludesCRSDocument parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(file, IncludesCRSDocument.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static IncludesCRSDocument parse(URL u) throws XmlException
                , IOException {
            // Retrieves the resource behind the URL before parsing it, so network or access errors
            // appear as IOException.
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(u, IncludesCRSDocument.type, null);
        }

        public static IncludesCRSDocument parse(URL u, XmlOptions options)
                throws XmlException, IOException {
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(u, IncludesCRSDocument.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static IncludesCRSDocument parse(InputStream is) throws XmlException
                , IOException {
            // Parses bytes from the stream and leaves it to the XML parser to determine the
            // encoding.
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(is, IncludesCRSDocument.type, null);
        }

        public static IncludesCRSDocument parse(InputStream is, XmlOptions options)
                throws XmlException, IOException {
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(is, IncludesCRSDocument.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static IncludesCRSDocument parse(Reader r) throws XmlException
                , IOException {
            // Parses characters that are already decoded, so the encoding declared in the XML is
            // not used to decode them.
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(r, IncludesCRSDocument.type, null);
        }

        public static IncludesCRSDocument parse(Reader r, XmlOptions options)
                throws XmlException, IOException {
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(r, IncludesCRSDocument.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static IncludesCRSDocument parse(XMLStreamReader sr) throws XmlException {
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(sr, IncludesCRSDocument.type, null);
        }

        public static IncludesCRSDocument parse(XMLStreamReader sr, XmlOptions options)
                throws XmlException {
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(sr, IncludesCRSDocument.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static IncludesCRSDocument parse(Node node) throws XmlException {
            // Builds the document from an existing DOM node, with no I/O involved, and so declares
            // only XmlException.
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(node, IncludesCRSDocument.type, null);
        }

        public static IncludesCRSDocument parse(Node node, XmlOptions options)
                throws XmlException {
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(node, IncludesCRSDocument.type, options);
        }

        public static IncludesCRSDocument parse(XMLInputStream xis) throws XmlException,
                XMLStreamException {
            // Parses from the XmlBeans event stream; XMLStreamException signals failures in
            // reading events.
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(xis, IncludesCRSDocument.type, null);
        }

        public static IncludesCRSDocument parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (IncludesCRSDocument) XmlBeans.getContextTypeLoader().parse(xis, IncludesCRSDocument.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Produces no document. It wraps the stream so that events read through the wrapper
            // are validated against this type.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, IncludesCRSDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, IncludesCRSDocument.type, options);
        }

        /**
         * Private to block instantiation, which leaves the static methods as the only way to use
         * Factory.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
