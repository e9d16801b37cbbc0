/*
 * Exposes the omx 1.0 ComplexObservation element as an ObservationType child held in the XMLBeans
 * store inherited from ObservationDocumentImpl. All three accessors lock on the store monitor,
 * reject a detached object through the orphan check, and then locate or append the child by its
 * QName. Only the first matching child is read or overwritten.
 */
package net.opengis.omx.x10.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML ComplexObservation(@http://www.opengis.net/omx/1.0).
 *
 * This is a complex type.
 */
public class ComplexObservationDocumentImpl extends net.opengis.om.x10.impl.ObservationDocumentImpl implements net.opengis.omx.x10.ComplexObservationDocument
{
    /**
     * Children are matched only by this namespace and local name when they are found or added.
     */
    private static final javax.xml.namespace.QName COMPLEXOBSERVATION$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/omx/1.0", "ComplexObservation");
    
    public ComplexObservationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "ComplexObservation" element
     */
    public net.opengis.om.x10.ObservationType getComplexObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Position 0 means the first ComplexObservation child; an absent child yields null to
            // the caller.
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(COMPLEXOBSERVATION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "ComplexObservation" element
     */
    public void setComplexObservation(net.opengis.om.x10.ObservationType complexObservation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(COMPLEXOBSERVATION$0, 0);
            // If no child exists yet, one is appended before the copy, so a set works on an empty
            // document.
            if (target == null)
            {
                target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(COMPLEXOBSERVATION$0);
            }
            target.set(complexObservation);
        }
    }
    
    /**
     * Appends and returns a new empty "ComplexObservation" element
     */
    public net.opengis.om.x10.ObservationType addNewComplexObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Appends unconditionally; after two calls there are two children, and get and set
            // address only the first.
            target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(COMPLEXOBSERVATION$0);
            return target;
        }
    }
}
