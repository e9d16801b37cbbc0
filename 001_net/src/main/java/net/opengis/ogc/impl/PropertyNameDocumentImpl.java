/*
 * Wraps a document holding one PropertyName element and extends the expression document type, so
 * it can be treated as an expression. Reads and writes reach the child through the XMLBeans store.
 * getPropertyName and setPropertyName both find the first child named PropertyName or
 * ConceptualPropertyName, so they share one element. addNewPropertyName always appends a
 * PropertyName element. Every accessor synchronizes on the object's monitor and checks that the
 * object is still attached before using the store.
 */
package net.opengis.ogc.impl;

/**
 * A document containing one PropertyName(@http://www.opengis.net/ogc) element.
 *
 * This is a complex type.
 */
public class PropertyNameDocumentImpl extends net.opengis.ogc.impl.ExpressionDocumentImpl implements net.opengis.ogc.PropertyNameDocument
{

    private static final javax.xml.namespace.QName PROPERTYNAME = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "PropertyName");
    /**
     * ConceptualPropertyName is included, so a document rooted at that element is also read
     * through getPropertyName.
     */
    private static final org.apache.xmlbeans.QNameSet PROPERTYNAME_SET = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "ConceptualPropertyName"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "PropertyName"),
    } );

    public PropertyNameDocumentImpl(org.apache.xmlbeans.SchemaType sType)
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
            // Index 0 selects the first child with either name; null when the document has
            // neither.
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
            // When a ConceptualPropertyName root already exists, its content is replaced and its
            // name is kept; a PropertyName element is created only if neither name is present.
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
            // Appends without checking for an existing root, so calling it after setPropertyName
            // leaves two property children.
            target = (net.opengis.ogc.PropertyNameType)get_store().add_element_user(PROPERTYNAME);
            return target;
        }
    }
}
