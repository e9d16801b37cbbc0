/*
 * Binds the omx 1.0 TruthObservation element to an ObservationType child in the XMLBeans store
 * inherited from ObservationDocumentImpl. All accessors lock the store monitor, perform the orphan
 * check, and then find or append the child by its QName. Get and set operate on the first matching
 * child only.
 */
package net.opengis.omx.x10.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML TruthObservation(@http://www.opengis.net/omx/1.0).
 *
 * This is a complex type.
 */
public class TruthObservationDocumentImpl extends net.opengis.om.x10.impl.ObservationDocumentImpl implements net.opengis.omx.x10.TruthObservationDocument
{
    /**
     * The store matches and adds children only by this namespace and local name.
     */
    private static final javax.xml.namespace.QName TRUTHOBSERVATION$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/omx/1.0", "TruthObservation");
    
    public TruthObservationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "TruthObservation" element
     */
    public net.opengis.om.x10.ObservationType getTruthObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Index 0 gives the first TruthObservation child; a document without one produces
            // null.
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(TRUTHOBSERVATION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "TruthObservation" element
     */
    public void setTruthObservation(net.opengis.om.x10.ObservationType truthObservation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(TRUTHOBSERVATION$0, 0);
            // A missing child is appended before the copy, so a set on an empty document creates
            // the element.
            if (target == null)
            {
                target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(TRUTHOBSERVATION$0);
            }
            target.set(truthObservation);
        }
    }
    
    /**
     * Appends and returns a new empty "TruthObservation" element
     */
    public net.opengis.om.x10.ObservationType addNewTruthObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Appends regardless of existing children, so after two calls there are two elements,
            // and get and set still target the first.
            target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(TRUTHOBSERVATION$0);
            return target;
        }
    }
}
