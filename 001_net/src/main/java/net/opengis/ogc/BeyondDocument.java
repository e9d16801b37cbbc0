/*
 * Models an XML document whose root element carries beyond content typed as DistanceBufferType, as
 * part of the spatial operator family. The static type handle ties the interface to its schema
 * type, and each Factory method delegates to the XmlBeans context type loader, casting the created
 * or parsed object back to this interface. Code normally obtains an instance through the Factory,
 * then uses getBeyond to read the distance buffer or addNewBeyond and setBeyond to supply it.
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
 * Extends SpatialOpsDocument, unlike the begins and begunBy documents, which extend the temporal
 * operator document.
 */
public interface BeyondDocument extends SpatialOpsDocument {
    /**
     * Resolved when the interface first initializes, by handle lookup in a named type system
     * reached through this interface's class loader. Factory methods reuse this value instead of
     * resolving the type again.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            BeyondDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337")
            .resolveHandle("beyond3221doctype");

    /**
     * Returns the beyond content of the document as a DistanceBufferType.
     */
    public DistanceBufferType getBeyond();

    /**
     * Sets the beyond content from an existing DistanceBufferType.
     */
    public void setBeyond(DistanceBufferType beyond);

    /**
     * Adds empty beyond content to this document and returns it for the caller to fill in.
     */
    public DistanceBufferType addNewBeyond();

    /**
     * Static-only helper; one-argument overloads pass null options so that XmlBeans uses its
     * defaults.
     */
    public static final class Factory {
        /**
         * Produces an empty beyond document with no content under the root; call addNewBeyond or
         * setBeyond before relying on getBeyond.
         */
        public static BeyondDocument newInstance() {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().newInstance(type,
                null);
        }

        public static BeyondDocument newInstance(XmlOptions options) {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().newInstance(type,
                options);
        }

        /**
         * Expects the XML markup itself rather than a location; text that is empty or not well
         * formed causes XmlException.
         */
        public static BeyondDocument parse(String xmlAsString)
            throws XmlException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                type, null);
        }

        public static BeyondDocument parse(String xmlAsString,
            XmlOptions options) throws XmlException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                type, options);
        }

        /**
         * Two kinds of failure are possible: IOException when the file cannot be read and
         * XmlException when its contents do not parse.
         */
        public static BeyondDocument parse(File file)
            throws XmlException, IOException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(file, type,
                null);
        }

        public static BeyondDocument parse(File file, XmlOptions options)
            throws XmlException, IOException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(file, type,
                options);
        }

        /**
         * The URL content is loaded before parsing, so a failed connection appears as IOException
         * rather than XmlException.
         */
        public static BeyondDocument parse(URL u)
            throws XmlException, IOException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static BeyondDocument parse(URL u, XmlOptions options)
            throws XmlException, IOException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(u, type,
                options);
        }

        /**
         * The parser inspects the raw bytes to settle the character encoding.
         */
        public static BeyondDocument parse(InputStream is)
            throws XmlException, IOException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static BeyondDocument parse(InputStream is,
            XmlOptions options) throws XmlException, IOException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(is, type,
                options);
        }

        /**
         * Takes already decoded characters, so any encoding named in the XML declaration is not
         * used to decode them.
         */
        public static BeyondDocument parse(Reader r)
            throws XmlException, IOException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static BeyondDocument parse(Reader r, XmlOptions options)
            throws XmlException, IOException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(r, type,
                options);
        }

        /**
         * Parses from a StAX cursor; only XmlException can come out of this overload.
         */
        public static BeyondDocument parse(XMLStreamReader sr)
            throws XmlException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(sr, type,
                null);
        }

        public static BeyondDocument parse(XMLStreamReader sr,
            XmlOptions options) throws XmlException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(sr, type,
                options);
        }

        /**
         * Builds the document from a DOM node already in memory, skipping serialization to text.
         */
        public static BeyondDocument parse(Node node)
            throws XmlException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(node, type,
                null);
        }

        public static BeyondDocument parse(Node node,
            XmlOptions options) throws XmlException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(node, type,
                options);
        }

        /**
         * Reads the XmlBeans event stream type; stream errors are reported as XMLStreamException.
         */
        public static BeyondDocument parse(XMLInputStream xis)
            throws XmlException, XMLStreamException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static BeyondDocument parse(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return (BeyondDocument) XmlBeans.getContextTypeLoader().parse(xis, type,
                options);
        }

        /**
         * Instead of a parsed document, returns a stream that checks each event against this
         * document type as the caller reads it.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                type, null);
        }

        /**
         * Same wrapping as above, with validation behaviour controlled by the given options.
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
