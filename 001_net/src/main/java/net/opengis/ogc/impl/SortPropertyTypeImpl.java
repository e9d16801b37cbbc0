/*
 * Binds the ogc SortPropertyType complex type: a property name child plus an optional SortOrder
 * enumeration. Reads of the property name accept either a PropertyName or a ConceptualPropertyName
 * element through a QNameSet, but elements that must be created are always created as
 * PropertyName. Every method locks the monitor and checks the object is not orphaned before using
 * the store. Setters reuse the first matching element and append only when none is found.
 */
package net.opengis.ogc.impl;

/**
 * An XML SortPropertyType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class SortPropertyTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements net.opengis.ogc.SortPropertyType
{
    /**
     * Single name used whenever a new property element has to be appended.
     */
    private static final javax.xml.namespace.QName PROPERTYNAME$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "PropertyName");
    /**
     * Names accepted when locating an existing property element, so a ConceptualPropertyName
     * already in the document is found as readily as a PropertyName.
     */
    private static final org.apache.xmlbeans.QNameSet PROPERTYNAME$1 = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
        new javax.xml.namespace.QName("http://www.opengis.net/ogc","ConceptualPropertyName"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","PropertyName"),
        } );
    private static final javax.xml.namespace.QName SORTORDER$2 = 
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "SortOrder");
    
    public SortPropertyTypeImpl(org.apache.xmlbeans.SchemaType type)
    {
        super(type);
    }
    
    /**
     * Gets the "PropertyName" element
     */
    public net.opengis.ogc.PropertyNameType getPropertyName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.PropertyNameType target = null;
            // For example, if the document holds a ConceptualPropertyName, this returns that
            // element cast to PropertyNameType.
            target = (net.opengis.ogc.PropertyNameType)get_store().find_element_user(PROPERTYNAME$1, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "PropertyName" element
     */
    public void setPropertyName(net.opengis.ogc.PropertyNameType propertyName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.PropertyNameType target = null;
            // The lookup uses the name set while creation uses PropertyName, so an existing
            // ConceptualPropertyName is overwritten and keeps its element name; only when neither
            // name is present is a PropertyName appended.
            target = (net.opengis.ogc.PropertyNameType)get_store().find_element_user(PROPERTYNAME$1, 0);
            if (target == null)
            {
                target = (net.opengis.ogc.PropertyNameType)get_store().add_element_user(PROPERTYNAME$0);
            }
            target.set(propertyName);
        }
    }
    
    /**
     * Appends and returns a new empty "PropertyName" element
     */
    public net.opengis.ogc.PropertyNameType addNewPropertyName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.PropertyNameType target = null;
            // Always appends a PropertyName element, even if a property element already exists.
            target = (net.opengis.ogc.PropertyNameType)get_store().add_element_user(PROPERTYNAME$0);
            return target;
        }
    }
    
    /**
     * Gets the "SortOrder" element
     */
    public net.opengis.ogc.SortOrderType.Enum getSortOrder()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SORTORDER$2, 0);
            if (target == null)
            {
                return null;
            }
            // getEnumValue maps the stored text to its enumeration constant, which is cast to
            // SortOrderType.Enum; an absent SortOrder returns null instead.
            return (net.opengis.ogc.SortOrderType.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "SortOrder" element
     */
    public net.opengis.ogc.SortOrderType xgetSortOrder()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.SortOrderType target = null;
            target = (net.opengis.ogc.SortOrderType)get_store().find_element_user(SORTORDER$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "SortOrder" element
     */
    public boolean isSetSortOrder()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True when at least one SortOrder child exists, which is the way to tell an absent
            // SortOrder from one whose value reads as null.
            return get_store().count_elements(SORTORDER$2) != 0;
        }
    }
    
    /**
     * Sets the "SortOrder" element
     */
    public void setSortOrder(net.opengis.ogc.SortOrderType.Enum sortOrder)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SORTORDER$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SORTORDER$2);
            }
            // setEnumValue writes the enumeration value into the first SortOrder, appending that
            // element only if it was missing.
            target.setEnumValue(sortOrder);
        }
    }
    
    /**
     * Sets (as xml) the "SortOrder" element
     */
    public void xsetSortOrder(net.opengis.ogc.SortOrderType sortOrder)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.SortOrderType target = null;
            target = (net.opengis.ogc.SortOrderType)get_store().find_element_user(SORTORDER$2, 0);
            if (target == null)
            {
                target = (net.opengis.ogc.SortOrderType)get_store().add_element_user(SORTORDER$2);
            }
            target.set(sortOrder);
        }
    }
    
    /**
     * Unsets the "SortOrder" element
     */
    public void unsetSortOrder()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first SortOrder; afterwards isSetSortOrder is false if that was the
            // only one.
            get_store().remove_element(SORTORDER$2, 0);
        }
    }
}
