package net.opengis.ses.x100;

/**
 * An XML SESEventType(@http://www.opengis.net/ses/1.0).
 *
 * This is a complex type.
 */
public interface SESEventType extends net.opengis.gml.AbstractGMLType
{
    /**
     * Beyond what it inherits from the GML abstract type, an event has three children: properties,
     * observationCollection and observation. Each has isSet and unset methods, so each may be
     * absent; test isSetX before using getX. Because the Properties.CausalVector type below holds
     * further SESEventType values, an event can contain other events.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SESEventType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s9600022C744342490CE8E81855FCBFCF").resolveHandle("seseventtypeeb69type");
    
    /**
     * Gets the "properties" element
     */
    net.opengis.ses.x100.SESEventType.Properties getProperties();
    
    /**
     * True if has "properties" element
     */
    boolean isSetProperties();
    
    /**
     * Sets the "properties" element
     */
    void setProperties(net.opengis.ses.x100.SESEventType.Properties properties);
    
    /**
     * Appends and returns a new empty "properties" element
     */
    net.opengis.ses.x100.SESEventType.Properties addNewProperties();
    
    /**
     * Unsets the "properties" element
     */
    void unsetProperties();
    
    /**
     * Gets the "observationCollection" element
     */
    net.opengis.om.x10.ObservationCollectionType getObservationCollection();
    
    /**
     * True if has "observationCollection" element
     */
    boolean isSetObservationCollection();
    
    /**
     * Sets the "observationCollection" element
     */
    void setObservationCollection(net.opengis.om.x10.ObservationCollectionType observationCollection);
    
    /**
     * Appends and returns a new empty "observationCollection" element
     */
    net.opengis.om.x10.ObservationCollectionType addNewObservationCollection();
    
    /**
     * Unsets the "observationCollection" element
     */
    void unsetObservationCollection();
    
    /**
     * Gets the "observation" element
     */
    net.opengis.om.x10.ObservationType getObservation();
    
    /**
     * True if has "observation" element
     */
    boolean isSetObservation();
    
    /**
     * Sets the "observation" element
     */
    void setObservation(net.opengis.om.x10.ObservationType observation);
    
    /**
     * Appends and returns a new empty "observation" element
     */
    net.opengis.om.x10.ObservationType addNewObservation();
    
