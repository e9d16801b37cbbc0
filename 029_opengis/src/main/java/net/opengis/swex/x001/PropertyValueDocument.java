/*
 * Declares the XMLBeans binding for a document whose root element is PropertyValue, together with
 * the nested PropertyValue element type. That element type has accessors for six optional
 * children, one each of the swe Count, Quantity, Time, Boolean, Category and Text kinds. Callers
 * never construct these objects directly: each Factory method hands the matching static `type` to
 * the context type loader and casts what comes back. Both `type` fields are resolved when their
 * interface initializes, from one compiled type system looked up through this interface's class
 * loader, so that schema metadata must be reachable from the same loader.
 */
package net.opengis.swex.x001;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import net.opengis.swe.x101.BooleanDocument;
import net.opengis.swe.x101.CategoryDocument;
import net.opengis.swe.x101.CountDocument;
import net.opengis.swe.x101.QuantityDocument;
import net.opengis.swe.x101.TextDocument;
import net.opengis.swe.x101.TimeDocument;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document type.
 * Localname: PropertyValue
 * Namespace: http://www.opengis.net/swex/0.0.1
 * Java type: net.opengis.swex.x001.PropertyValueDocument
 */
public interface PropertyValueDocument extends XmlObject {

    /**
     * Resolved once, on first use of the interface, by looking up the document-type handle in the
     * compiled type system. Every outer Factory method passes this value so the loader creates,
     * parses or validates content as this document type, which is what lets the casts to
     * PropertyValueDocument hold.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PropertyValueDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("propertyvaluec9e2doctype");

    /**
     * Accessors for the single root element; they are declared here and supplied by whatever class
     * the type loader instantiates for `type`.
     */
    PropertyValueDocument.PropertyValue getPropertyValue();

    void setPropertyValue(PropertyValueDocument.PropertyValue propertyValue);

    net.opengis.swex.x001.PropertyValueDocument.PropertyValue addNewPropertyValue();

    /**
     * An XML PropertyValue(@http://www.opengis.net/swex/0.0.1).
     *
     * This is a complex type.
     */
    public interface PropertyValue extends XmlObject {

        /**
         * Names the same type system as the document `type` above but resolves the element-type
         * handle, so the document and its root element come from one compiled schema, and the
         * inner Factory can build a standalone PropertyValue.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PropertyValue.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("propertyvalue3ecaelemtype");
    
        /**
         * Each of the six child kinds gets the same five methods in the usual XMLBeans pattern.
         * get reads the child, isSet reports whether the optional child is present, set stores a
         * value, addNew creates an empty child to fill in, and unset removes it.
         */
        CountDocument.Count getCount();
        
        boolean isSetCount();
        
        void setCount(CountDocument.Count count);
        
        CountDocument.Count addNewCount();
        
        void unsetCount();
        
        QuantityDocument.Quantity getQuantity();
        
        boolean isSetQuantity();
        
        void setQuantity(QuantityDocument.Quantity quantity);
        
        QuantityDocument.Quantity addNewQuantity();
        
        void unsetQuantity();
        
        TimeDocument.Time getTime();
        
        boolean isSetTime();
        
        void setTime(TimeDocument.Time time);
        
        TimeDocument.Time addNewTime();
        
        void unsetTime();
        
        BooleanDocument.Boolean getBoolean();
        
        boolean isSetBoolean();
        
        void setBoolean(BooleanDocument.Boolean bool);
        
        BooleanDocument.Boolean addNewBoolean();
        
        void unsetBoolean();
        
        CategoryDocument.Category getCategory();
        
        boolean isSetCategory();
        
        void setCategory(CategoryDocument.Category category);
        
        CategoryDocument.Category addNewCategory();
        
        void unsetCategory();
        
        TextDocument.Text getText();
        
        boolean isSetText();
        
        void setText(TextDocument.Text text);
        
        TextDocument.Text addNewText();
        
        void unsetText();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            public static PropertyValue newInstance()
            {
              // Null options means the loader's defaults apply; the overload below lets callers
              // pass their own.
              return (PropertyValue) XmlBeans.getContextTypeLoader().newInstance( PropertyValue.type, null );
            }
            
            public static PropertyValue newInstance( XmlOptions options )
            {
              return (PropertyValue) XmlBeans.getContextTypeLoader().newInstance( PropertyValue.type, options );
            }
            
