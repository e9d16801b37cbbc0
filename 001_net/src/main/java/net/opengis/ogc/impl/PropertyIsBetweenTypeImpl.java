/*
 * Reads and writes the three children of a between comparison: a tested expression, a
 * LowerBoundary and an UpperBoundary, each held as a child element in the XMLBeans store. For each
 * child, a getter returns the first match or null, a setter reuses that match or creates it, and
 * an addNew method always appends. Mixing addNew with set can therefore leave duplicates, of which
 * only the first is seen. The expression child matches any name in EXPRESSION_SET, while each
 * boundary matches only its own name. All accessors lock the shared monitor and check that the
 * object is attached first.
 */
package net.opengis.ogc.impl;

/**
 * An XML PropertyIsBetweenType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class PropertyIsBetweenTypeImpl extends net.opengis.ogc.impl.ComparisonOpsTypeImpl implements net.opengis.ogc.PropertyIsBetweenType
{

    private static final javax.xml.namespace.QName EXPRESSION = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "expression");
    /**
     * Any of these nine names counts as the tested expression, so a PropertyName or Function child
     * is what getExpression returns when it comes first.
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
    /**
     * Each boundary has a single name and no substitution set; a LowerBoundaryType in turn holds
     * its own expression child, as LowerBoundaryTypeImpl shows.
     */
    private static final javax.xml.namespace.QName LOWERBOUNDARY = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "LowerBoundary");
    private static final javax.xml.namespace.QName UPPERBOUNDARY = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "UpperBoundary");

    public PropertyIsBetweenTypeImpl(org.apache.xmlbeans.SchemaType sType)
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
            // Returns the first child whose name is in the set, regardless of which of the nine
            // names it has; null if none is present.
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
            // If a PropertyName child already stands for the expression, it is overwritten in
            // place and keeps that name; a new element named expression appears only when no match
            // exists.
            target = (net.opengis.ogc.ExpressionType)get_store().find_element_user(EXPRESSION_SET, 0);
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
            // Appends a plain expression element without checking for existing ones, so an earlier
            // match stays the one getExpression returns.
            target = (net.opengis.ogc.ExpressionType)get_store().add_element_user(EXPRESSION);
            return target;
        }
    }

    /**
     * Gets the "LowerBoundary" element
     */
    public net.opengis.ogc.LowerBoundaryType getLowerBoundary()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.LowerBoundaryType target = null;
            // Exact-name lookup; null when no LowerBoundary has been set or added.
            target = (net.opengis.ogc.LowerBoundaryType)get_store().find_element_user(LOWERBOUNDARY, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "LowerBoundary" element
     */
    public void setLowerBoundary(net.opengis.ogc.LowerBoundaryType lowerBoundary)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.LowerBoundaryType target = null;
            // Reusing the first LowerBoundary keeps a single element across repeated sets; only an
            // empty store gets a new one.
            target = (net.opengis.ogc.LowerBoundaryType)get_store().find_element_user(LOWERBOUNDARY, 0);
            if (target == null)
            {
                target = (net.opengis.ogc.LowerBoundaryType)get_store().add_element_user(LOWERBOUNDARY);
            }
            target.set(lowerBoundary);
        }
    }

    /**
     * Appends and returns a new empty "LowerBoundary" element
     */
    public net.opengis.ogc.LowerBoundaryType addNewLowerBoundary()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.LowerBoundaryType target = null;
            // Always appends: two calls give two LowerBoundary children, and getLowerBoundary sees
            // only the first.
            target = (net.opengis.ogc.LowerBoundaryType)get_store().add_element_user(LOWERBOUNDARY);
            return target;
        }
    }

    /**
     * Gets the "UpperBoundary" element
     */
    public net.opengis.ogc.UpperBoundaryType getUpperBoundary()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.UpperBoundaryType target = null;
            // Exact-name lookup of the first UpperBoundary; null when absent.
            target = (net.opengis.ogc.UpperBoundaryType)get_store().find_element_user(UPPERBOUNDARY, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "UpperBoundary" element
     */
    public void setUpperBoundary(net.opengis.ogc.UpperBoundaryType upperBoundary)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.UpperBoundaryType target = null;
            // Same find-or-create step as the lower bound, so repeated sets replace the content of
            // one UpperBoundary element.
            target = (net.opengis.ogc.UpperBoundaryType)get_store().find_element_user(UPPERBOUNDARY, 0);
            if (target == null)
            {
                target = (net.opengis.ogc.UpperBoundaryType)get_store().add_element_user(UPPERBOUNDARY);
            }
            target.set(upperBoundary);
        }
    }

    /**
     * Appends and returns a new empty "UpperBoundary" element
     */
    public net.opengis.ogc.UpperBoundaryType addNewUpperBoundary()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.UpperBoundaryType target = null;
            // Appends without a lookup, so a preceding setUpperBoundary plus this call leaves two
            // UpperBoundary children.
            target = (net.opengis.ogc.UpperBoundaryType)get_store().add_element_user(UPPERBOUNDARY);
            return target;
        }
    }
}
