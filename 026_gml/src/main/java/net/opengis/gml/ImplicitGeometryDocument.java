/*
 * Models an XML document whose single root element is ImplicitGeometry in the GML namespace,
 * holding an AbstractGeometryType value, together with a static factory that creates or parses
 * such documents. The interface extends GeometryDocument, so code that accepts that parent type
 * can also receive this document. Every factory overload sends its input and options to the
 * XmlBeans context type loader along with the one shared type constant, then casts the result. The
 * accessors read, replace or append the root element's content on an instance the factory has
 * produced.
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
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML ImplicitGeometry(@http://www.opengis.net/gml).
 *
 * This is a DOCUMENT!
 */
public interface ImplicitGeometryDocument extends GeometryDocument {
    /**
     * Resolved a single time during interface initialization, by finding the named type system
     * through this interface's class loader and selecting the document type by its handle. Every
     * factory call refers to this constant, which is what makes the loader treat input as an
     * ImplicitGeometry document rather than as an arbitrary XML object.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ImplicitGeometryDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5888C9C21D5EE7DFC4288193DD7C41E9")
            .resolveHandle("implicitgeometrydf07doctype");

    /**
     * Gets the "ImplicitGeometry" element
     */
    AbstractGeometryType getImplicitGeometry();

    /**
     * Sets the "ImplicitGeometry" element
     */
    void setImplicitGeometry(AbstractGeometryType implicitGeometry);

    /**
     * Appends and returns a new empty "ImplicitGeometry" element
     */
    AbstractGeometryType addNewImplicitGeometry();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        public static ImplicitGeometryDocument newInstance() {
            // Creates an empty document with default options. The context type loader depends on
            // the current thread's context class loader, so the schema classes must be visible to
            // it.
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().newInstance(ImplicitGeometryDocument.type, null);
        }

        public static ImplicitGeometryDocument newInstance(XmlOptions options) {
            // Hands the options unchanged to the loader; null gives the same behaviour as the
            // overload above.
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().newInstance(ImplicitGeometryDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static ImplicitGeometryDocument parse(String xmlAsString) throws XmlException {
            // Parses the entire string as a document of this type. Syntax problems are raised as
            // XmlException before any cast takes place.
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, ImplicitGeometryDocument.type, null);
        }

        public static ImplicitGeometryDocument parse(String xmlAsString, XmlOptions options)
                throws XmlException {
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, ImplicitGeometryDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static ImplicitGeometryDocument parse(File file) throws XmlException
                , IOException {
            // Opens and reads the file through the loader. IOException covers failures in access
            // or reading, and XmlException covers XML that cannot be parsed.
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(file, ImplicitGeometryDocument.type, null);
        }

        public static ImplicitGeometryDocument parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(file, ImplicitGeometryDocument.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static ImplicitGeometryDocument parse(URL u) throws XmlException
                , IOException {
            // Fetches the content from the URL and parses it, so both retrieval errors and parse
            // errors can arise, declared as IOException and XmlException.
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(u, ImplicitGeometryDocument.type, null);
        }

        public static ImplicitGeometryDocument parse(URL u, XmlOptions options)
                throws XmlException, IOException {
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(u, ImplicitGeometryDocument.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static ImplicitGeometryDocument parse(InputStream is) throws XmlException
                , IOException {
            // Parses from a byte stream; the character encoding is left to the XML parser rather
            // than to this method.
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(is, ImplicitGeometryDocument.type, null);
        }

        public static ImplicitGeometryDocument parse(InputStream is, XmlOptions options)
                throws XmlException, IOException {
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(is, ImplicitGeometryDocument.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static ImplicitGeometryDocument parse(Reader r) throws XmlException
                , IOException {
            // Parses from a character stream, so the text is already decoded when it arrives and
            // no encoding detection is involved.
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(r, ImplicitGeometryDocument.type, null);
        }

        public static ImplicitGeometryDocument parse(Reader r, XmlOptions options)
                throws XmlException, IOException {
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(r, ImplicitGeometryDocument.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static ImplicitGeometryDocument parse(XMLStreamReader sr) throws XmlException {
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(sr, ImplicitGeometryDocument.type, null);
        }

        public static ImplicitGeometryDocument parse(XMLStreamReader sr, XmlOptions options)
                throws XmlException {
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(sr, ImplicitGeometryDocument.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static ImplicitGeometryDocument parse(Node node) throws XmlException {
            // Reads a DOM node that already exists instead of serialized text, so only
            // XmlException is declared.
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(node, ImplicitGeometryDocument.type, null);
        }

        public static ImplicitGeometryDocument parse(Node node, XmlOptions options)
                throws XmlException {
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(node, ImplicitGeometryDocument.type, options);
        }

        public static ImplicitGeometryDocument parse(XMLInputStream xis) throws XmlException,
                XMLStreamException {
            // Accepts the XmlBeans streaming event interface; XMLStreamException reports failures
            // of the stream itself.
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(xis, ImplicitGeometryDocument.type, null);
        }

        public static ImplicitGeometryDocument parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (ImplicitGeometryDocument) XmlBeans.getContextTypeLoader().parse(xis, ImplicitGeometryDocument.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Returns a wrapping stream instead of a parsed object, and events read through that
            // stream are checked against this document type.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ImplicitGeometryDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ImplicitGeometryDocument.type, options);
        }

        /**
         * Private, so no Factory object can be created; every use goes through the static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
