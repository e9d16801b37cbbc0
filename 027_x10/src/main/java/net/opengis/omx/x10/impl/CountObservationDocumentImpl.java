/*
 * Wraps the omx 1.0 CountObservation element as an ObservationType child held in the XMLBeans
 * store from ObservationDocumentImpl. Every accessor runs under the store's monitor, confirms the
 * object is still part of its tree, and then finds or appends the child by the QName below. Get
 * and set use the first matching child only.
 */
package net.opengis.omx.x10.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML CountObservation(@http://www.opengis.net/omx/1.0).
 *
 * This is a complex type.
 */
public class CountObservationDocumentImpl extends net.opengis.om.x10.impl.ObservationDocumentImpl implements net.opengis.omx.x10.CountObservationDocument
{
    /**
     * Only children carrying exactly this namespace and local name are found or created.
     */
    private static final javax.xml.namespace.QName COUNTOBSERVATION$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/omx/1.0", "CountObservation");
    
    public CountObservationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "CountObservation" element
     */
    public net.opengis.om.x10.ObservationType getCountObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Fetches the first CountObservation child at index 0; when there is none, null goes
            // back to the caller.
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(COUNTOBSERVATION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "CountObservation" element
     */
    public void setCountObservation(net.opengis.om.x10.ObservationType countObservation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(COUNTOBSERVATION$0, 0);
            // A missing child is appended here, so the set never fails for lack of an element.
            if (target == null)
            {
                target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(COUNTOBSERVATION$0);
            }
            target.set(countObservation);
        }
    }
    
    /**
     * Appends and returns a new empty "CountObservation" element
     */
    public net.opengis.om.x10.ObservationType addNewCountObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Adds a child even if one is already present; later get and set calls still touch
            // only the first.
            target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(COUNTOBSERVATION$0);
            return target;
        }
    }
}
