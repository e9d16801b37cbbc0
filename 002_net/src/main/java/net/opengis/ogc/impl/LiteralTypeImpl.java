/*
 * Gives typed access to four optional GML-namespace children of a filter literal: a boolean, a
 * category code, a quantity measure and an integer count. Each child follows one pattern: lock the
 * monitor, confirm the object is still attached, then find, add or remove the first child with
 * that exact name through the store. Unlike the filter operator slots, each lookup uses a single
 * name, so only an element with exactly that name is seen. The plain getters and setters convert
 * to and from Java values through SimpleValue, while the x-prefixed ones work with the XMLBeans
 * value object itself.
 */
package net.opengis.ogc.impl;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import net.opengis.gml.CodeType;
import net.opengis.gml.MeasureType;
import net.opengis.ogc.LiteralType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlInteger;

/**
 * An XML LiteralType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class LiteralTypeImpl extends ExpressionTypeImpl implements LiteralType {
    /**
     * Each of the four names serves alike for lookup, creation and removal of its child; all are
     * in the GML namespace, not the OGC one.
     */
    private static final QName BOOLEAN$0 = new QName("http://www.opengis.net/gml", "Boolean");
    private static final QName CATEGORY$2 = new QName("http://www.opengis.net/gml", "Category");
    private static final QName QUANTITY$4 = new QName("http://www.opengis.net/gml", "Quantity");
    private static final QName COUNT$6 = new QName("http://www.opengis.net/gml", "Count");

    /**
     * Passes the schema type on to ExpressionTypeImpl; no children are created here.
     */
    public LiteralTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Reads the first Boolean child as a Java boolean. A missing child yields false, so false
     * alone does not show whether the element exists; use isSetBoolean to tell the two apart.
     */
    public boolean getBoolean()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(BOOLEAN$0, 0);
            if (target == null)
            {
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Returns the schema-typed XmlBoolean of the first Boolean child, or null when there is none,
     * with no conversion to a Java value.
     */
    public XmlBoolean xgetBoolean()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_element_user(BOOLEAN$0, 0);
            return target;
        }
    }
    
    public boolean isSetBoolean()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(BOOLEAN$0) != 0;
        }
    }
    
    /**
     * Finds or appends the Boolean child, then stores the value through SimpleValue; calling it
     * twice rewrites the same element rather than adding a second one.
     */
    public void setBoolean(boolean xboolean)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(BOOLEAN$0, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(BOOLEAN$0);
            }
            target.setBooleanValue(xboolean);
        }
    }
    
    /**
     * Same as setBoolean, but writes a schema-typed value with set() instead of converting from a
     * Java boolean.
     */
    public void xsetBoolean(XmlBoolean xboolean)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_element_user(BOOLEAN$0, 0);
            if (target == null)
            {
                target = (XmlBoolean)get_store().add_element_user(BOOLEAN$0);
            }
            target.set(xboolean);
        }
    }
    
    /**
     * Removes the first child named Boolean.
     */
    public void unsetBoolean()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(BOOLEAN$0, 0);
        }
    }
    
    /**
     * Returns the first Category child as a CodeType, or null when there is none.
     */
    public CodeType getCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CodeType target = null;
            target = (CodeType)get_store().find_element_user(CATEGORY$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public boolean isSetCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(CATEGORY$2) != 0;
        }
    }
    
    /**
     * Finds or appends the Category child, then writes the argument's content into it.
     */
    public void setCategory(CodeType category)
    {
        synchronized (monitor())
        {
            check_orphaned();
            CodeType target = null;
            target = (CodeType)get_store().find_element_user(CATEGORY$2, 0);
            if (target == null)
            {
                target = (CodeType)get_store().add_element_user(CATEGORY$2);
            }
            target.set(category);
        }
    }
    
    /**
     * Appends another Category child without checking for one already present.
     */
    public CodeType addNewCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CodeType target = null;
            target = (CodeType)get_store().add_element_user(CATEGORY$2);
            return target;
        }
    }
    
    public void unsetCategory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(CATEGORY$2, 0);
        }
    }
    
    /**
     * Returns the first Quantity child as a MeasureType, or null when there is none.
     */
    public MeasureType getQuantity()
    {
        synchronized (monitor())
        {
            check_orphaned();
            MeasureType target = null;
            target = (MeasureType)get_store().find_element_user(QUANTITY$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public boolean isSetQuantity()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(QUANTITY$4) != 0;
        }
    }
    
    /**
     * Finds or appends the Quantity child, then writes the argument's content into it.
     */
    public void setQuantity(MeasureType quantity)
    {
        synchronized (monitor())
        {
            check_orphaned();
            MeasureType target = null;
            target = (MeasureType)get_store().find_element_user(QUANTITY$4, 0);
            if (target == null)
            {
                target = (MeasureType)get_store().add_element_user(QUANTITY$4);
            }
            target.set(quantity);
        }
    }
    
    public MeasureType addNewQuantity()
    {
        synchronized (monitor())
        {
            check_orphaned();
            MeasureType target = null;
            target = (MeasureType)get_store().add_element_user(QUANTITY$4);
            return target;
        }
    }
    
    public void unsetQuantity()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(QUANTITY$4, 0);
        }
    }
    
    /**
     * Converts the first Count child to BigInteger, returning null when it is missing; unlike
     * getBoolean, the missing case cannot be confused with a real value.
     */
    public BigInteger getCount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(COUNT$6, 0);
            if (target == null)
            {
                return null;
            }
            return target.getBigIntegerValue();
        }
    }
    
    public XmlInteger xgetCount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInteger target = null;
            target = (XmlInteger)get_store().find_element_user(COUNT$6, 0);
            return target;
        }
    }
    
    public boolean isSetCount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(COUNT$6) != 0;
        }
    }
    
    /**
     * Finds or appends the Count child, then stores the BigInteger through SimpleValue, so
     * repeated calls update one element.
     */
    public void setCount(BigInteger count)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(COUNT$6, 0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(COUNT$6);
            }
            target.setBigIntegerValue(count);
        }
    }
    
    /**
     * Same as setCount, but writes a schema-typed XmlInteger with set().
     */
    public void xsetCount(XmlInteger count)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlInteger target = null;
            target = (XmlInteger)get_store().find_element_user(COUNT$6, 0);
            if (target == null)
            {
                target = (XmlInteger)get_store().add_element_user(COUNT$6);
            }
            target.set(count);
        }
    }
    
    /**
     * Removes the first child named Count.
     */
    public void unsetCount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(COUNT$6, 0);
        }
    }
}
