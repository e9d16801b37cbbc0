/*
 * Wraps a document holding one OverlappedBy element, a binary temporal operator, and exposes it
 * through the XMLBeans store. The getter and setter look up the first OverlappedBy child, so a
 * value written by setOverlappedBy is what getOverlappedBy later returns. addNewOverlappedBy
 * appends an empty element instead. All three accessors synchronize on the object's monitor and
 * check that the object is still attached before reaching the store.
 */
package net.opengis.ogc.impl;

/**
 * A document containing one OverlappedBy(@http://www.opengis.net/ogc) element.
 *
 * This is a complex type.
 */
public class OverlappedByDocumentImpl extends net.opengis.ogc.impl.TemporalOpsDocumentImpl implements net.opengis.ogc.OverlappedByDocument
{

    private static final javax.xml.namespace.QName OVERLAPPEDBY = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "OverlappedBy");

    public OverlappedByDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "OverlappedBy" element
     */
    public net.opengis.ogc.BinaryTemporalOpType getOverlappedBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.BinaryTemporalOpType target = null;
            // Only a child named exactly OverlappedBy matches; null if it has never been added.
            target = (net.opengis.ogc.BinaryTemporalOpType)get_store().find_element_user(OVERLAPPEDBY, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "OverlappedBy" element
     */
    public void setOverlappedBy(net.opengis.ogc.BinaryTemporalOpType overlappedBy)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.BinaryTemporalOpType target = null;
            target = (net.opengis.ogc.BinaryTemporalOpType)get_store().find_element_user(OVERLAPPEDBY, 0);
            // Creates the element the first time only; with an element already present, its
            // content is replaced in place.
            if (target == null)
            {
                target = (net.opengis.ogc.BinaryTemporalOpType)get_store().add_element_user(OVERLAPPEDBY);
            }
            target.set(overlappedBy);
        }
    }

    /**
     * Appends and returns a new empty "OverlappedBy" element
     */
    public net.opengis.ogc.BinaryTemporalOpType addNewOverlappedBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.BinaryTemporalOpType target = null;
            // Appends even when an OverlappedBy child exists, so a second call yields a duplicate
            // that the getter never returns.
            target = (net.opengis.ogc.BinaryTemporalOpType)get_store().add_element_user(OVERLAPPEDBY);
            return target;
        }
    }
}
