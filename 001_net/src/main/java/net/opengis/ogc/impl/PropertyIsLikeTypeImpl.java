/*
 * Maps a like-pattern comparison onto the XMLBeans store: a property-name child, a Literal child
 * holding the pattern, and three unqualified attributes, wildCard, singleChar and escapeChar. The
 * elements follow a get-first, set-or-create, always-append pattern. Each attribute has four
 * accessors: a getter that returns its text or null, an x-getter that returns the typed XmlString
 * node, and two setters that create the attribute on first use. Every accessor synchronizes on the
 * shared monitor and checks that the object is still attached before it reaches the store.
 */
package net.opengis.ogc.impl;

/**
 * An XML PropertyIsLikeType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class PropertyIsLikeTypeImpl extends net.opengis.ogc.impl.ComparisonOpsTypeImpl implements net.opengis.ogc.PropertyIsLikeType
{

    private static final javax.xml.namespace.QName PROPERTYNAME = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "PropertyName");
    /**
     * Either name is accepted as the property child, so a ConceptualPropertyName child is returned
     * by getPropertyName when it comes first.
     */
    private static final org.apache.xmlbeans.QNameSet PROPERTYNAME_SET = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "ConceptualPropertyName"),
        new javax.xml.namespace.QName("http://www.opengis.net/ogc", "PropertyName"),
    } );
    /**
     * Literal is matched by its exact name only, unlike the property child.
     */
    private static final javax.xml.namespace.QName LITERAL = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "Literal");
    /**
     * The empty namespace makes these attribute names unqualified, so they match attributes
     * written without a prefix.
     */
    private static final javax.xml.namespace.QName WILDCARD = new javax.xml.namespace.QName("", "wildCard");
    private static final javax.xml.namespace.QName SINGLECHAR = new javax.xml.namespace.QName("", "singleChar");
    private static final javax.xml.namespace.QName ESCAPECHAR = new javax.xml.namespace.QName("", "escapeChar");

    public PropertyIsLikeTypeImpl(org.apache.xmlbeans.SchemaType sType)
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
            // Index 0 picks the first child carrying either name; null when neither is present.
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
            // An existing ConceptualPropertyName child is overwritten in place and keeps its name;
            // only when neither name is present is a PropertyName element created.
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
            // Appends a PropertyName element even when one exists, leaving the earlier child as
            // the one getPropertyName returns.
            target = (net.opengis.ogc.PropertyNameType)get_store().add_element_user(PROPERTYNAME);
            return target;
        }
    }

    /**
     * Gets the "Literal" element
     */
    public net.opengis.ogc.LiteralType getLiteral()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.LiteralType target = null;
            // Only an element named Literal matches; null when the pattern has not been set.
            target = (net.opengis.ogc.LiteralType)get_store().find_element_user(LITERAL, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Literal" element
     */
    public void setLiteral(net.opengis.ogc.LiteralType literal)
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.LiteralType target = null;
            // Reuses the first Literal child, so setting the pattern twice leaves one Literal with
            // the newer content.
            target = (net.opengis.ogc.LiteralType)get_store().find_element_user(LITERAL, 0);
            if (target == null)
            {
                target = (net.opengis.ogc.LiteralType)get_store().add_element_user(LITERAL);
            }
            target.set(literal);
        }
    }

    /**
     * Appends and returns a new empty "Literal" element
     */
    public net.opengis.ogc.LiteralType addNewLiteral()
    {
        synchronized (monitor())
        {
            check_orphaned();
            net.opengis.ogc.LiteralType target = null;
            // Appends unconditionally; after setLiteral, a call here leaves two Literal children,
            // and getLiteral still returns the first.
            target = (net.opengis.ogc.LiteralType)get_store().add_element_user(LITERAL);
            return target;
        }
    }

    /**
     * Gets the "wildCard" attribute
     */
    public java.lang.String getWildCard()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Looks the attribute up by its unqualified name; an absent attribute yields null, not
            // an empty string.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(WILDCARD);
            if (target == null)
            {
                return null;
            }
            // Returns only the attribute's text, without the typed wrapper that xgetWildCard
            // keeps.
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "wildCard" attribute
     */
    public org.apache.xmlbeans.XmlString xgetWildCard()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Returns the typed node itself, or null when the attribute is absent, for callers
            // that need the XmlString rather than its text.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(WILDCARD);
            return target;
        }
    }

    /**
     * Sets the "wildCard" attribute
     */
    public void setWildCard(java.lang.String wildCard)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Creates the attribute only when absent, so a second set replaces the value instead
            // of adding another attribute.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(WILDCARD);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(WILDCARD);
            }
            target.setStringValue(wildCard);
        }
    }

    /**
     * Sets (as xml) the "wildCard" attribute
     */
    public void xsetWildCard(org.apache.xmlbeans.XmlString wildCard)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Same find-or-create step as setWildCard, but the value arrives as a typed XmlString
            // and is copied into the attribute node by set.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(WILDCARD);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(WILDCARD);
            }
            target.set(wildCard);
        }
    }

    /**
     * Gets the "singleChar" attribute
     */
    public java.lang.String getSingleChar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Unqualified lookup as for wildCard; null when singleChar is absent.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SINGLECHAR);
            if (target == null)
            {
                return null;
            }
            // Plain text of the attribute, unlike the typed node from xgetSingleChar.
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "singleChar" attribute
     */
    public org.apache.xmlbeans.XmlString xgetSingleChar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Hands back the typed XmlString node, which is null when the attribute has not been
            // written.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SINGLECHAR);
            return target;
        }
    }

    /**
     * Sets the "singleChar" attribute
     */
    public void setSingleChar(java.lang.String singleChar)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The attribute is added on first use only; later calls overwrite its text.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(SINGLECHAR);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(SINGLECHAR);
            }
            target.setStringValue(singleChar);
        }
    }

    /**
     * Sets (as xml) the "singleChar" attribute
     */
    public void xsetSingleChar(org.apache.xmlbeans.XmlString singleChar)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Find-or-create, then copy the typed value in, mirroring setSingleChar but without
            // going through a plain string.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(SINGLECHAR);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(SINGLECHAR);
            }
            target.set(singleChar);
        }
    }

    /**
     * Gets the "escapeChar" attribute
     */
    public java.lang.String getEscapeChar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Unqualified lookup of escapeChar; absence gives null rather than an empty string.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ESCAPECHAR);
            if (target == null)
            {
                return null;
            }
            // Text form of the attribute; use xgetEscapeChar for the typed node.
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "escapeChar" attribute
     */
    public org.apache.xmlbeans.XmlString xgetEscapeChar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Returns the XmlString node directly, null if escapeChar was never written.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(ESCAPECHAR);
            return target;
        }
    }

    /**
     * Sets the "escapeChar" attribute
     */
    public void setEscapeChar(java.lang.String escapeChar)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Creates escapeChar only when it is missing, so repeated calls update one attribute.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ESCAPECHAR);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(ESCAPECHAR);
            }
            target.setStringValue(escapeChar);
        }
    }

    /**
     * Sets (as xml) the "escapeChar" attribute
     */
    public void xsetEscapeChar(org.apache.xmlbeans.XmlString escapeChar)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Same find-or-create as setEscapeChar, then copies the given XmlString's value into
            // the attribute.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(ESCAPECHAR);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(ESCAPECHAR);
            }
            target.set(escapeChar);
        }
    }
}
