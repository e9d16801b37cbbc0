/*
 * Gives read, overwrite and append access to the Event child element of an Event document, all
 * through the EVENT$0 name in the XMLBeans store. Each accessor locks the store's monitor and
 * calls check_orphaned before touching the store.
 */
package net.opengis.swex.x001.impl;

import javax.xml.namespace.QName;

import net.opengis.swe.x101.impl.AbstractDataRecordDocumentImpl;
import net.opengis.swex.x001.EventDocument;
import net.opengis.swex.x001.EventType;

import org.apache.xmlbeans.SchemaType;

/**
 * A document containing one Event(@http://www.opengis.net/swex/0.0.1) element.
 *
 * This is a complex type.
 */
public class EventDocumentImpl extends AbstractDataRecordDocumentImpl implements EventDocument
{
    /**
     * The namespace and local name used for both lookup and insertion; they must match the schema,
     * or Event elements in parsed documents are not found.
     */
    private static final QName EVENT$0 =
        new QName("http://www.opengis.net/swex/0.0.1", "Event");
    
    
    public EventDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "Event" element
     */
    public EventType getEvent()
    {
        // Holding the monitor makes the lookup atomic with respect to other accessors of the same
        // document.
        synchronized (monitor())
        {
            check_orphaned();
            EventType target = null;
            // Index 0 selects the first Event child; null comes back when none is present.
            target = (EventType)get_store().find_element_user(EVENT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Event" element
     */
    public void setEvent(EventType event)
    {
        synchronized (monitor())
        {
            check_orphaned();
            EventType target = null;
            // Reuses the first existing Event and adds one only when it is absent, so repeated set
            // calls keep overwriting the same element.
            target = (EventType)get_store().find_element_user(EVENT$0, 0);
            if (target == null)
            {
                target = (EventType)get_store().add_element_user(EVENT$0);
            }
            // XmlObject.set copies the given value's content into the stored element.
            target.set(event);
        }
    }
    
    /**
     * Appends and returns a new empty "Event" element
     */
    public EventType addNewEvent()
    {
        synchronized (monitor())
        {
            check_orphaned();
            EventType target = null;
            // Always appends, so calling this when an Event already exists leaves two Event
            // children.
            target = (EventType)get_store().add_element_user(EVENT$0);
            return target;
        }
    }
}
