/*
 * Adds the optional SORService attribute to a property-name element, on top of what the parent
 * class handles. Each accessor locks monitor() and checks that the element is still attached. The
 * plain forms read and write the attribute as text, and the x-prefixed forms use the typed
 * XmlAnyURI attribute object.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.ogc.ConceptualPropertyNameType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnyURI;

public class ConceptualPropertyNameTypeImpl extends PropertyNameTypeImpl implements ConceptualPropertyNameType
{

    /**
     * The empty namespace makes this an unqualified attribute, matched only when written without a
     * prefix.
     */
    private static final QName SORSERVICE$0 = new QName("", "SORService");
    
    public ConceptualPropertyNameTypeImpl(SchemaType sType) 
    {
        super(sType);
    }

    @Override
    public String getSORService()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(SORSERVICE$0);
            // A missing attribute yields null rather than a default text.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    @Override
    public XmlAnyURI xgetSORService() {
        synchronized (monitor()) {
            check_orphaned();
            XmlAnyURI target = null;
            // Returns the attribute as its typed object, or null when absent; nothing is created
            // here.
            target = (XmlAnyURI) get_store().find_attribute_user(SORSERVICE$0);
            return target;
        }
    }
    @Override
    public boolean isSetSORService() {
        synchronized (monitor()) {
            check_orphaned();
            // Presence test only; the attribute's value plays no part.
            return get_store().find_attribute_user(SORSERVICE$0) != null;
        }
    }
    @Override
    public void setSORService(String sorService) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(SORSERVICE$0);
            // Created on first use, so setting works whether or not the attribute was present.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(SORSERVICE$0);
            }
            target.setStringValue(sorService);
        }
    }
    @Override
    public void xsetSORService(XmlAnyURI sorService) {
        synchronized (monitor()) {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI) get_store().find_attribute_user(SORSERVICE$0);
            if (target == null) {
                // Same create-if-missing step as setSORService, then the typed value is copied
                // onto the attribute.
                target = (XmlAnyURI) get_store().add_attribute_user(SORSERVICE$0);
            }
            target.set(sorService);
        }
    }

    @Override
    public void unsetSORService() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the attribute, after which getSORService returns null and isSetSORService
            // false.
            get_store().remove_attribute(SORSERVICE$0);
        }
    }
}
