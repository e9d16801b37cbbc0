/*
 * Binds the ogc SemanticCapabilitiesType complex type to an XMLBeans store. The outer class reads
 * and writes the first ConceptualRelation child, and the nested ConceptualRelationImpl does the
 * same for that child's DefaultSOR and SupportsExternalSOR elements. Every accessor locks the
 * instance's monitor and calls check_orphaned before it touches get_store(). Setters look up the
 * first matching element and append one only when none exists, so a later set overwrites the
 * earlier value in place. The x-prefixed variants read and write typed XmlBeans values instead of
 * Java strings and booleans.
 */
package net.opengis.ogc.impl;

/**
 * An XML SemanticCapabilitiesType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class SemanticCapabilitiesTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements net.opengis.ogc.SemanticCapabilitiesType
{
    /**
     * Qualified name used to find, count, add and remove ConceptualRelation children; lookups
     * match only this exact namespace and local name.
     */
    private static final javax.xml.namespace.QName CONCEPTUALRELATION$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "ConceptualRelation");
    
    public SemanticCapabilitiesTypeImpl(org.apache.xmlbeans.SchemaType type)
    {
        super(type);
    }
    
    /**
     * Gets the "ConceptualRelation" element
     */
    public net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation getConceptualRelation()
    {
        // Holding the monitor makes the orphan check and the store lookup one atomic step against
        // other threads using the same document.
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation target = null;
            // Only index 0 is examined, so with several ConceptualRelation children this returns
            // the first; with none it returns null rather than throwing.
            target = (net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation)get_store().find_element_user(CONCEPTUALRELATION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "ConceptualRelation" element
     */
    public boolean isSetConceptualRelation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // count_elements counts every ConceptualRelation child, so this is true for one or
            // more of them, not just exactly one.
            return get_store().count_elements(CONCEPTUALRELATION$0) != 0;
        }
    }
    
    /**
     * Sets the "ConceptualRelation" element
     */
    public void setConceptualRelation(net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation conceptualRelation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation target = null;
            // Reusing the first existing element means repeated calls keep the child count
            // unchanged; only the very first call on an empty store appends.
            target = (net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation)get_store().find_element_user(CONCEPTUALRELATION$0, 0);
            if (target == null)
            {
                target = (net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation)get_store().add_element_user(CONCEPTUALRELATION$0);
            }
            // set replaces the stored element's content with that of the argument; the reference
            // returned earlier by getConceptualRelation stays valid and shows the new content.
            target.set(conceptualRelation);
        }
    }
    
    /**
     * Appends and returns a new empty "ConceptualRelation" element
     */
    public net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation addNewConceptualRelation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation target = null;
            // Unlike setConceptualRelation this never looks for an existing child, so calling it
            // when one exists leaves two ConceptualRelation elements, and the getters keep
            // returning the first.
            target = (net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation)get_store().add_element_user(CONCEPTUALRELATION$0);
            return target;
        }
    }
    
    /**
     * Unsets the "ConceptualRelation" element
     */
    public void unsetConceptualRelation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the child at index 0, so any further elements appended through
            // addNewConceptualRelation stay in place.
            get_store().remove_element(CONCEPTUALRELATION$0, 0);
        }
    }
    /**
     * An XML ConceptualRelation(@http://www.opengis.net/ogc).
     *
     * This is a complex type.
     */
    public static class ConceptualRelationImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements net.opengis.ogc.SemanticCapabilitiesType.ConceptualRelation
    {
        /**
         * Names of the two children of ConceptualRelation; each getter and setter below works on
         * the first element with that name.
         */
        private static final javax.xml.namespace.QName DEFAULTSOR$0 = 
            new javax.xml.namespace.QName("http://www.opengis.net/ogc", "DefaultSOR");
        private static final javax.xml.namespace.QName SUPPORTSEXTERNALSOR$2 = 
            new javax.xml.namespace.QName("http://www.opengis.net/ogc", "SupportsExternalSOR");
        
        public ConceptualRelationImpl(org.apache.xmlbeans.SchemaType type)
        {
            super(type);
        }
        
        /**
         * Gets the "DefaultSOR" element
         */
        public java.lang.String getDefaultSOR()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // A missing DefaultSOR gives null here, while a present one returns its text
                // content as a plain string.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DEFAULTSOR$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "DefaultSOR" element
         */
        public org.apache.xmlbeans.XmlAnyURI xgetDefaultSOR()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlAnyURI target = null;
                // Returns the typed anyURI node itself, or null when absent, so a caller can
                // inspect or change it without a string round trip.
                target = (org.apache.xmlbeans.XmlAnyURI)get_store().find_element_user(DEFAULTSOR$0, 0);
                return target;
            }
        }
        
        /**
         * Sets the "DefaultSOR" element
         */
        public void setDefaultSOR(java.lang.String defaultSOR)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DEFAULTSOR$0, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DEFAULTSOR$0);
                }
                // setStringValue writes the text as the element's simple content; the find-or-add
                // step above keeps this to a single DefaultSOR.
                target.setStringValue(defaultSOR);
            }
        }
        
        /**
         * Sets (as xml) the "DefaultSOR" element
         */
        public void xsetDefaultSOR(org.apache.xmlbeans.XmlAnyURI defaultSOR)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlAnyURI target = null;
                target = (org.apache.xmlbeans.XmlAnyURI)get_store().find_element_user(DEFAULTSOR$0, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlAnyURI)get_store().add_element_user(DEFAULTSOR$0);
                }
                // Copies the content of the typed argument into the existing or newly appended
                // DefaultSOR element.
                target.set(defaultSOR);
            }
        }
        
        /**
         * Gets the "SupportsExternalSOR" element
         */
        public boolean getSupportsExternalSOR()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SUPPORTSEXTERNALSOR$2, 0);
                // An absent SupportsExternalSOR reads as false, so false here cannot tell an
                // explicit false from a missing element; xgetSupportsExternalSOR returns null in
                // the missing case and can tell them apart.
                if (target == null)
                {
                    return false;
                }
                return target.getBooleanValue();
            }
        }
        
        /**
         * Gets (as xml) the "SupportsExternalSOR" element
         */
        public org.apache.xmlbeans.XmlBoolean xgetSupportsExternalSOR()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlBoolean target = null;
                target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(SUPPORTSEXTERNALSOR$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "SupportsExternalSOR" element
         */
        public void setSupportsExternalSOR(boolean supportsExternalSOR)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SUPPORTSEXTERNALSOR$2, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SUPPORTSEXTERNALSOR$2);
                }
                // setBooleanValue stores the primitive as the element's boolean content, appending
                // the element first if it did not exist.
                target.setBooleanValue(supportsExternalSOR);
            }
        }
        
        /**
         * Sets (as xml) the "SupportsExternalSOR" element
         */
        public void xsetSupportsExternalSOR(org.apache.xmlbeans.XmlBoolean supportsExternalSOR)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlBoolean target = null;
                // Uses the same find-or-add order as the other setters, so this and
                // setSupportsExternalSOR write the same single element.
                target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(SUPPORTSEXTERNALSOR$2, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlBoolean)get_store().add_element_user(SUPPORTSEXTERNALSOR$2);
                }
                target.set(supportsExternalSOR);
            }
        }
    }
}
