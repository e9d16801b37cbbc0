/*
 * Binds the ogc UpperBoundaryType complex type, whose content is a single expression child. The
 * getter and setter find that child under any name in the expression name set, so arithmetic,
 * function, literal and property-name elements all count as the expression. New elements are
 * always created under the generic expression name. Every access locks the monitor and checks the
 * object is not orphaned before using the store.
 */
package net.opengis.ogc.impl;

/**
 * An XML UpperBoundaryType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class UpperBoundaryTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements net.opengis.ogc.UpperBoundaryType
{
    /**
     * Name used only when a new expression element must be appended.
     */
    private static final javax.xml.namespace.QName EXPRESSION$0 = 
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "expression");
    /**
     * Names accepted when searching for the existing expression child; any one of these elements
     * fills the expression slot.
     */
    private static final org.apache.xmlbeans.QNameSet EXPRESSION$1 = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
        new javax.xml.namespace.QName("http://www.opengis.net/ogc","Mul"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","expression"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","Function"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","Literal"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","Sub"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","ConceptualPropertyName"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","Add"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","Div"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","PropertyName"),
        } );
    
    public UpperBoundaryTypeImpl(org.apache.xmlbeans.SchemaType type)
    {
        super(type);
    }
    
    /**
     * Gets the "expression" element
     */
    public net.opengis.ogc.ExpressionType getExpression()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.ExpressionType target = null;
            // For example, a bound written as a Literal element is found here and returned typed
            // as ExpressionType.
            target = (net.opengis.ogc.ExpressionType)get_store().find_element_user(EXPRESSION$1, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "expression" element
     */
    public void setExpression(net.opengis.ogc.ExpressionType expression)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.ExpressionType target = null;
            // If any name in the set already holds the expression, its content is overwritten and
            // the element keeps that name; otherwise a generic expression element is appended.
            target = (net.opengis.ogc.ExpressionType)get_store().find_element_user(EXPRESSION$1, 0);
            if (target == null)
            {
                target = (net.opengis.ogc.ExpressionType)get_store().add_element_user(EXPRESSION$0);
            }
            target.set(expression);
        }
    }
    
    /**
     * Appends and returns a new empty "expression" element
     */
    public net.opengis.ogc.ExpressionType addNewExpression()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.ExpressionType target = null;
            // Always appends, without checking for an existing expression child.
            target = (net.opengis.ogc.ExpressionType)get_store().add_element_user(EXPRESSION$0);
            return target;
        }
    }
}
