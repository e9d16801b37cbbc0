/*
 * Wraps a document whose root is a single OGC Meets element carrying a binary temporal operation,
 * adding typed access on top of the temporal-operator document base. getMeets returns the first
 * Meets child or null. setMeets reuses that child or appends one, then writes the argument's
 * content into it. addNewMeets appends without looking for an existing child. Each call locks the
 * monitor and checks attachment first.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.ogc.BinaryTemporalOpType;
import net.opengis.ogc.MeetsDocument;

import org.apache.xmlbeans.SchemaType;

/**
 * A document containing one Meets(@http://www.opengis.net/ogc) element.
 *
 * This is a complex type.
 */
public class MeetsDocumentImpl extends TemporalOpsDocumentImpl implements MeetsDocument
{

    public MeetsDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    /**
     * Exact element name, matched on read and written on creation.
     */
    private static final QName MEETS$0 = new QName("http://www.opengis.net/ogc", "Meets");

    public BinaryTemporalOpType getMeets()
    {
        synchronized (monitor())
        {
            check_orphaned();
            BinaryTemporalOpType target = null;
            target = (BinaryTemporalOpType)get_store().find_element_user(MEETS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public void setMeets(BinaryTemporalOpType meets)
    {
        synchronized (monitor())
        {
            check_orphaned();
            BinaryTemporalOpType target = null;
            target = (BinaryTemporalOpType)get_store().find_element_user(MEETS$0, 0);
            if (target == null)
            {
                target = (BinaryTemporalOpType)get_store().add_element_user(MEETS$0);
            }
            target.set(meets);
        }
    }
    
    public BinaryTemporalOpType addNewMeets()
    {
        synchronized (monitor())
        {
            check_orphaned();
            BinaryTemporalOpType target = null;
            target = (BinaryTemporalOpType)get_store().add_element_user(MEETS$0);
            return target;
        }
    }
}