            /**
             * The private constructor keeps Factory a holder of static methods only.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static PropertyValueDocument newInstance()
        {
          // Builds a new, empty document of this type; the root PropertyValue is then supplied
          // through addNewPropertyValue or setPropertyValue.
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .newInstance( PropertyValueDocument.type, null );
        }
        
        public static PropertyValueDocument newInstance( XmlOptions options )
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .newInstance( PropertyValueDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        
        public static PropertyValueDocument parse( java.lang.String xmlAsString )
            throws XmlException
        {
          // Every parse overload has the same shape. The source, this document's `type` and the
          // options (null in the short form) go to the context type loader, and malformed input
          // surfaces as XmlException. The overloads differ only in where the text comes from.
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( xmlAsString, PropertyValueDocument.type, null );
        }
        
        public static PropertyValueDocument parse( java.lang.String xmlAsString,
            XmlOptions options ) throws XmlException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( xmlAsString, PropertyValueDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        
        public static PropertyValueDocument parse( java.io.File file )
            throws XmlException, IOException
        {
          // File, URL, InputStream and Reader sources can also fail while being read, hence the
          // added IOException on these overloads.
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( file, PropertyValueDocument.type, null );
        }
        
        public static PropertyValueDocument parse( java.io.File file,
            XmlOptions options ) throws XmlException, IOException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( file, PropertyValueDocument.type, options );
        }
        
        public static PropertyValueDocument parse( java.net.URL u )
            throws XmlException, IOException
        {
         return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( u, PropertyValueDocument.type, null );
        }
        
        public static PropertyValueDocument parse( java.net.URL u,
            XmlOptions options ) throws XmlException, IOException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( u, PropertyValueDocument.type, options );
        }
        
        public static PropertyValueDocument parse( java.io.InputStream is )
            throws XmlException, IOException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( is, PropertyValueDocument.type, null );
        }
        
        public static PropertyValueDocument parse( java.io.InputStream is,
            XmlOptions options ) throws XmlException, IOException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( is, PropertyValueDocument.type, options );
        }
        
        public static PropertyValueDocument parse( java.io.Reader r )
            throws XmlException, IOException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( r, PropertyValueDocument.type, null );
        }
        
        public static PropertyValueDocument parse( java.io.Reader r,
            XmlOptions options ) throws XmlException, IOException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( r, PropertyValueDocument.type, options );
        }
        
        public static PropertyValueDocument parse( XMLStreamReader sr )
            throws XmlException
        {
          // StAX readers and DOM nodes are opened or built by the caller, so only XmlException is
          // declared for them.
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( sr, PropertyValueDocument.type, null );
        }
        
        public static PropertyValueDocument parse( XMLStreamReader sr,
            XmlOptions options ) throws XmlException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( sr, PropertyValueDocument.type, options );
        }
        
        public static PropertyValueDocument parse( Node node )
            throws XmlException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( node, PropertyValueDocument.type, null );
        }
        
        public static PropertyValueDocument parse( Node node,
            XmlOptions options ) throws XmlException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( node, PropertyValueDocument.type, options );
        }
        
        public static PropertyValueDocument parse( XMLInputStream xis )
            throws XmlException, XMLStreamException
        {
          // The XMLBeans XMLInputStream form reports stream problems through its own
          // XMLStreamException rather than IOException.
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( xis, PropertyValueDocument.type, null );
        }
        
        public static PropertyValueDocument parse( XMLInputStream xis,
            XmlOptions options ) throws XmlException, XMLStreamException
        {
          return (PropertyValueDocument) XmlBeans.getContextTypeLoader()
              .parse( xis, PropertyValueDocument.type, options );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xis ) throws XmlException, XMLStreamException
        {
          // Builds no document; instead it wraps the given stream so its events are checked
          // against this document type as they are read.
          return XmlBeans.getContextTypeLoader()
              .newValidatingXMLInputStream( xis, PropertyValueDocument.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xis, XmlOptions options ) throws XmlException,
            XMLStreamException
        {
          return XmlBeans.getContextTypeLoader()
              .newValidatingXMLInputStream( xis, PropertyValueDocument.type, options );
        }
        
        /**
         * The private constructor keeps this Factory static-only as well.
         */
        private Factory() { } // No instance of this class allowed
    }
}
