/*
 * Maps the omx 1.0 CategoryObservation element to an ObservationType child kept in the XMLBeans
 * store inherited from ObservationDocumentImpl. Every accessor locks the store's monitor, checks
 * that the object is still attached, then finds or appends the child by its QName. Get and set
 * work on the first such child only.
 */
package net.opengis.omx.x10.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML CategoryObservation(@http://www.opengis.net/omx/1.0).
 *
 * This is a complex type.
 */
public class CategoryObservationDocumentImpl extends net.opengis.om.x10.impl.ObservationDocumentImpl implements net.opengis.omx.x10.CategoryObservationDocument
{
    /**
     * Lookups and appends below match only children with exactly this namespace and local name.
     */
    private static final javax.xml.namespace.QName CATEGORYOBSERVATION$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/omx/1.0", "CategoryObservation");
    
    public CategoryObservationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "CategoryObservation" element
     */
    public net.opengis.om.x10.ObservationType getCategoryObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Index 0 selects the first matching child, and the caller gets null when none is
            // present.
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(CATEGORYOBSERVATION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "CategoryObservation" element
     */
    public void setCategoryObservation(net.opengis.om.x10.ObservationType categoryObservation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(CATEGORYOBSERVATION$0, 0);
            // An empty document gets a new child appended here, so a set needs no earlier add.
            if (target == null)
            {
                target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(CATEGORYOBSERVATION$0);
            }
            target.set(categoryObservation);
        }
    }
    
    /**
     * Appends and returns a new empty "CategoryObservation" element
     */
    public net.opengis.om.x10.ObservationType addNewCategoryObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Appends even when a child already exists, so two calls leave two elements and get
            // and set still reach only the first.
            target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(CATEGORYOBSERVATION$0);
            return target;
        }
    }
}
