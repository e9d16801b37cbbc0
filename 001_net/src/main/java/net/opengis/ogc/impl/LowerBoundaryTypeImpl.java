/*
 * Reads and writes one child element of a complex XML value through the XMLBeans store, where the
 * child may carry any of nine names that stand for an expression. getExpression and setExpression
 * both look up the first child whose name is in EXPRESSION_SET, so they act on the same element.
 * setExpression creates a plain expression element only when no match is found, while
 * addNewExpression always appends one. Each accessor holds the object's monitor and checks that
 * the object is still attached to its store before touching it.
 */
package net.opengis.ogc.impl;

/**
 * An XML LowerBoundaryType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class LowerBoundaryTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements net.opengis.ogc.LowerBoundaryType
{

    private static final javax.xml.namespace.QName EXPRESSION = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "expression");
    /**
     * Any of these names counts as the expression child, so a child named Literal or Add is
     * returned by getExpression.
     */
    private static final org.apache.xmlbeans.QNameSet EXPRESSION_SET = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "Mul"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "expression"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "Function"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "Literal"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "Sub"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "ConceptualPropertyName"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "Add"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "Div"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "PropertyName"),
    } );
    

    public LowerBoundaryTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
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
            // Index 0 picks the first matching child among all children; null means none of the
            // nine names is present.
            target = (net.opengis.ogc.ExpressionType)get_store().find_element_user(EXPRESSION_SET, 0);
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
            target = (net.opengis.ogc.ExpressionType)get_store().find_element_user(EXPRESSION_SET, 0);
            // An existing match keeps its name and only has its content replaced, e.g. a Literal
            // child stays a Literal.
            if (target == null)
            {
                target = (net.opengis.ogc.ExpressionType)get_store().add_element_user(EXPRESSION);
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
            // Appends without looking for an existing child: after setExpression, one call here
            // leaves two children, and getExpression still returns the earlier one.
            target = (net.opengis.ogc.ExpressionType)get_store().add_element_user(EXPRESSION);
            return target;
        }
    }
}
