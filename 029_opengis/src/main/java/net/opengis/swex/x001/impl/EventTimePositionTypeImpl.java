/*
 * Binds the EventTimePositionType complex type to one swe Time child in the XMLBeans store. Reads
 * fetch the first Time child, writes reuse that child or create it before copying the value in,
 * and addNewTime appends another. Each method takes the store monitor and runs check_orphaned
 * before using the store.
 */
package net.opengis.swex.x001.impl;

import javax.xml.namespace.QName;

import net.opengis.swe.x101.TimeDocument;
import net.opengis.swex.x001.EventTimePositionType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML EventTimePositionType(@http://www.opengis.net/swex/0.0.1).
 *
 * This is a complex type.
 */
public class EventTimePositionTypeImpl extends XmlComplexContentImpl implements EventTimePositionType
{
    /**
     * Qualified with the swe 1.0.1 namespace, so only Time elements in that namespace are found or
     * written here.
     */
    private static final QName TIME$0 = new QName("http://www.opengis.net/swe/1.0.1", "Time");
    
    
    public EventTimePositionTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "Time" element
     */
    public TimeDocument.Time getTime()
    {
        synchronized (monitor())
        {
            // Fails early if this object has been detached from its document, before any store
            // access.
            check_orphaned();
            TimeDocument.Time target = null;
            // Index 0 means the first Time child; null signals that none is present.
            target = (TimeDocument.Time)get_store().find_element_user(TIME$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Time" element
     */
    public void setTime(TimeDocument.Time time)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TimeDocument.Time target = null;
            // Reusing the first Time child keeps repeated set calls from piling up extra elements.
            target = (TimeDocument.Time)get_store().find_element_user(TIME$0, 0);
            if (target == null)
            {
                target = (TimeDocument.Time)get_store().add_element_user(TIME$0);
            }
            // Copies the given Time's content into the stored element.
            target.set(time);
        }
    }
    
    /**
     * Appends and returns a new empty "Time" element
     */
    public TimeDocument.Time addNewTime()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TimeDocument.Time target = null;
            // Unlike setTime, this never looks for an existing child, so each call adds one more
            // Time element.
            target = (TimeDocument.Time)get_store().add_element_user(TIME$0);
            return target;
        }
    }
}
