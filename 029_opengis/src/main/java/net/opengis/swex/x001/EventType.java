package net.opengis.swex.x001;

/**
 * An XML EventType.
 *
 * This is a complex type.
 */
public interface EventType extends net.opengis.swe.x101.AbstractDataRecordType
{
    /**
     * Resolved once, when this interface is first initialised, through the class loader that
     * defined EventType. Properties, Property, CausalVector, Time and PropertyNameDocument name
     * the same type system, so they must stay in step with it. Each handle must also stay unique
     * within that system, or the wrong type would be resolved.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(EventType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("eventtype8fcatype");
    
    /**
     * Gets the "Properties" element
     */
    net.opengis.swex.x001.EventType.Properties getProperties();
    
    /**
     * Sets the "Properties" element
     */
    void setProperties(net.opengis.swex.x001.EventType.Properties properties);
    
    /**
     * Appends and returns a new empty "Properties" element
     */
    net.opengis.swex.x001.EventType.Properties addNewProperties();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty EventType that is not attached to any document. Instances come from the
         * current thread's context type loader, while type was resolved through this interface's
         * own class loader. Where those two loaders differ, both must see the same compiled
         * schema.
         */
        public static net.opengis.swex.x001.EventType newInstance()
        {
          // The unqualified type here is EventType.type, because Factory is nested in EventType.
          // Declaring a field named type inside Factory would quietly change what every method
          // below creates.
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        public static net.opengis.swex.x001.EventType newInstance(org.apache.xmlbeans.XmlOptions options)
        {
          // Null options, as in the overload above, leaves the loader's defaults in force.
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static net.opengis.swex.x001.EventType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
          // The cast only holds when the loader returns an instance of this type for the given
          // hint. Malformed input surfaces as XmlException.
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        public static net.opengis.swex.x001.EventType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static net.opengis.swex.x001.EventType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static net.opengis.swex.x001.EventType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        public static net.opengis.swex.x001.EventType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static net.opengis.swex.x001.EventType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        public static net.opengis.swex.x001.EventType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static net.opengis.swex.x001.EventType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        public static net.opengis.swex.x001.EventType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static net.opengis.swex.x001.EventType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static net.opengis.swex.x001.EventType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static net.opengis.swex.x001.EventType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        public static net.opengis.swex.x001.EventType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static net.opengis.swex.x001.EventType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * These two overloads take XmlBeans' own stream type, not the javax.xml.stream reader
         * above. They can also fail with its XMLStreamException.
         */
        public static net.opengis.swex.x001.EventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static net.opengis.swex.x001.EventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (net.opengis.swex.x001.EventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Returns a wrapping stream that checks the events read from xis against type, instead of
         * building an object from them.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * An XML Properties.
     *
     * This is a complex type.
     */
    public interface Properties extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Local element type of EventType, with no parse methods of its own. It is reached through
         * getProperties or addNewProperties, or built empty by its factory. Its Property children
         * form an ordered array indexed from zero in document order. insertNewProperty and
         * removeProperty move the later indices by one.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Properties.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("properties9979elemtype");
        
        /**
         * Gets the "Time" element
         */
        net.opengis.swex.x001.EventType.Properties.Time getTime();
        
        /**
         * Sets the "Time" element
         */
        void setTime(net.opengis.swex.x001.EventType.Properties.Time time);
        
        /**
         * Appends and returns a new empty "Time" element
         */
        net.opengis.swex.x001.EventType.Properties.Time addNewTime();
        
        /**
         * Gets the "CausalVector" element
         */
        net.opengis.swex.x001.EventType.Properties.CausalVector getCausalVector();
        
        /**
         * Sets the "CausalVector" element
         */
        void setCausalVector(net.opengis.swex.x001.EventType.Properties.CausalVector causalVector);
        
        /**
         * Appends and returns a new empty "CausalVector" element
         */
        net.opengis.swex.x001.EventType.Properties.CausalVector addNewCausalVector();
        
        /**
         * Gets array of all "Property" elements
         */
        net.opengis.swex.x001.EventType.Properties.Property[] getPropertyArray();
        
        /**
         * Gets ith "Property" element
         */
        net.opengis.swex.x001.EventType.Properties.Property getPropertyArray(int i);
        
        /**
         * Returns number of "Property" element
         */
        int sizeOfPropertyArray();
        
        /**
         * Sets array of all "Property" element
         */
        void setPropertyArray(net.opengis.swex.x001.EventType.Properties.Property[] propertyArray);
        
        /**
         * Sets ith "Property" element
         */
        void setPropertyArray(int i, net.opengis.swex.x001.EventType.Properties.Property property);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "Property" element
         */
        net.opengis.swex.x001.EventType.Properties.Property insertNewProperty(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "Property" element
         */
        net.opengis.swex.x001.EventType.Properties.Property addNewProperty();
        
        /**
         * Removes the ith "Property" element
         */
        void removeProperty(int i);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Builds a Properties that no EventType owns yet. It is linked into an event only
             * through setProperties.
             */
            public static net.opengis.swex.x001.EventType.Properties newInstance()
            {
              return (net.opengis.swex.x001.EventType.Properties) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventType.Properties.type, null );
            }
            
            public static net.opengis.swex.x001.EventType.Properties newInstance(org.apache.xmlbeans.XmlOptions options)
            {
              return (net.opengis.swex.x001.EventType.Properties) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventType.Properties.type, options );
            }
            
            private Factory() { } // No instance of this class allowed
        }
        
        /**
         * An XML Property.
         *
         * This is a complex type.
         */
        public interface Property extends org.apache.xmlbeans.XmlObject
        {
            /**
             * Each Property pairs a PropertyName string with a PropertyValue whose type is
             * declared by PropertyValueDocument. PropertyName can be read and written either as a
             * plain string or, through the x-prefixed methods, as an XmlString.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Property.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("property5848elemtype");
            
            /**
             * Gets the "PropertyName" element
             */
            java.lang.String getPropertyName();
            
            /**
             * Gets (as xml) the "PropertyName" element
             */
            org.apache.xmlbeans.XmlString xgetPropertyName();
            
            /**
             * Sets the "PropertyName" element
             */
            void setPropertyName(java.lang.String propertyName);
            
            /**
             * Sets (as xml) the "PropertyName" element
             */
            void xsetPropertyName(org.apache.xmlbeans.XmlString propertyName);
            
            /**
             * Gets the "PropertyValue" element
             */
            net.opengis.swex.x001.PropertyValueDocument.PropertyValue getPropertyValue();
            
            /**
             * Sets the "PropertyValue" element
             */
            void setPropertyValue(net.opengis.swex.x001.PropertyValueDocument.PropertyValue propertyValue);
            
            /**
             * Appends and returns a new empty "PropertyValue" element
             */
            net.opengis.swex.x001.PropertyValueDocument.PropertyValue addNewPropertyValue();
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates a Property outside any Properties list. addNewProperty and
                 * insertNewProperty on the parent create one already in place.
                 */
                public static net.opengis.swex.x001.EventType.Properties.Property newInstance()
                {
                  return (net.opengis.swex.x001.EventType.Properties.Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventType.Properties.Property.type, null );
                }
                
                public static net.opengis.swex.x001.EventType.Properties.Property newInstance(org.apache.xmlbeans.XmlOptions options)
                {
                  return (net.opengis.swex.x001.EventType.Properties.Property) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventType.Properties.Property.type, options );
                }
                
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * An XML CausalVector.
         *
         * This is a complex type.
         */
        public interface CausalVector extends org.apache.xmlbeans.XmlObject
        {
            /**
             * CausalVector holds EventType elements, and each of those can hold its own Properties
             * and CausalVector. Events can therefore nest to any depth, and code that walks the
             * chain must allow for recursion and for a vector with no events.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CausalVector.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("causalvectora833elemtype");
            
            /**
             * Gets array of all "Event" elements
             */
            net.opengis.swex.x001.EventType[] getEventArray();
            
            /**
             * Gets ith "Event" element
             */
            net.opengis.swex.x001.EventType getEventArray(int i);
            
            /**
             * Returns number of "Event" element
             */
            int sizeOfEventArray();
            
            /**
             * Sets array of all "Event" element
             */
            void setEventArray(net.opengis.swex.x001.EventType[] eventArray);
            
            /**
             * Sets ith "Event" element
             */
            void setEventArray(int i, net.opengis.swex.x001.EventType event);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "Event" element
             */
            net.opengis.swex.x001.EventType insertNewEvent(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "Event" element
             */
            net.opengis.swex.x001.EventType addNewEvent();
            
            /**
             * Removes the ith "Event" element
             */
            void removeEvent(int i);
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates a CausalVector holding no events, so sizeOfEventArray starts at zero.
                 */
                public static net.opengis.swex.x001.EventType.Properties.CausalVector newInstance()
                {
                  return (net.opengis.swex.x001.EventType.Properties.CausalVector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventType.Properties.CausalVector.type, null );
                }
                
                public static net.opengis.swex.x001.EventType.Properties.CausalVector newInstance(org.apache.xmlbeans.XmlOptions options)
                {
                  return (net.opengis.swex.x001.EventType.Properties.CausalVector) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventType.Properties.CausalVector.type, options );
                }
                
                private Factory() { } // No instance of this class allowed
            }
        }
        
