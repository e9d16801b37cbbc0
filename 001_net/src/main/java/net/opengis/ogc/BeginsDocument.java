/*
 * Models an XML document whose root element holds begins content typed as BinaryTemporalOpType,
 * with a static Factory as the way to create or read one. The type field binds the interface to
 * one schema type, and every Factory method passes that handle to the XmlBeans context type
 * loader, which either builds an empty document or parses input into one that is cast back to this
 * interface. A caller gets a document from the Factory, then reads it with getBegins or fills it
 * through addNewBegins or setBegins.
 */
package net.opengis.ogc;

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
 * Extending TemporalOpsDocument lets a begins document go wherever that broader document type is
 * accepted.
 */
public interface BeginsDocument extends TemporalOpsDocument {
    /**
     * This handle is resolved once, when the interface is first initialized, by looking it up in a
     * named type system through this interface's own class loader. The Factory below parses
     * through the context type loader instead, so the two lookups use different loaders.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            BeginsDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337")
            .resolveHandle("begins8666doctype");

    /**
     * Gives access to the temporal operands once a document has been parsed.
     */
    public BinaryTemporalOpType getBegins();

    public void setBegins(BinaryTemporalOpType begins);

    /**
     * Creates new begins content inside this document and returns it, so a document from
     * newInstance can be filled in place.
     */
    public BinaryTemporalOpType addNewBegins();

    /**
     * Holds only static methods. Each overload without XmlOptions passes null, and XmlBeans then
     * applies its default options.
     */
    public static final class Factory {
        /**
         * The result has no begins content yet; populate it through addNewBegins or setBegins
         * before reading it back.
         */
        public static BeginsDocument newInstance() {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().newInstance(
                type, null);
        }

        public static BeginsDocument newInstance(XmlOptions options) {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().newInstance(type,
                options);
        }

        /**
         * The argument is XML text, not a file path; empty or malformed text ends in XmlException.
         */
        public static BeginsDocument parse(String xmlAsString)
            throws XmlException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type,
                null);
        }

        public static BeginsDocument parse(String xmlAsString,
            XmlOptions options) throws XmlException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type,
                options);
        }

        /**
         * A failure to read the file comes out as IOException, while content that does not parse
         * comes out as XmlException.
         */
        public static BeginsDocument parse(File file) throws XmlException, IOException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static BeginsDocument parse(File file, XmlOptions options)
            throws XmlException, IOException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * The content is fetched from the URL before parsing, so connection and access problems
         * surface as IOException.
         */
        public static BeginsDocument parse(URL u) throws XmlException, IOException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static BeginsDocument parse(URL u, XmlOptions options)
            throws XmlException, IOException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        /**
         * Byte input leaves the parser to work out the character encoding from the XML itself,
         * whereas the Reader overloads take characters that are already decoded.
         */
        public static BeginsDocument parse(InputStream is)
            throws XmlException, IOException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static BeginsDocument parse(InputStream is, XmlOptions options)
            throws XmlException, IOException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static BeginsDocument parse(Reader r) throws XmlException, IOException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static BeginsDocument parse(Reader r, XmlOptions options)
            throws XmlException, IOException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        public static BeginsDocument parse(XMLStreamReader sr)
            throws XmlException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static BeginsDocument parse(XMLStreamReader sr,
            XmlOptions options) throws XmlException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * Builds the document from an existing DOM node instead of serialized text, which is why
         * no IOException is declared.
         */
        public static BeginsDocument parse(Node node)
            throws XmlException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static BeginsDocument parse(Node node,
            XmlOptions options) throws XmlException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static BeginsDocument parse(XMLInputStream xis)
            throws XmlException, XMLStreamException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static BeginsDocument parse(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return (BeginsDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Returns a wrapping stream that checks events against this document type as they are
         * read, instead of building a document.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                type, options);
        }

        private Factory() {
        } // No instance
    }
}
