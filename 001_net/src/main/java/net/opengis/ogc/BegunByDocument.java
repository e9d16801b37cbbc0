/*
 * Models an XML document whose root element holds begunBy content typed as BinaryTemporalOpType,
 * and offers creation, parsing and validating streams through a static Factory. All Factory entry
 * points hand the shared type handle to the XmlBeans context type loader and cast what comes back
 * to this interface. Reading and writing the content go through the getBegunBy, setBegunBy and
 * addNewBegunBy accessors on the returned document.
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
 * As a subtype of TemporalOpsDocument, this document can be handled by code written against that
 * more general type.
 */
public interface BegunByDocument extends TemporalOpsDocument {
    /**
     * The handle is fetched once, at interface initialization, from a type system located through
     * this interface's class loader. Every Factory call below depends on it.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            BegunByDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337")
            .resolveHandle("begunby7d8edoctype");

    /**
     * Reads the begunBy content of a parsed or built document.
     */
    public BinaryTemporalOpType getBegunBy();

    /**
     * Puts the given value in place as the begunBy content; addNewBegunBy is the alternative when
     * starting from empty content.
     */
    public void setBegunBy(BinaryTemporalOpType begunBy);

    /**
     * Returns newly created begunBy content attached to this document, ready to have its operands
     * set.
     */
    public BinaryTemporalOpType addNewBegunBy();

    /**
     * Each pair of overloads differs only in whether the caller supplies XmlOptions; the shorter
     * form passes null for defaults.
     */
    public static final class Factory {
        public static BegunByDocument newInstance() {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().newInstance(
                type, null);
        }

        /**
         * The options travel to the loader unchanged, so a null value here behaves like the
         * no-argument overload.
         */
        public static BegunByDocument newInstance(XmlOptions options) {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().newInstance(type,
                options);
        }

        public static BegunByDocument parse(String xmlAsString)
            throws XmlException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type,
                null);
        }

        /**
         * Like the single-argument version, but the supplied XmlOptions steer how the text is
         * parsed.
         */
        public static BegunByDocument parse(String xmlAsString,
            XmlOptions options) throws XmlException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type,
                options);
        }

        public static BegunByDocument parse(File file) throws XmlException, IOException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        /**
         * Reading failures on the file are reported as IOException and bad XML as XmlException.
         */
        public static BegunByDocument parse(File file, XmlOptions options)
            throws XmlException, IOException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static BegunByDocument parse(URL u) throws XmlException, IOException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static BegunByDocument parse(URL u, XmlOptions options)
            throws XmlException, IOException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        /**
         * Bytes are handed to the parser, which determines the encoding from the XML content.
         */
        public static BegunByDocument parse(InputStream is)
            throws XmlException, IOException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static BegunByDocument parse(InputStream is,
            XmlOptions options) throws XmlException, IOException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        /**
         * Characters from the Reader are already decoded, so the encoding named in any XML
         * declaration plays no part in decoding them.
         */
        public static BegunByDocument parse(Reader r) throws XmlException, IOException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static BegunByDocument parse(Reader r, XmlOptions options)
            throws XmlException, IOException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * Pulls events from a StAX reader; only XmlException is declared, since no file or network
         * access happens here.
         */
        public static BegunByDocument parse(XMLStreamReader sr)
            throws XmlException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static BegunByDocument parse(XMLStreamReader sr,
            XmlOptions options) throws XmlException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * Uses an in-memory DOM node as the source, so no I/O exception is declared.
         */
        public static BegunByDocument parse(Node node)
            throws XmlException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static BegunByDocument parse(Node node,
            XmlOptions options) throws XmlException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static BegunByDocument parse(XMLInputStream xis)
            throws XmlException, XMLStreamException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        /**
         * Problems from the event stream itself surface as XMLStreamException, separately from
         * XmlException for content that does not fit.
         */
        public static BegunByDocument parse(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return (BegunByDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                type, null);
        }

        /**
         * Validation follows the given options; the result is a stream of events checked against
         * this document type, not a document.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                type, options);
        }

        private Factory() {
        } // No instance
    }
}
