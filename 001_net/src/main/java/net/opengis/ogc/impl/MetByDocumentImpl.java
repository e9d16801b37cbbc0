/*
 * Wraps a document holding one MetBy element, a binary temporal operator, and gives access to it
 * through the XMLBeans store. getMetBy and setMetBy both find the first MetBy child, so they work
 * on the same element. addNewMetBy adds a fresh one without looking. Each accessor locks the
 * object's monitor and checks that the object is still attached to its store before use.
 */
package net.opengis.ogc.impl;

/**
 * A document containing one MetBy(@http://www.opengis.net/ogc) element.
 *
 * This is a complex type.
 */
public class MetByDocumentImpl extends net.opengis.ogc.impl.TemporalOpsDocumentImpl implements net.opengis.ogc.MetByDocument
{

    private static final javax.xml.namespace.QName METBY = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "MetBy");

    public MetByDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "MetBy" element
     */
    public net.opengis.ogc.BinaryTemporalOpType getMetBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.BinaryTemporalOpType target = null;
            // Exact-name lookup of the first MetBy child; an absent element yields null rather
            // than an empty value.
            target = (net.opengis.ogc.BinaryTemporalOpType)get_store().find_element_user(METBY, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "MetBy" element
     */
    public void setMetBy(net.opengis.ogc.BinaryTemporalOpType metBy)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.BinaryTemporalOpType target = null;
            target = (net.opengis.ogc.BinaryTemporalOpType)get_store().find_element_user(METBY, 0);
            // Reuses the existing element when present; repeated sets therefore overwrite one
            // MetBy child instead of accumulating several.
            if (target == null)
            {
                target = (net.opengis.ogc.BinaryTemporalOpType)get_store().add_element_user(METBY);
            }
            target.set(metBy);
        }
    }

    /**
     * Appends and returns a new empty "MetBy" element
     */
    public net.opengis.ogc.BinaryTemporalOpType addNewMetBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.BinaryTemporalOpType target = null;
            // No lookup before appending, so mixing this with setMetBy can leave two MetBy
            // children, of which only the first is seen by getMetBy.
            target = (net.opengis.ogc.BinaryTemporalOpType)get_store().add_element_user(METBY);
            return target;
        }
    }
}
