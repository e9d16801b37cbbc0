/*
 * Reads and writes the children of a binary temporal filter element: an indexed list of property
 * names and one optional time object. Each accessor locks monitor() and calls check_orphaned
 * before using the XmlBeans store, so calls on one document are serialized. Property-name lookups
 * and indices match both PropertyName and ConceptualPropertyName, so index i counts only those
 * elements and skips any other child. New entries are always created as PropertyName. The time
 * object is found through any name in its substitution group, such as TimeInstant or TimePeriod.
 */
package net.opengis.ogc.impl;

import net.opengis.gml.AbstractTimeObjectType;
import net.opengis.ogc.BinaryTemporalOpType;
import net.opengis.ogc.PropertyNameType;

public class BinaryTemporalOpTypeImpl extends TemporalOpsTypeImpl implements BinaryTemporalOpType
{
    public BinaryTemporalOpTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }

    /**
     * Name given to each property-name element this class creates.
     */
    private static final javax.xml.namespace.QName PROPERTYNAME$0 = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "PropertyName");
    /**
     * Names matched when reading, counting, indexing or removing property names.
     */
    private static final org.apache.xmlbeans.QNameSet PROPERTYNAME$1 = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","ConceptualPropertyName"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","PropertyName")
    });
    @Override
    public PropertyNameType[] getPropertyNameArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Collects every matching child in document order; a node without names gives a
            // zero-length array, never null.
            java.util.List<PropertyNameType> targetList = new java.util.ArrayList<PropertyNameType>();
            get_store().find_all_element_users(PROPERTYNAME$1, targetList);
            PropertyNameType[] result = new PropertyNameType[targetList.size()];
            return targetList.toArray(result);
        }
    }
    @Override
    public PropertyNameType getPropertyNameArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Indexed lookup: with two names present, i = 2 finds nothing and the method throws
            // IndexOutOfBoundsException instead of returning null.
            PropertyNameType el = (PropertyNameType) get_store().find_element_user(PROPERTYNAME$1, i);
            if (el == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return el;
        }
    }
    @Override
    public int sizeOfPropertyNameArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts both PropertyName and ConceptualPropertyName children, the same range that
            // the indexed methods accept.
            return get_store().count_elements(PROPERTYNAME$1);
        }
    }
    @Override
    public void setPropertyNameArray(PropertyNameType[] propertyName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Rewrites the matching children to follow the array: elements are reused or removed
            // and any new ones are created as PropertyName, leaving as many names as the array
            // holds.
            arraySetterHelper(propertyName, PROPERTYNAME$0, PROPERTYNAME$1);
        }
    }
    @Override
    public void setPropertyNameArray(int i, PropertyNameType propertyName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Never creates an element: slot i must already exist, otherwise
            // IndexOutOfBoundsException is thrown.
            PropertyNameType el = (PropertyNameType) get_store().find_element_user(PROPERTYNAME$1, i);
            if (el == null)
            {
                throw new IndexOutOfBoundsException();
            }
            el.set(propertyName);
        }
    }
    @Override
    public PropertyNameType insertNewPropertyName(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Inserts a new PropertyName before the i-th matching child; with names A and B
            // present, i = 0 puts the new one ahead of A.
            PropertyNameType el = (PropertyNameType) get_store().insert_element_user(PROPERTYNAME$1, PROPERTYNAME$0, i);
            return el;
        }
    }
    @Override
    public PropertyNameType addNewPropertyName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return (PropertyNameType) get_store().add_element_user(PROPERTYNAME$0);
        }
    }
    @Override
    public void removePropertyName(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the i-th element among the matching names, so later indices shift down by
            // one.
            get_store().remove_element(PROPERTYNAME$1, i);
        }
    }
  
    /**
     * Creation name for the time object.
     */
    private static final javax.xml.namespace.QName TIMEOBJECT$2 = new javax.xml.namespace.QName("http://www.opengis.net/gml", "_TimeObject");
    /**
     * Every time element name accepted on lookup, count and removal.
     */
    private static final org.apache.xmlbeans.QNameSet TIMEOBJECT$3 = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_TimeGeometricPrimitive"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","TimePeriod"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","TimeTopologyComplex"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_TimeComplex"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_TimeTopologyPrimitive"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_TimePrimitive"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_TimeObject"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","TimeInstant"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","TimeNode"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","TimeEdge")
    });
    @Override
    public AbstractTimeObjectType getTimeObject() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Returns the first child in the time substitution group, e.g. a TimeInstant, or null
            // when none is present.
            AbstractTimeObjectType el = (AbstractTimeObjectType) get_store().find_element_user(TIMEOBJECT$3, 0);
            if (el == null) return null;
            return el;
        }
    }
    @Override
    public boolean isSetTimeObject() {
        synchronized (monitor()) {
            check_orphaned();
            // True for any name in the set, also when more than one time object is present.
            return get_store().count_elements(TIMEOBJECT$3) != 0;
        }
    }
    @Override
    public void setTimeObject(AbstractTimeObjectType timeObject)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // An existing TimePeriod or other substitute keeps its name while its content is
            // replaced; only an empty node gets a new _TimeObject child.
            AbstractTimeObjectType el = (AbstractTimeObjectType) get_store().find_element_user(TIMEOBJECT$3, 0);
            if (el == null)
            {
                el = (AbstractTimeObjectType) get_store().add_element_user(TIMEOBJECT$2);
            }
            el.set(timeObject);
        }
    }
    @Override
    public AbstractTimeObjectType addNewTimeObject() {
        synchronized (monitor()) {
            check_orphaned();
            // Appends a new _TimeObject child even when one exists.
            return (AbstractTimeObjectType) get_store().add_element_user(TIMEOBJECT$2);
        }
    }
    @Override
    public void unsetTimeObject() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the first matching time object.
            get_store().remove_element(TIMEOBJECT$3, 0);
        }
    }
}
