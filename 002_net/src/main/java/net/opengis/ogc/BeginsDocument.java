/*
 * Binds an XML document whose root is one Begins element, containing a BinaryTemporalOpType, to a
 * typed XmlBeans interface derived from TemporalOpsDocument. The SchemaType constant is looked up
 * a single time, using the class loader of the Class object held by the helper. Each Factory
 * method creates or parses through the context type loader against that constant. Typical use
 * starts from newInstance and adds the root with addNewBegins or setBegins, or starts from a parse
 * overload; getBegins then reads the single Begins child.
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
 * A document containing one Begins element.
 *
 * This is a complex type.
 */
public interface BeginsDocument extends net.opengis.ogc.TemporalOpsDocument
{
    /**
     * Being an interface field, this is implicitly public, static and final and is evaluated once,
     * when BeginsDocument is initialized. The helper's cached Class is loaded by name only when
     * still null; a missing class is rethrown as NoClassDefFoundError with the original exception
     * as its cause. Its class loader selects the named type system, and resolveHandle returns this
     * document's SchemaType from it. All creation and parsing below depends on this value.
     */
    SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
               (BeginsDocumentHelper.beginsDocumentClass == null ?
                (BeginsDocumentHelper.beginsDocumentClass =
                  BeginsDocumentHelper.loadClass(
                    "net.opengis.ogc.BeginsDocument")) :
                net.opengis.ogc.BeginsDocumentHelper.beginsDocumentClass).getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s474D52B85650CF4DEA6AA408A61DB603")
                    .resolveHandle("begins8666doctype");
    
    /**
     * Gets the "Begins" element
     */
    net.opengis.ogc.BinaryTemporalOpType getBegins();
    
    /**
     * Sets the "Begins" element
     */
    void setBegins(net.opengis.ogc.BinaryTemporalOpType begins);
    
    /**
     * Appends and returns a new empty "Begins" element
     */
    net.opengis.ogc.BinaryTemporalOpType addNewBegins();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    final class Factory
    {
        /**
         * Returns a new empty document of this type; the Begins root is absent until addNewBegins
         * or setBegins adds it.
         */
        public static net.opengis.ogc.BeginsDocument newInstance() {
          // Null options mean the loader falls back to its defaults.
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.BeginsDocument.type, null );
        }
        
        /**
         * Creates an empty document like the form above, applying the caller's options.
         */
        public static net.opengis.ogc.BeginsDocument newInstance(XmlOptions options) {
          // The result is created for BeginsDocument.type, so the downcast from the loader's
          // generic return value holds.
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().newInstance( net.opengis.ogc.BeginsDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ogc.BeginsDocument parse(String xmlAsString) throws XmlException {
          // Passing the type makes the loader expect this document, so both malformed XML and
          // content of the wrong type end in XmlException.
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.BeginsDocument.type, null );
        }
        
        /**
         * Options pass to the loader as given; null has the same effect as the single-argument
         * form.
         */
        public static net.opengis.ogc.BeginsDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ogc.BeginsDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.ogc.BeginsDocument parse(File file) throws XmlException, IOException {
          // Errors reading the file arrive as IOException, apart from XmlException for invalid
          // content.
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.BeginsDocument.type, null );
        }
        
        /**
         * File variant with options.
         */
        public static net.opengis.ogc.BeginsDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( file, net.opengis.ogc.BeginsDocument.type, options );
        }
        
        public static net.opengis.ogc.BeginsDocument parse(URL u) throws XmlException, IOException {
          // Content is retrieved from the URL first, so network or read problems appear as
          // IOException.
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.BeginsDocument.type, null );
        }
        
        /**
         * URL variant that forwards options.
         */
        public static net.opengis.ogc.BeginsDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( u, net.opengis.ogc.BeginsDocument.type, options );
        }
        
        public static net.opengis.ogc.BeginsDocument parse(InputStream is) throws XmlException, IOException {
          // Raw bytes are read here, so the XML parser determines the character encoding.
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.BeginsDocument.type, null );
        }
        
        /**
         * Byte-stream variant with options.
         */
        public static net.opengis.ogc.BeginsDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( is, net.opengis.ogc.BeginsDocument.type, options );
        }
        
        public static net.opengis.ogc.BeginsDocument parse(Reader r) throws XmlException, IOException {
          // Characters come already decoded from the Reader, so the encoding is the Reader's
          // concern.
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.BeginsDocument.type, null );
        }
        
        /**
         * Reader variant with options.
         */
        public static net.opengis.ogc.BeginsDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( r, net.opengis.ogc.BeginsDocument.type, options );
        }
        
        public static net.opengis.ogc.BeginsDocument parse(XMLStreamReader sr) throws XmlException {
          // Pulls events from the StAX reader; since only XmlException is declared, no checked
          // XMLStreamException can escape.
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.BeginsDocument.type, null );
        }
        
        /**
         * StAX variant with options.
         */
        public static net.opengis.ogc.BeginsDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ogc.BeginsDocument.type, options );
        }
        
        public static net.opengis.ogc.BeginsDocument parse(Node node) throws XmlException {
          // Turns a DOM node into this document type; no text is read, so IOException is not
          // declared.
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.BeginsDocument.type, null );
        }
        
        /**
         * DOM variant with options.
         */
        public static net.opengis.ogc.BeginsDocument parse(Node node, XmlOptions options) throws XmlException {
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( node, net.opengis.ogc.BeginsDocument.type, options );
        }
        
        public static net.opengis.ogc.BeginsDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Consumes an XmlBeans XMLInputStream, which may also raise that library's
          // XMLStreamException.
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.BeginsDocument.type, null );
        }
        
        /**
         * XMLInputStream variant with options.
         */
        public static net.opengis.ogc.BeginsDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (net.opengis.ogc.BeginsDocument) XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ogc.BeginsDocument.type, options );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Produces a stream that validates the events of xis against this type while they are
          // read, rather than a parsed document.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.BeginsDocument.type, null );
        }
        
        /**
         * Validating wrapper with options.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ogc.BeginsDocument.type, options );
        }
        
        /**
         * Blocks instantiation, so Factory acts only as a namespace for the static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
