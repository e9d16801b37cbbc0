/*
 * Represents the omx 1.0 TemporalObservation element as an ObservationType child kept in the
 * XMLBeans store inherited from ObservationDocumentImpl. Each accessor holds the store's monitor,
 * verifies that the object is still attached, and then finds or appends the child by the QName
 * below. The get and set paths act on the first matching child only.
 */
package net.opengis.omx.x10.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML TemporalObservation(@http://www.opengis.net/omx/1.0).
 *
 * This is a complex type.
 */
public class TemporalObservationDocumentImpl extends net.opengis.om.x10.impl.ObservationDocumentImpl implements net.opengis.omx.x10.TemporalObservationDocument
{
    /**
     * Children are located and created only under this exact namespace and local name.
     */
    private static final javax.xml.namespace.QName TEMPORALOBSERVATION$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/omx/1.0", "TemporalObservation");
    
    public TemporalObservationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "TemporalObservation" element
     */
    public net.opengis.om.x10.ObservationType getTemporalObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Looks up the first TemporalObservation child at index 0 and hands back null if none
            // is present.
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(TEMPORALOBSERVATION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "TemporalObservation" element
     */
    public void setTemporalObservation(net.opengis.om.x10.ObservationType temporalObservation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(TEMPORALOBSERVATION$0, 0);
            // If the child is absent, a new one is appended, so the following set always has an
            // element to write into.
            if (target == null)
            {
                target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(TEMPORALOBSERVATION$0);
            }
            target.set(temporalObservation);
        }
    }
    
    /**
     * Appends and returns a new empty "TemporalObservation" element
     */
    public net.opengis.om.x10.ObservationType addNewTemporalObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Adds a child whether or not one already exists; afterward, get and set continue to
            // use only the first.
            target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(TEMPORALOBSERVATION$0);
            return target;
        }
    }
}
