/*
 * Wraps a document whose root is a single OGC OverlappedBy element carrying a binary temporal
 * operation, on top of the temporal-operator document base. getOverlappedBy returns the first
 * matching child or null. setOverlappedBy reuses that child or appends one, then writes the
 * argument's content into it. Each call locks the monitor and checks attachment first.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.ogc.BinaryTemporalOpType;
import net.opengis.ogc.OverlappedByDocument;

import org.apache.xmlbeans.SchemaType;

/**
 * A document containing one OverlappedBy(@http://www.opengis.net/ogc) element.
 *
 * This is a complex type.
 */
public class OverlappedByDocumentImpl extends TemporalOpsDocumentImpl implements OverlappedByDocument
{

    public OverlappedByDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    /**
     * Exact element name, matched on read and written on creation.
     */
    private static final QName OVERLAPPEDBY$0 = new QName("http://www.opengis.net/ogc", "OverlappedBy");

    public BinaryTemporalOpType getOverlappedBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            BinaryTemporalOpType target = null;
            target = (BinaryTemporalOpType)get_store().find_element_user(OVERLAPPEDBY$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public void setOverlappedBy(BinaryTemporalOpType overlappedBy)
    {
        synchronized (monitor())
        {
            check_orphaned();
            BinaryTemporalOpType target = null;
            target = (BinaryTemporalOpType)get_store().find_element_user(OVERLAPPEDBY$0, 0);
            if (target == null)
            {
                target = (BinaryTemporalOpType)get_store().add_element_user(OVERLAPPEDBY$0);
            }
            target.set(overlappedBy);
        }
    }
    
    /**
     * Appends a new, empty OverlappedBy element without checking for an existing one and returns
     * it for filling in.
     */
    public BinaryTemporalOpType addNewOverlappedBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            BinaryTemporalOpType target = null;
            target = (BinaryTemporalOpType)get_store().add_element_user(OVERLAPPEDBY$0);
            return target;
        }
    }
}
