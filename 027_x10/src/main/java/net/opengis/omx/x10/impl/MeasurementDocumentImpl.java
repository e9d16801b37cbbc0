/*
 * Connects the omx 1.0 Measurement element to an ObservationType child stored in the XMLBeans
 * store from ObservationDocumentImpl. Every accessor locks the store monitor, runs the orphan
 * check, and then finds or appends the child by its QName. Only the first matching child is read
 * or replaced.
 */
package net.opengis.omx.x10.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML Measurement(@http://www.opengis.net/omx/1.0).
 *
 * This is a complex type.
 */
public class MeasurementDocumentImpl extends net.opengis.om.x10.impl.ObservationDocumentImpl implements net.opengis.omx.x10.MeasurementDocument
{
    /**
     * Finds and appends match this exact namespace and local name.
     */
    private static final javax.xml.namespace.QName MEASUREMENT$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/omx/1.0", "Measurement");
    
    public MeasurementDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "Measurement" element
     */
    public net.opengis.om.x10.ObservationType getMeasurement()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // The first Measurement child is taken at index 0, and the caller receives null when
            // it is absent.
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(MEASUREMENT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Measurement" element
     */
    public void setMeasurement(net.opengis.om.x10.ObservationType measurement)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(MEASUREMENT$0, 0);
            // Appends a child when none exists, so set can populate an empty document.
            if (target == null)
            {
                target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(MEASUREMENT$0);
            }
            target.set(measurement);
        }
    }
    
    /**
     * Appends and returns a new empty "Measurement" element
     */
    public net.opengis.om.x10.ObservationType addNewMeasurement()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Always appends, so two calls give two children, and get and set still reach only the
            // first.
            target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(MEASUREMENT$0);
            return target;
        }
    }
}
