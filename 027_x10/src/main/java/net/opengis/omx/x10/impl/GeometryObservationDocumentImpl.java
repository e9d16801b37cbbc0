/*
 * Handles the omx 1.0 GeometryObservation element as an ObservationType child inside the XMLBeans
 * store inherited from ObservationDocumentImpl. Each accessor synchronizes on the store monitor,
 * checks that the object has not been detached, and then looks up or appends the child by its
 * QName. Reading and replacing both stop at the first matching child.
 */
package net.opengis.omx.x10.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML GeometryObservation(@http://www.opengis.net/omx/1.0).
 *
 * This is a complex type.
 */
public class GeometryObservationDocumentImpl extends net.opengis.om.x10.impl.ObservationDocumentImpl implements net.opengis.omx.x10.GeometryObservationDocument
{
    /**
     * The store matches and creates children solely by this namespace and local-name pair.
     */
    private static final javax.xml.namespace.QName GEOMETRYOBSERVATION$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/omx/1.0", "GeometryObservation");
    
    public GeometryObservationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "GeometryObservation" element
     */
    public net.opengis.om.x10.ObservationType getGeometryObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Index 0 returns the first GeometryObservation child, or null if the document has
            // none.
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(GEOMETRYOBSERVATION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "GeometryObservation" element
     */
    public void setGeometryObservation(net.opengis.om.x10.ObservationType geometryObservation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            target = (net.opengis.om.x10.ObservationType)get_store().find_element_user(GEOMETRYOBSERVATION$0, 0);
            // When no child is found, one is appended first, so the set has a target even on an
            // empty document.
            if (target == null)
            {
                target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(GEOMETRYOBSERVATION$0);
            }
            target.set(geometryObservation);
        }
    }
    
    /**
     * Appends and returns a new empty "GeometryObservation" element
     */
    public net.opengis.om.x10.ObservationType addNewGeometryObservation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.om.x10.ObservationType target = null;
            // Appends without checking for an existing child, so calling this twice yields two
            // elements, and get and set still see the first.
            target = (net.opengis.om.x10.ObservationType)get_store().add_element_user(GEOMETRYOBSERVATION$0);
            return target;
        }
    }
}
