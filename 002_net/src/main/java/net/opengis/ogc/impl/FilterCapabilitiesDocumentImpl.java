/*
 * Gives typed read and write access to an XML document whose root is the Filter_Capabilities
 * element in the OGC namespace, built on the Apache XmlBeans store. The outer document class holds
 * that one root element. The nested FilterCapabilitiesImpl class exposes the six optional children
 * under it. Every accessor follows the same steps: take the lock from monitor(), call
 * check_orphaned(), then find, count, add or remove a child in the shared store by its QName
 * constant. Getters return null when a child is absent, setters create the child on first use and
 * then overwrite it, and addNew methods add a fresh child without looking for an existing one.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.eml.x001.EMLCapabilitiesType;
import net.opengis.ogc.FilterCapabilitiesDocument;
import net.opengis.ogc.IdCapabilitiesType;
import net.opengis.ogc.ScalarCapabilitiesType;
import net.opengis.ogc.SpatialCapabilitiesType;
import net.opengis.ogc.TemporalCapabilitiesType;
import net.opengis.ogc.UnitConversionCapabilitiesType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML Filter_Capabilities(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class FilterCapabilitiesDocumentImpl extends XmlComplexContentImpl implements FilterCapabilitiesDocument
{
    
    /**
     * Name of the single root child. Each document-level method looks it up in the store by this
     * QName, so the namespace and local part must match the XML exactly or lookups find nothing.
     */
    private static final QName FILTERCAPABILITIES$0 = 
        new QName("http://www.opengis.net/ogc", "Filter_Capabilities");
    
    /**
     * Local complex content type.
     */
    public static class FilterCapabilitiesImpl extends XmlComplexContentImpl implements FilterCapabilities
    {
        
        /**
         * Element names for the six children of Filter_Capabilities, all in the OGC namespace;
         * each group of five methods below is keyed on exactly one of these constants.
         */
        private static final QName IDCAPABILITIES$0 = 
            new QName("http://www.opengis.net/ogc", "Id_Capabilities");
        private static final QName SCALARCAPABILITIES$2 = 
            new QName("http://www.opengis.net/ogc", "Scalar_Capabilities");
        private static final QName SPATIALCAPABILITIES$4 = 
            new QName("http://www.opengis.net/ogc", "Spatial_Capabilities");
        private static final QName TEMPORALCAPABILITIES$6 = 
            new QName("http://www.opengis.net/ogc", "Temporal_Capabilities");
        private static final QName UNITCONVERSIONCAPABILITIES$8 = 
            new QName("http://www.opengis.net/ogc", "UnitConversion_Capabilities");
        /**
         * The value type comes from the eml package, but the element is still named in the OGC
         * namespace, so an EML_Capabilities child in any other namespace is not matched by these
         * methods.
         */
        private static final QName EMLCAPABILITIES$10 = 
            new QName("http://www.opengis.net/ogc", "EML_Capabilities");
        
        /**
         * The schema type is handed straight to the XmlBeans superclass; this class keeps no state
         * of its own beyond the shared store.
         */
        public FilterCapabilitiesImpl(SchemaType sType)
        {
            super(sType);
        }
        
        public IdCapabilitiesType getIdCapabilities()
        {
            // Every accessor takes this same monitor, so reads and writes from several threads on
            // one XML tree run one at a time rather than interleaving.
            synchronized (monitor())
            {
                // Raises an error if this object has been detached from its tree, so a stale
                // handle fails at once instead of working on a removed element.
                check_orphaned();
                IdCapabilitiesType target = null;
                // Index 0 selects the first matching child; find_element_user yields null when
                // there is none, and that null is what the caller receives for an absent element.
                target = (IdCapabilitiesType)get_store().find_element_user(IDCAPABILITIES$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        public boolean isSetIdCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Tests presence by counting rather than by fetching the element; any count above
                // zero, including a duplicate left by addNew, reports true.
                return get_store().count_elements(IDCAPABILITIES$0) != 0;
            }
        }
        
        public void setIdCapabilities(IdCapabilitiesType idCapabilities)
        {
            synchronized (monitor())
            {
                check_orphaned();
                IdCapabilitiesType target = null;
                // Find-or-create: reuse the first existing child if there is one, otherwise add an
                // empty one, so repeated setter calls keep a single Id_Capabilities element.
                target = (IdCapabilitiesType)get_store().find_element_user(IDCAPABILITIES$0, 0);
                if (target == null)
                {
                    target = (IdCapabilitiesType)get_store().add_element_user(IDCAPABILITIES$0);
                }
                // Writes the argument's content into the child held by the store, whether that
                // child was just created or was already present.
                target.set(idCapabilities);
            }
        }
        
        public IdCapabilitiesType addNewIdCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                IdCapabilitiesType target = null;
                // Unlike the setter, this never checks for an existing child. Calling it twice
                // leaves two Id_Capabilities elements, and the getter above still returns only the
                // first.
                target = (IdCapabilitiesType)get_store().add_element_user(IDCAPABILITIES$0);
                return target;
            }
        }
        
        public void unsetIdCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first matching child at index 0; any further duplicates created
                // through addNew stay in place.
                get_store().remove_element(IDCAPABILITIES$0, 0);
            }
        }
        
        public ScalarCapabilitiesType getScalarCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ScalarCapabilitiesType target = null;
                // Same first-match lookup as for Id_Capabilities. For example, after
                // unsetScalarCapabilities removes the only child, this returns null and
                // isSetScalarCapabilities returns false.
                target = (ScalarCapabilitiesType)get_store().find_element_user(SCALARCAPABILITIES$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        public boolean isSetScalarCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(SCALARCAPABILITIES$2) != 0;
            }
        }
        
        public void setScalarCapabilities(ScalarCapabilitiesType scalarCapabilities)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ScalarCapabilitiesType target = null;
                // On a fresh object this finds nothing, so the next step first adds an empty
                // Scalar_Capabilities element and then fills it.
                target = (ScalarCapabilitiesType)get_store().find_element_user(SCALARCAPABILITIES$2, 0);
                if (target == null)
                {
                    target = (ScalarCapabilitiesType)get_store().add_element_user(SCALARCAPABILITIES$2);
                }
                target.set(scalarCapabilities);
            }
        }
        
        public ScalarCapabilitiesType addNewScalarCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ScalarCapabilitiesType target = null;
                // The returned element is empty and already attached to the tree; callers fill it
                // in place instead of building a value and passing it to the setter.
                target = (ScalarCapabilitiesType)get_store().add_element_user(SCALARCAPABILITIES$2);
                return target;
            }
        }
        
        public void unsetScalarCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(SCALARCAPABILITIES$2, 0);
            }
        }
        
        public SpatialCapabilitiesType getSpatialCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SpatialCapabilitiesType target = null;
                target = (SpatialCapabilitiesType)get_store().find_element_user(SPATIALCAPABILITIES$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        public boolean isSetSpatialCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Reports presence only: an element that exists but has no content still counts as
                // set.
                return get_store().count_elements(SPATIALCAPABILITIES$4) != 0;
            }
        }
        
        public void setSpatialCapabilities(SpatialCapabilitiesType spatialCapabilities)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SpatialCapabilitiesType target = null;
                target = (SpatialCapabilitiesType)get_store().find_element_user(SPATIALCAPABILITIES$4, 0);
                if (target == null)
                {
                    target = (SpatialCapabilitiesType)get_store().add_element_user(SPATIALCAPABILITIES$4);
                }
                // Replaces whatever content that child held before with the argument's content
                // rather than merging the two.
                target.set(spatialCapabilities);
            }
        }
        
        public SpatialCapabilitiesType addNewSpatialCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SpatialCapabilitiesType target = null;
                target = (SpatialCapabilitiesType)get_store().add_element_user(SPATIALCAPABILITIES$4);
                return target;
            }
        }
        
        public void unsetSpatialCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // When several Spatial_Capabilities children exist, this lowers the count by one,
                // so isSetSpatialCapabilities can still return true afterwards.
                get_store().remove_element(SPATIALCAPABILITIES$4, 0);
            }
        }
        
        public TemporalCapabilitiesType getTemporalCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                TemporalCapabilitiesType target = null;
                // Returns the live child from the store, so changes made through the returned
                // object show up in the document.
                target = (TemporalCapabilitiesType)get_store().find_element_user(TEMPORALCAPABILITIES$6, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        public boolean isSetTemporalCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(TEMPORALCAPABILITIES$6) != 0;
            }
        }
        
        public void setTemporalCapabilities(TemporalCapabilitiesType temporalCapabilities)
        {
            synchronized (monitor())
            {
                check_orphaned();
                TemporalCapabilitiesType target = null;
                target = (TemporalCapabilitiesType)get_store().find_element_user(TEMPORALCAPABILITIES$6, 0);
                if (target == null)
                {
                    target = (TemporalCapabilitiesType)get_store().add_element_user(TEMPORALCAPABILITIES$6);
                }
                // Existing attributes or children of the first Temporal_Capabilities element are
                // overwritten here; only elements after the first are left untouched.
                target.set(temporalCapabilities);
            }
        }
        
        public TemporalCapabilitiesType addNewTemporalCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                TemporalCapabilitiesType target = null;
                // Adds a new Temporal_Capabilities element whether or not one exists; use the
                // setter instead when exactly one element is wanted.
                target = (TemporalCapabilitiesType)get_store().add_element_user(TEMPORALCAPABILITIES$6);
                return target;
            }
        }
        
        public void unsetTemporalCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(TEMPORALCAPABILITIES$6, 0);
            }
        }
        
        public UnitConversionCapabilitiesType getUnitConversionCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                UnitConversionCapabilitiesType target = null;
                // Null here means no UnitConversion_Capabilities child exists; it does not signal
                // an error.
                target = (UnitConversionCapabilitiesType)get_store().find_element_user(UNITCONVERSIONCAPABILITIES$8, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        public boolean isSetUnitConversionCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(UNITCONVERSIONCAPABILITIES$8) != 0;
            }
        }
        
        public void setUnitConversionCapabilities(UnitConversionCapabilitiesType unitConversionCapabilities)
        {
            synchronized (monitor())
            {
                check_orphaned();
                UnitConversionCapabilitiesType target = null;
                target = (UnitConversionCapabilitiesType)get_store().find_element_user(UNITCONVERSIONCAPABILITIES$8, 0);
                if (target == null)
                {
                    target = (UnitConversionCapabilitiesType)get_store().add_element_user(UNITCONVERSIONCAPABILITIES$8);
                }
                // Any earlier content of this child is replaced. A setter call after
                // addNewUnitConversionCapabilities therefore overwrites the element that addNew
                // returned, because it is the first match.
                target.set(unitConversionCapabilities);
            }
        }
        
        public UnitConversionCapabilitiesType addNewUnitConversionCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                UnitConversionCapabilitiesType target = null;
                target = (UnitConversionCapabilitiesType)get_store().add_element_user(UNITCONVERSIONCAPABILITIES$8);
                return target;
            }
        }
        
        public void unsetUnitConversionCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // After this call, getUnitConversionCapabilities returns the next matching child
                // if one remains, otherwise null.
                get_store().remove_element(UNITCONVERSIONCAPABILITIES$8, 0);
            }
        }
        
        public EMLCapabilitiesType getEMLCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                EMLCapabilitiesType target = null;
                // The stored child is cast to the type from the eml package; the lookup itself
                // uses only the OGC-namespace QName.
                target = (EMLCapabilitiesType)get_store().find_element_user(EMLCAPABILITIES$10, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        public boolean isSetEMLCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(EMLCAPABILITIES$10) != 0;
            }
        }
        
        public void setEMLCapabilities(EMLCapabilitiesType emlCapabilities)
        {
            synchronized (monitor())
            {
                check_orphaned();
                EMLCapabilitiesType target = null;
                target = (EMLCapabilitiesType)get_store().find_element_user(EMLCAPABILITIES$10, 0);
                if (target == null)
                {
                    target = (EMLCapabilitiesType)get_store().add_element_user(EMLCAPABILITIES$10);
                }
                // Same find-or-create sequence as the other setters, so the value ends up in the
                // first EML_Capabilities child.
                target.set(emlCapabilities);
            }
        }
        
        public EMLCapabilitiesType addNewEMLCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                EMLCapabilitiesType target = null;
                target = (EMLCapabilitiesType)get_store().add_element_user(EMLCAPABILITIES$10);
                return target;
            }
        }
        
        public void unsetEMLCapabilities()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first EML_Capabilities child; the other five children of
                // Filter_Capabilities are not affected.
                get_store().remove_element(EMLCAPABILITIES$10, 0);
            }
        }
    }
    
    public FilterCapabilitiesDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Returns the root element's typed view, or null for a new document that has no
     * Filter_Capabilities yet; callers then use addNewFilterCapabilities or the setter to create
     * it.
     */
    public FilterCapabilitiesDocument.FilterCapabilities getFilterCapabilities()
    {
        synchronized (monitor())
        {
            check_orphaned();
            FilterCapabilitiesDocument.FilterCapabilities target = null;
            target = (FilterCapabilitiesDocument.FilterCapabilities)get_store().find_element_user(FILTERCAPABILITIES$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * The document class shows no isSet or unset method for its root, so this setter is how an
     * existing root is replaced in place.
     */
    public void setFilterCapabilities(FilterCapabilitiesDocument.FilterCapabilities filterCapabilities)
    {
        synchronized (monitor())
        {
            check_orphaned();
            FilterCapabilitiesDocument.FilterCapabilities target = null;
            target = (FilterCapabilitiesDocument.FilterCapabilities)get_store().find_element_user(FILTERCAPABILITIES$0,
                0);
            if (target == null)
            {
                target = (FilterCapabilitiesDocument.FilterCapabilities)get_store().add_element_user(FILTERCAPABILITIES$0);
            }
            // Writes the argument into the first root child, creating it first if the document had
            // none.
            target.set(filterCapabilities);
        }
    }
    
    public FilterCapabilitiesDocument.FilterCapabilities addNewFilterCapabilities()
    {
        synchronized (monitor())
        {
            check_orphaned();
            FilterCapabilitiesDocument.FilterCapabilities target = null;
            // Adds a root child without checking for an existing one, so on a document that
            // already has a root, getFilterCapabilities keeps returning the first.
            target = (FilterCapabilitiesDocument.FilterCapabilities)get_store().add_element_user(FILTERCAPABILITIES$0);
            return target;
        }
    }
}