        /**
         * An XML Time.
         *
         * This is a complex type.
         */
        public interface Time extends org.apache.xmlbeans.XmlObject
        {
            /**
             * TimePosition and TimeInterval each have their own isSet and unset. Either one, both
             * or neither may be present, and nothing in this type makes them exclusive. Test isSet
             * before reading either of them.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Time.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("timecc50elemtype");
            
            /**
             * Gets the "TimePosition" element
             */
            net.opengis.swex.x001.EventTimePositionType getTimePosition();
            
            /**
             * True if has "TimePosition" element
             */
            boolean isSetTimePosition();
            
            /**
             * Sets the "TimePosition" element
             */
            void setTimePosition(net.opengis.swex.x001.EventTimePositionType timePosition);
            
            /**
             * Appends and returns a new empty "TimePosition" element
             */
            net.opengis.swex.x001.EventTimePositionType addNewTimePosition();
            
            /**
             * Unsets the "TimePosition" element
             */
            void unsetTimePosition();
            
            /**
             * Gets the "TimeInterval" element
             */
            net.opengis.swex.x001.EventTimeIntevalType getTimeInterval();
            
            /**
             * True if has "TimeInterval" element
             */
            boolean isSetTimeInterval();
            
            /**
             * Sets the "TimeInterval" element
             */
            void setTimeInterval(net.opengis.swex.x001.EventTimeIntevalType timeInterval);
            
            /**
             * Appends and returns a new empty "TimeInterval" element
             */
            net.opengis.swex.x001.EventTimeIntevalType addNewTimeInterval();
            
            /**
             * Unsets the "TimeInterval" element
             */
            void unsetTimeInterval();
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates a Time in which neither TimePosition nor TimeInterval is set, so both
                 * isSet checks start out false.
                 */
                public static net.opengis.swex.x001.EventType.Properties.Time newInstance()
                {
                  return (net.opengis.swex.x001.EventType.Properties.Time) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventType.Properties.Time.type, null );
                }
                
                public static net.opengis.swex.x001.EventType.Properties.Time newInstance(org.apache.xmlbeans.XmlOptions options)
                {
                  return (net.opengis.swex.x001.EventType.Properties.Time) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( net.opengis.swex.x001.EventType.Properties.Time.type, options );
                }
                
                private Factory() { } // No instance of this class allowed
            }
        }
    }
}
