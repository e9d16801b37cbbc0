/*
 * Wraps a document whose root is a single OGC MetBy element carrying a binary temporal operation,
 * on top of the temporal-operator document base. getMetBy returns the first MetBy child or null.
 * setMetBy reuses that child or appends one, then writes the argument's content into it.
 * addNewMetBy appends without looking for an existing child. Each call locks the monitor and
 * checks attachment first.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.ogc.BinaryTemporalOpType;
import net.opengis.ogc.MetByDocument;

import org.apache.xmlbeans.SchemaType;

/**
 * A document containing one MetBy(@http://www.opengis.net/ogc) element.
 *
 * This is a complex type.
 */
public class MetByDocumentImpl extends TemporalOpsDocumentImpl implements MetByDocument
{

    public MetByDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    /**
     * Exact element name, matched on read and written on creation.
     */
    private static final QName METBY$0 = new QName("http://www.opengis.net/ogc", "MetBy");

    public BinaryTemporalOpType getMetBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            BinaryTemporalOpType target = null;
            target = (BinaryTemporalOpType)get_store().find_element_user(METBY$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public void setMetBy(BinaryTemporalOpType metBy)
    {
        synchronized (monitor())
        {
            check_orphaned();
            BinaryTemporalOpType target = null;
            target = (BinaryTemporalOpType)get_store().find_element_user(METBY$0, 0);
            if (target == null)
            {
                target = (BinaryTemporalOpType)get_store().add_element_user(METBY$0);
            }
            target.set(metBy);
        }
    }
    
    public BinaryTemporalOpType addNewMetBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            BinaryTemporalOpType target = null;
            target = (BinaryTemporalOpType)get_store().add_element_user(METBY$0);
            return target;
        }
    }
}
