/*
 * Describes a complex schema type in the GML namespace that adds one pixelInCell child to what
 * AbstractDatumType declares, and pairs it with a static factory for creating or parsing
 * instances. The get, set and add-new accessors act on that single child, while the factory
 * methods differ only in where the XML comes from. Each factory method passes the shared type
 * constant to the XmlBeans context type loader and casts the object it returns to this interface.
 * That constant is the only state the file holds, and the methods need no particular call order.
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
 * An XML ImageDatumType(@http://www.opengis.net/gml).
 *
 * This is a complex type.
 */
public interface ImageDatumType extends AbstractDatumType {
    /**
     * Evaluated once, when the interface is initialized: the named type system is looked up
     * through this interface's own class loader, and one type is selected from it by handle. Each
     * factory method below passes this value as the type it expects, so the interface and the
     * schema type stay bound together.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ImageDatumType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5888C9C21D5EE7DFC4288193DD7C41E9")
            .resolveHandle("imagedatumtypee76dtype");

    /**
     * Gets the "pixelInCell" element
     */
    PixelInCellType getPixelInCell();

    /**
     * Sets the "pixelInCell" element
     */
    void setPixelInCell(PixelInCellType pixelInCell);

    /**
     * Appends and returns a new empty "pixelInCell" element
     */
    PixelInCellType addNewPixelInCell();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        public static ImageDatumType newInstance() {
            // Builds an empty instance with default options. The context type loader is tied to
            // the calling thread's context class loader, so the schema classes must be reachable
            // from that loader.
            return (ImageDatumType) XmlBeans.getContextTypeLoader().newInstance(ImageDatumType.type, null);
        }

        public static ImageDatumType newInstance(XmlOptions options) {
            // The options go straight to the loader, and a null value behaves exactly like the
            // no-argument overload above, which passes null itself.
            return (ImageDatumType) XmlBeans.getContextTypeLoader().newInstance(ImageDatumType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static ImageDatumType parse(String xmlAsString) throws XmlException {
            // Parses the whole string as XML with this type as the expected type; malformed input
            // is reported as XmlException, and the result is cast to ImageDatumType.
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ImageDatumType.type, null);
        }

        public static ImageDatumType parse(String xmlAsString, XmlOptions options)
                throws XmlException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ImageDatumType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static ImageDatumType parse(File file) throws XmlException
                , IOException {
            // Reads and parses the file's contents; failures in reading surface as IOException,
            // while problems in the XML itself surface as XmlException.
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(file, ImageDatumType.type, null);
        }

        public static ImageDatumType parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(file, ImageDatumType.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static ImageDatumType parse(URL u) throws XmlException
                , IOException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(u, ImageDatumType.type, null);
        }

        public static ImageDatumType parse(URL u, XmlOptions options)
                throws XmlException, IOException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(u, ImageDatumType.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static ImageDatumType parse(InputStream is) throws XmlException
                , IOException {
            // Consumes the byte stream through the loader; the declared exceptions separate I/O
            // failures from content errors, as the File overload does.
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(is, ImageDatumType.type, null);
        }

        public static ImageDatumType parse(InputStream is, XmlOptions options)
                throws XmlException, IOException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(is, ImageDatumType.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static ImageDatumType parse(Reader r) throws XmlException
                , IOException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(r, ImageDatumType.type, null);
        }

        public static ImageDatumType parse(Reader r, XmlOptions options)
                throws XmlException, IOException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(r, ImageDatumType.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static ImageDatumType parse(XMLStreamReader sr) throws XmlException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(sr, ImageDatumType.type, null);
        }

        public static ImageDatumType parse(XMLStreamReader sr, XmlOptions options)
                throws XmlException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(sr, ImageDatumType.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static ImageDatumType parse(Node node) throws XmlException {
            // Takes content from an existing DOM node rather than raw text, so no IOException is
            // declared; the node is read with this type as the expected type.
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(node, ImageDatumType.type, null);
        }

        public static ImageDatumType parse(Node node, XmlOptions options)
                throws XmlException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(node, ImageDatumType.type, options);
        }

        public static ImageDatumType parse(XMLInputStream xis) throws XmlException,
                XMLStreamException {
            // Uses the XmlBeans streaming event interface; errors from the stream itself are
            // declared as XMLStreamException alongside XmlException.
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(xis, ImageDatumType.type, null);
        }

        public static ImageDatumType parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (ImageDatumType) XmlBeans.getContextTypeLoader().parse(xis, ImageDatumType.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Builds no object; it returns a stream that wraps the given one, so that events read
            // through it are checked against this type as they pass.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ImageDatumType.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ImageDatumType.type, options);
        }

        /**
         * Being private, the constructor stops Factory from being instantiated, so it is reached
         * only through its static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