    /**
     * Unsets the "observation" element
     */
    void unsetObservation();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns an event with none of properties, observationCollection or observation set.
         */
        public static net.opengis.ses.x100.SESEventType newInstance() {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.type, null ); }
        
        public static net.opengis.ses.x100.SESEventType newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.ses.x100.SESEventType parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException {
          // Types the result as SESEventType, not as the document wrapper.
          // SESEventDocument.Factory.parse returns the wrapper, whose getSESEvent gives this type.
          // Null options means default parsing.
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ses.x100.SESEventType.type, null ); }
        
        public static net.opengis.ses.x100.SESEventType parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, net.opengis.ses.x100.SESEventType.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.ses.x100.SESEventType parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The file, URL, stream and reader variants can also throw IOException while reading the
          // source, in addition to XmlException.
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, net.opengis.ses.x100.SESEventType.type, null ); }
        
        public static net.opengis.ses.x100.SESEventType parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, net.opengis.ses.x100.SESEventType.type, options ); }
        
        public static net.opengis.ses.x100.SESEventType parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, net.opengis.ses.x100.SESEventType.type, null ); }
        
        public static net.opengis.ses.x100.SESEventType parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, net.opengis.ses.x100.SESEventType.type, options ); }
        
        public static net.opengis.ses.x100.SESEventType parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, net.opengis.ses.x100.SESEventType.type, null ); }
        
        public static net.opengis.ses.x100.SESEventType parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, net.opengis.ses.x100.SESEventType.type, options ); }
        
        public static net.opengis.ses.x100.SESEventType parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, net.opengis.ses.x100.SESEventType.type, null ); }
        
        public static net.opengis.ses.x100.SESEventType parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, net.opengis.ses.x100.SESEventType.type, options ); }
        
        public static net.opengis.ses.x100.SESEventType parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ses.x100.SESEventType.type, null ); }
        
        public static net.opengis.ses.x100.SESEventType parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, net.opengis.ses.x100.SESEventType.type, options ); }
        
        public static net.opengis.ses.x100.SESEventType parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, net.opengis.ses.x100.SESEventType.type, null ); }
        
        public static net.opengis.ses.x100.SESEventType parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, net.opengis.ses.x100.SESEventType.type, options ); }
        
        public static net.opengis.ses.x100.SESEventType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ses.x100.SESEventType.type, null ); }
        
        public static net.opengis.ses.x100.SESEventType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (net.opengis.ses.x100.SESEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, net.opengis.ses.x100.SESEventType.type, options ); }
        
        /**
         * Wraps the stream so its content is checked against SESEventType while it is being read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ses.x100.SESEventType.type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, net.opengis.ses.x100.SESEventType.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * An XML properties(@http://www.opengis.net/ses/1.0).
     *
     * This is a complex type.
     */
    public interface Properties extends org.apache.xmlbeans.XmlObject
    {
        /**
         * The time and causalVector elements have get, set and addNew but no isSet or unset. Once
         * added, they cannot be removed through this interface. The property element repeats.
         * getPropertyArray(i), setPropertyArray(i, p) and removeProperty(i) take an index from 0
         * to sizeOfPropertyArray() minus 1. insertNewProperty shifts later elements up. For
         * example, with 3 properties, insertNewProperty(1) puts the new element at index 1, moves
         * the old ones at 1 and 2 to 2 and 3, and leaves the size at 4. removeProperty(0) on 3
         * elements leaves 2, and the former index 1 becomes index 0. setPropertyArray(array)
         * replaces the whole list. Indexes held across an insert or remove no longer point at the
         * same element.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Properties.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s9600022C744342490CE8E81855FCBFCF").resolveHandle("properties4558elemtype");
        
        /**
         * Gets the "time" element
         */
        net.opengis.ses.x100.SESEventType.Properties.Time getTime();
        
        /**
         * Sets the "time" element
         */
        void setTime(net.opengis.ses.x100.SESEventType.Properties.Time time);
        
        /**
         * Appends and returns a new empty "time" element
         */
        net.opengis.ses.x100.SESEventType.Properties.Time addNewTime();
        
        /**
         * Gets the "causalVector" element
         */
        net.opengis.ses.x100.SESEventType.Properties.CausalVector getCausalVector();
        
        /**
         * Sets the "causalVector" element
         */
        void setCausalVector(net.opengis.ses.x100.SESEventType.Properties.CausalVector causalVector);
        
        /**
         * Appends and returns a new empty "causalVector" element
         */
        net.opengis.ses.x100.SESEventType.Properties.CausalVector addNewCausalVector();
        
        /**
         * Gets array of all "property" elements
         */
        net.opengis.ses.x100.SESEventType.Properties.Property[] getPropertyArray();
        
        /**
         * Gets ith "property" element
         */
        net.opengis.ses.x100.SESEventType.Properties.Property getPropertyArray(int i);
        
        /**
         * Returns number of "property" element
         */
        int sizeOfPropertyArray();
        
        /**
         * Sets array of all "property" element
         */
        void setPropertyArray(net.opengis.ses.x100.SESEventType.Properties.Property[] propertyArray);
        
        /**
         * Sets ith "property" element
         */
        void setPropertyArray(int i, net.opengis.ses.x100.SESEventType.Properties.Property property);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "property" element
         */
        net.opengis.ses.x100.SESEventType.Properties.Property insertNewProperty(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "property" element
         */
        net.opengis.ses.x100.SESEventType.Properties.Property addNewProperty();
        
        /**
         * Removes the ith "property" element
         */
        void removeProperty(int i);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Only newInstance is offered here, with no parse. A Properties is reached by parsing
             * an enclosing event or document, or is created in place with addNewProperties.
             */
            public static net.opengis.ses.x100.SESEventType.Properties newInstance() {
              return (net.opengis.ses.x100.SESEventType.Properties) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.Properties.type, null ); }
            
            public static net.opengis.ses.x100.SESEventType.Properties newInstance( org.apache.xmlbeans.XmlOptions options ) {
              return (net.opengis.ses.x100.SESEventType.Properties) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.Properties.type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
        
        /**
         * An XML property(@http://www.opengis.net/ses/1.0).
         *
         * This is a complex type.
         */
        public interface Property extends org.apache.xmlbeans.XmlObject
        {
            /**
             * A property pairs a name with a value. getPropertyName returns the name as a plain
             * String. xgetPropertyName returns the same element as an XmlString, for when the XML
             * form is needed rather than its text. The value is typed by
             * PropertyValueDocument.PropertyValue, an element declared apart from this type.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Property.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s9600022C744342490CE8E81855FCBFCF").resolveHandle("property8c67elemtype");
            
            /**
             * Gets the "propertyName" element
             */
            java.lang.String getPropertyName();
            
            /**
             * Gets (as xml) the "propertyName" element
             */
            org.apache.xmlbeans.XmlString xgetPropertyName();
            
            /**
             * Sets the "propertyName" element
             */
            void setPropertyName(java.lang.String propertyName);
            
            /**
             * Sets (as xml) the "propertyName" element
             */
            void xsetPropertyName(org.apache.xmlbeans.XmlString propertyName);
            
            /**
             * Gets the "propertyValue" element
             */
            net.opengis.ses.x100.PropertyValueDocument.PropertyValue getPropertyValue();
            
            /**
             * Sets the "propertyValue" element
             */
            void setPropertyValue(net.opengis.ses.x100.PropertyValueDocument.PropertyValue propertyValue);
            
            /**
             * Appends and returns a new empty "propertyValue" element
             */
            net.opengis.ses.x100.PropertyValueDocument.PropertyValue addNewPropertyValue();
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * A Property made here belongs to no Properties list. To place it in one, pass it
                 * to setPropertyArray; otherwise use addNewProperty or insertNewProperty to create
                 * it already in the list.
                 */
                public static net.opengis.ses.x100.SESEventType.Properties.Property newInstance() {
                  return (net.opengis.ses.x100.SESEventType.Properties.Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.Properties.Property.type, null ); }
                
                public static net.opengis.ses.x100.SESEventType.Properties.Property newInstance( org.apache.xmlbeans.XmlOptions options ) {
                  return (net.opengis.ses.x100.SESEventType.Properties.Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.Properties.Property.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * An XML causalVector(@http://www.opengis.net/ses/1.0).
         *
         * This is a complex type.
         */
        public interface CausalVector extends org.apache.xmlbeans.XmlObject
        {
            /**
             * Holds SESEventType, the same type as the enclosing event. An event's causal vector
             * can therefore list further events, each with its own properties and causal vector. A
             * walk over all causes recurses as deep as the document nests, because these types set
             * no depth limit. Indexed access follows the same rules as property: 0 to
             * sizeOfSESEventArray() minus 1. insertNewSESEvent(i) shifts the later events up by
             * one, and removeSESEvent(i) shifts them down.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CausalVector.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s9600022C744342490CE8E81855FCBFCF").resolveHandle("causalvector8d92elemtype");
            
            /**
             * Gets array of all "SESEvent" elements
             */
            net.opengis.ses.x100.SESEventType[] getSESEventArray();
            
            /**
             * Gets ith "SESEvent" element
             */
            net.opengis.ses.x100.SESEventType getSESEventArray(int i);
            
            /**
             * Returns number of "SESEvent" element
             */
            int sizeOfSESEventArray();
            
            /**
             * Sets array of all "SESEvent" element
             */
            void setSESEventArray(net.opengis.ses.x100.SESEventType[] sesEventArray);
            
            /**
             * Sets ith "SESEvent" element
             */
            void setSESEventArray(int i, net.opengis.ses.x100.SESEventType sesEvent);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "SESEvent" element
             */
            net.opengis.ses.x100.SESEventType insertNewSESEvent(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "SESEvent" element
             */
            net.opengis.ses.x100.SESEventType addNewSESEvent();
            
            /**
             * Removes the ith "SESEvent" element
             */
            void removeSESEvent(int i);
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * The returned CausalVector has no events; sizeOfSESEventArray() is 0 until one is
                 * added.
                 */
                public static net.opengis.ses.x100.SESEventType.Properties.CausalVector newInstance() {
                  return (net.opengis.ses.x100.SESEventType.Properties.CausalVector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.Properties.CausalVector.type, null ); }
                
                public static net.opengis.ses.x100.SESEventType.Properties.CausalVector newInstance( org.apache.xmlbeans.XmlOptions options ) {
                  return (net.opengis.ses.x100.SESEventType.Properties.CausalVector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.Properties.CausalVector.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * An XML time(@http://www.opengis.net/ses/1.0).
         *
         * This is a complex type.
         */
        public interface Time extends org.apache.xmlbeans.XmlObject
        {
            /**
             * timePosition and timeInterval are each optional and set independently. Nothing in
             * these methods keeps both from being set, or both from being absent, so readers
             * should check isSetTimePosition and isSetTimeInterval rather than assume one is
             * present.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Time.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s9600022C744342490CE8E81855FCBFCF").resolveHandle("time1e6felemtype");
            
            /**
             * Gets the "timePosition" element
             */
            net.opengis.ses.x100.EventTimePositionType getTimePosition();
            
            /**
             * True if has "timePosition" element
             */
            boolean isSetTimePosition();
            
            /**
             * Sets the "timePosition" element
             */
            void setTimePosition(net.opengis.ses.x100.EventTimePositionType timePosition);
            
            /**
             * Appends and returns a new empty "timePosition" element
             */
            net.opengis.ses.x100.EventTimePositionType addNewTimePosition();
            
            /**
             * Unsets the "timePosition" element
             */
            void unsetTimePosition();
            
            /**
             * Gets the "timeInterval" element
             */
            net.opengis.ses.x100.EventTimeIntevalType getTimeInterval();
            
            /**
             * True if has "timeInterval" element
             */
            boolean isSetTimeInterval();
            
            /**
             * Sets the "timeInterval" element
             */
            void setTimeInterval(net.opengis.ses.x100.EventTimeIntevalType timeInterval);
            
            /**
             * Appends and returns a new empty "timeInterval" element
             */
            net.opengis.ses.x100.EventTimeIntevalType addNewTimeInterval();
            
            /**
             * Unsets the "timeInterval" element
             */
            void unsetTimeInterval();
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * The returned Time has neither timePosition nor timeInterval set.
                 */
                public static net.opengis.ses.x100.SESEventType.Properties.Time newInstance() {
                  return (net.opengis.ses.x100.SESEventType.Properties.Time) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.Properties.Time.type, null ); }
                
                public static net.opengis.ses.x100.SESEventType.Properties.Time newInstance( org.apache.xmlbeans.XmlOptions options ) {
                  return (net.opengis.ses.x100.SESEventType.Properties.Time) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.ses.x100.SESEventType.Properties.Time.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
        }
    }
}
