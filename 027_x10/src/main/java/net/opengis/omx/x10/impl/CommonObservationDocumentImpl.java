/*
 * Ties the omx 1.0 CommonObservation element to an ObservationType child stored through the
 * XMLBeans store that comes from ObservationDocumentImpl. Each accessor takes the store's monitor
 * lock, verifies that the object has not been orphaned, and then reads or appends the child by the
 * QName below. Reads and replacements target the first matching child.
 */
package net.opengis.omx.x10.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML CommonObservation(@http://www.opengis.net/omx/1.0).
 *
 * This is a complex type.
 */
public class CommonObservationDocumentImpl extends net.opengis.om.x10.impl.ObservationDocumentImpl implements net.opengis.omx.x10.CommonObservationDocument
{
    /**
     * The store finds and creates children by this exact namespace and local-name pair.
     */
    private static final javax.xml.namespace.QName COMMONOBSERVATION$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/omx/1.0", "CommonObservation");
    
    public CommonObservationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "CommonObservation" element
     */
    public net.opengis.om.x10.ObservationType getCommonObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Asks for the first CommonObservation child at index 0 and returns null if there is
            // none.
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(COMMONOBSERVATION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "CommonObservation" element
     */
    public void setCommonObservation(net.opengis.om.x10.ObservationType commonObservation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(COMMONOBSERVATION$0, 0);
            // When the child is missing one is created first, so the set that follows always has
            // an element to overwrite.
            if (target == null)
            {
                target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(COMMONOBSERVATION$0);
            }
            target.set(commonObservation);
        }
    }
    
    /**
     * Appends and returns a new empty "CommonObservation" element
     */
    public net.opengis.om.x10.ObservationType addNewCommonObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Does not look for an existing child: repeated calls append more elements, while get
            // and set keep using the first one.
            target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(COMMONOBSERVATION$0);
            return target;
        }
    }
}
