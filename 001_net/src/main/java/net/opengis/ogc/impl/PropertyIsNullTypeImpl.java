/*
 * Gives access to the single property-name child of a null-check comparison, stored as a child
 * element in the XMLBeans store. The getter and setter both find the first child named
 * PropertyName or ConceptualPropertyName, so they act on the same element. The setter creates a
 * PropertyName element only when neither name exists, and addNewPropertyName always appends. Each
 * accessor holds the shared monitor and checks that the object is still attached first.
 */
package net.opengis.ogc.impl;

/**
 * An XML PropertyIsNullType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class PropertyIsNullTypeImpl extends net.opengis.ogc.impl.ComparisonOpsTypeImpl implements net.opengis.ogc.PropertyIsNullType
{

    private static final javax.xml.namespace.QName PROPERTYNAME = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "PropertyName");
    /**
     * Both names satisfy the lookup, so either form of property reference is returned by
     * getPropertyName.
     */
    private static final org.apache.xmlbeans.QNameSet PROPERTYNAME_SET = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "ConceptualPropertyName"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "PropertyName"),
    } );

    public PropertyIsNullTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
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
            // First child with either name, or null if neither is present.
            target = (net.opengis.ogc.PropertyNameType)get_store().find_element_user(PROPERTYNAME_SET, 0);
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
            // A ConceptualPropertyName child already present is overwritten and keeps its name;
            // otherwise a new PropertyName element is created.
            target = (net.opengis.ogc.PropertyNameType)get_store().find_element_user(PROPERTYNAME_SET, 0);
            if (target == null)
            {
                target = (net.opengis.ogc.PropertyNameType)get_store().add_element_user(PROPERTYNAME);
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
            // Appends without a lookup, so a second property child can appear that getPropertyName
            // never returns.
            target = (net.opengis.ogc.PropertyNameType)get_store().add_element_user(PROPERTYNAME);
            return target;
        }
    }
}
