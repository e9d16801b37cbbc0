/*
 * Wraps a document holding one Meets element, a binary temporal operator, and reads or writes that
 * child through the XMLBeans store. getMeets and setMeets share the lookup of the first Meets
 * child, so a set after a get writes into the same element. addNewMeets appends without that
 * lookup. Every call holds the object's monitor and checks that the object is still attached
 * before using the store.
 */
package net.opengis.ogc.impl;

/**
 * A document containing one Meets(@http://www.opengis.net/ogc) element.
 *
 * This is a complex type.
 */
public class MeetsDocumentImpl extends net.opengis.ogc.impl.TemporalOpsDocumentImpl implements net.opengis.ogc.MeetsDocument
{

    private static final javax.xml.namespace.QName MEETS = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "Meets");

    public MeetsDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "Meets" element
     */
    public net.opengis.ogc.BinaryTemporalOpType getMeets()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.BinaryTemporalOpType target = null;
            // Only the exact Meets name matches, with no substitution set; null when the element
            // is absent.
            target = (net.opengis.ogc.BinaryTemporalOpType)get_store().find_element_user(MEETS, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Meets" element
     */
    public void setMeets(net.opengis.ogc.BinaryTemporalOpType meets)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.BinaryTemporalOpType target = null;
            target = (net.opengis.ogc.BinaryTemporalOpType)get_store().find_element_user(MEETS, 0);
            // The element is created only on the first set, so later calls replace its content
            // instead of adding siblings.
            if (target == null)
            {
                target = (net.opengis.ogc.BinaryTemporalOpType)get_store().add_element_user(MEETS);
            }
            target.set(meets);
        }
    }

    /**
     * Appends and returns a new empty "Meets" element
     */
    public net.opengis.ogc.BinaryTemporalOpType addNewMeets()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.BinaryTemporalOpType target = null;
            // Appends unconditionally: two calls leave two Meets children, and getMeets returns
            // the first.
            target = (net.opengis.ogc.BinaryTemporalOpType)get_store().add_element_user(MEETS);
            return target;
        }
    }
}
