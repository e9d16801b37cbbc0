package net.opengis.ogc.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import net.opengis.ogc.UnitConversionCapabilitiesType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML UnitConversionCapabilitiesType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class UnitConversionCapabilitiesTypeImpl extends XmlComplexContentImpl implements UnitConversionCapabilitiesType
{
    /**
     * Takes the schema type this instance represents and passes it to the XmlComplexContentImpl
     * base, which keeps it.
     */
    public UnitConversionCapabilitiesTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * These names are the keys for every find, add, count and remove on the store, so a child is
     * seen only if both its namespace and local name match exactly.
     */
    private static final QName UCUM_QNAME = new QName("http://www.opengis.net/ogc", "UCUM");
    private static final QName UNITDEFINITIONS_QNAME = new QName("http://www.opengis.net/ogc", "UnitDefinitions");
    
    
    /**
     * Gets the "UCUM" element
     */
    public boolean getUCUM()
    {
        // Holding the document's monitor makes the lookup and the read one step with respect to
        // other threads using the same document.
        synchronized (monitor())
        {
            // Fails here if this object has been detached from its document, before any store
            // access is attempted.
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(UCUM_QNAME, 0);
            if (target == null)
            {
                // A missing UCUM element reads as false, so this method cannot tell an absent
                // element from an explicit false; xgetUCUM returns null in that case.
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "UCUM" element
     */
    public XmlBoolean xgetUCUM()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_element_user(UCUM_QNAME, 0);
            // Returns the stored node itself, or null when no UCUM child exists.
            return target;
        }
    }
    
    /**
     * Sets the "UCUM" element
     */
    public void setUCUM(boolean ucum)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user(UCUM_QNAME, 0);
            // Looking up index 0 before adding means repeated calls overwrite the first UCUM
            // element instead of appending more of them.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_element_user(UCUM_QNAME);
            }
            target.setBooleanValue(ucum);
        }
    }
    
    /**
     * Sets (as xml) the "UCUM" element
     */
    public void xsetUCUM(XmlBoolean ucum)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_element_user(UCUM_QNAME, 0);
            if (target == null)
            {
                target = (XmlBoolean)get_store().add_element_user(UCUM_QNAME);
            }
            // Copies the value of the given XmlBoolean into the stored node rather than inserting
            // the passed object.
            target.set(ucum);
        }
    }
    
    /**
     * Gets the "UnitDefinitions" element
     */
    public UnitDefinitions getUnitDefinitions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UnitDefinitions target = null;
            target = (UnitDefinitions)get_store().find_element_user(UNITDEFINITIONS_QNAME, 0);
            if (target == null)
            {
                // Absence is reported as null; isSetUnitDefinitions gives the same answer as a
                // boolean.
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "UnitDefinitions" element
     */
    public boolean isSetUnitDefinitions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence means at least one UnitDefinitions child under this qualified name.
            return get_store().count_elements(UNITDEFINITIONS_QNAME) != 0;
        }
    }
    
    /**
     * Sets the "UnitDefinitions" element
     */
    public void setUnitDefinitions(UnitDefinitions unitDefinitions)
    {
        synchronized (monitor())
        {
            check_orphaned();
            UnitDefinitions target = null;
            target = (UnitDefinitions)get_store().find_element_user(UNITDEFINITIONS_QNAME, 0);
            if (target == null)
            {
                target = (UnitDefinitions)get_store().add_element_user(UNITDEFINITIONS_QNAME);
            }
            // Copies the content of the given object into the existing first child, or into a
            // newly appended one.
            target.set(unitDefinitions);
        }
    }
    
    /**
     * Appends and returns a new empty "UnitDefinitions" element
     */
    public UnitDefinitions addNewUnitDefinitions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UnitDefinitions target = null;
            // Unlike setUnitDefinitions, this always appends, even when a UnitDefinitions child is
            // already present, and returns the new empty node for the caller to fill.
            target = (UnitDefinitions)get_store().add_element_user(UNITDEFINITIONS_QNAME);
            return target;
        }
    }
    
    /**
     * Unsets the "UnitDefinitions" element
     */
    public void unsetUnitDefinitions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the element at index 0, the first UnitDefinitions child.
            get_store().remove_element(UNITDEFINITIONS_QNAME, 0);
        }
    }
    /**
     * An XML UnitDefinitions(@http://www.opengis.net/ogc).
     *
     * This is a complex type.
     */
    public static class UnitDefinitionsImpl extends XmlComplexContentImpl implements UnitDefinitions
    {
        public UnitDefinitionsImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Key for the repeated anyURI children inside a UnitDefinitions element.
         */
        private static final QName UNITDEFINITION_QNAME = new QName("http://www.opengis.net/ogc", "UnitDefinition");
        
        
        /**
         * Gets array of all "UnitDefinition" elements
         */
        public String[] getUnitDefinitionArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                // Collects every matching child in document order into targetList.
                get_store().find_all_element_users(UNITDEFINITION_QNAME, targetList);
                String[] result = new String[targetList.size()];
                for (int i = 0 ; i < result.length ; i++)
                {
                    // Each node is read back as its string text, for example two children give a
                    // two-element array in the same order.
                    result[i] = ((SimpleValue)targetList.get(i)).getStringValue();
                }
                return result;
            }
        }
        
        /**
         * Gets ith "UnitDefinition" element
         */
        public String getUnitDefinitionArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(UNITDEFINITION_QNAME, i);
                if (target == null)
                {
                    // The store returns null for an index past the end, which becomes this
                    // exception; with three children, i = 3 throws.
                    throw new IndexOutOfBoundsException();
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) array of all "UnitDefinition" elements
         */
        public XmlAnyURI[] xgetUnitDefinitionArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                List targetList = new ArrayList();
                get_store().find_all_element_users(UNITDEFINITION_QNAME, targetList);
                XmlAnyURI[] result = new XmlAnyURI[targetList.size()];
                // The presized array is filled directly with the store's nodes, in document order.
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets (as xml) ith "UnitDefinition" element
         */
        public XmlAnyURI xgetUnitDefinitionArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlAnyURI target = null;
                target = (XmlAnyURI)get_store().find_element_user(UNITDEFINITION_QNAME, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "UnitDefinition" element
         */
        public int sizeOfUnitDefinitionArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts the children now present, which is the valid index range for the indexed
                // accessors.
                return get_store().count_elements(UNITDEFINITION_QNAME);
            }
        }
        
        /**
         * Sets array of all "UnitDefinition" element
         */
        public void setUnitDefinitionArray(String[] unitDefinitionArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The base-class helper makes the UnitDefinition children match the given strings,
                // replacing the current run of them.
                arraySetterHelper(unitDefinitionArray, UNITDEFINITION_QNAME);
            }
        }
        
        /**
         * Sets ith "UnitDefinition" element
         */
        public void setUnitDefinitionArray(int i, String unitDefinition)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(UNITDEFINITION_QNAME, i);
                if (target == null)
                {
                    // Setting by index never creates an element; use insertUnitDefinition or
                    // addUnitDefinition to grow the list.
                    throw new IndexOutOfBoundsException();
                }
                target.setStringValue(unitDefinition);
            }
        }
        
        /**
         * Sets (as xml) array of all "UnitDefinition" element
         */
        public void xsetUnitDefinitionArray(XmlAnyURI[] unitDefinitionArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Same replacement as the String form, but the values come from the given
                // XmlAnyURI nodes.
                arraySetterHelper(unitDefinitionArray, UNITDEFINITION_QNAME);
            }
        }
        
        /**
         * Sets (as xml) ith "UnitDefinition" element
         */
        public void xsetUnitDefinitionArray(int i, XmlAnyURI unitDefinition)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlAnyURI target = null;
                target = (XmlAnyURI)get_store().find_element_user(UNITDEFINITION_QNAME, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                // Copies the given node's value into the existing child at index i.
                target.set(unitDefinition);
            }
        }
        
        /**
         * Inserts the value as the ith "UnitDefinition" element
         */
        public void insertUnitDefinition(int i, String unitDefinition)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Inserting at i moves the element that was at i and all later ones back by one;
                // inserting at 0 into [a, b] gives [new, a, b].
                target = (SimpleValue)get_store().insert_element_user(UNITDEFINITION_QNAME, i);
                target.setStringValue(unitDefinition);
            }
        }
        
        /**
         * Appends the value as the last "UnitDefinition" element
         */
        public void addUnitDefinition(String unitDefinition)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Appends after the last existing UnitDefinition child, then writes the text into
                // it.
                target = (SimpleValue)get_store().add_element_user(UNITDEFINITION_QNAME);
                target.setStringValue(unitDefinition);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "UnitDefinition" element
         */
        public XmlAnyURI insertNewUnitDefinition(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlAnyURI target = null;
                // Returns the freshly inserted empty node so the caller can set its value
                // directly.
                target = (XmlAnyURI)get_store().insert_element_user(UNITDEFINITION_QNAME, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "UnitDefinition" element
         */
        public XmlAnyURI addNewUnitDefinition()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlAnyURI target = null;
                // The returned node is already part of the document, so setting its value updates
                // the list in place.
                target = (XmlAnyURI)get_store().add_element_user(UNITDEFINITION_QNAME);
                return target;
            }
        }
        
        /**
         * Removes the ith "UnitDefinition" element
         */
        public void removeUnitDefinition(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the child at index i; later children move forward by one.
                get_store().remove_element(UNITDEFINITION_QNAME, i);
            }
        }
    }
}
