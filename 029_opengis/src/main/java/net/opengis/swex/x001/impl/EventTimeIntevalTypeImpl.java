/*
 * Binds the EventTimeIntevalType complex type to a single gml TimePeriod child held in the
 * XMLBeans store. The getter finds the first such child, the setter reuses or creates that child
 * before copying a value into it, and addNewTimePeriod appends a fresh one. Every method
 * synchronizes on the store monitor and calls check_orphaned first.
 */
package net.opengis.swex.x001.impl;

import javax.xml.namespace.QName;

import net.opengis.gml.TimePeriodType;
import net.opengis.swex.x001.EventTimeIntevalType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML EventTimeIntevalType(@http://www.opengis.net/swex/0.0.1).
 *
 * This is a complex type.
 */
public class EventTimeIntevalTypeImpl extends XmlComplexContentImpl implements EventTimeIntevalType
{
    /**
     * Lives in the gml namespace, not this type's swex namespace, so lookup only matches
     * TimePeriod elements qualified with the gml namespace.
     */
    private static final QName TIMEPERIOD$0 = new QName("http://www.opengis.net/gml", "TimePeriod");
    
    
    public EventTimeIntevalTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "TimePeriod" element
     */
    public TimePeriodType getTimePeriod()
    {
        // The lock covers the whole find-and-return step, keeping it consistent with concurrent
        // writers on the same document.
        synchronized (monitor())
        {
            check_orphaned();
            TimePeriodType target = null;
            // Position 0 is the first TimePeriod; an absent child yields null.
            target = (TimePeriodType)get_store().find_element_user(TIMEPERIOD$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "TimePeriod" element
     */
    public void setTimePeriod(TimePeriodType timePeriod)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TimePeriodType target = null;
            // Finding before adding means a second set call overwrites the existing TimePeriod
            // instead of appending another.
            target = (TimePeriodType)get_store().find_element_user(TIMEPERIOD$0, 0);
            if (target == null)
            {
                target = (TimePeriodType)get_store().add_element_user(TIMEPERIOD$0);
            }
            // Copies the given period's content into the stored child.
            target.set(timePeriod);
        }
    }
    
    /**
     * Appends and returns a new empty "TimePeriod" element
     */
    public TimePeriodType addNewTimePeriod()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TimePeriodType target = null;
            // Appends unconditionally; calling it after set or a prior addNew produces an
            // additional TimePeriod element.
            target = (TimePeriodType)get_store().add_element_user(TIMEPERIOD$0);
            return target;
        }
    }
}
