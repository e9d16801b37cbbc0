/*
 * Backs an OGC filter element with an XMLBeans store, giving access to four operator slots
 * (comparison, spatial, temporal, logic) and to a list of identifier children. Each accessor takes
 * the object's monitor, checks that the object still belongs to a document, and then queries the
 * store returned by get_store(). Reads, counts and removals match children against a QNameSet that
 * holds the head element name plus the names that can stand in for it. Creation appends the head
 * name from the paired QName. For example, a PropertyIsLessThan child is returned by
 * getComparisonOps, but setComparisonOps on an empty filter appends a comparisonOps element.
 */
package net.opengis.ogc.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import net.opengis.ogc.AbstractIdType;
import net.opengis.ogc.ComparisonOpsType;
import net.opengis.ogc.FilterType;
import net.opengis.ogc.LogicOpsType;
import net.opengis.ogc.SpatialOpsType;
import net.opengis.ogc.TemporalOpsType;

import org.apache.xmlbeans.QNameSet;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML FilterType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public class FilterTypeImpl extends XmlComplexContentImpl implements FilterType {
    /**
     * Element name written when a comparison operator is created; the set below is what lookup,
     * counting and removal use.
     */
    private static final QName COMPARISONOPS$0 = new QName("http://www.opengis.net/ogc", "comparisonOps");
    /**
     * Every name accepted in the comparison slot: the comparisonOps head and each property
     * comparison element that can replace it. A child is only found if its name matches one of
     * these exactly.
     */
    private static final QNameSet COMPARISONOPS$1 = QNameSet.forArray(new QName[] {
        new QName("http://www.opengis.net/ogc", "PropertyIsNotEqualTo"),
        new QName("http://www.opengis.net/ogc", "PropertyIsLessThan"),
        new QName("http://www.opengis.net/ogc", "PropertyIsEqualTo"),
        new QName("http://www.opengis.net/ogc", "PropertyIsLessThanOrEqualTo"),
        new QName("http://www.opengis.net/ogc", "PropertyIsGreaterThanOrEqualTo"),
        new QName("http://www.opengis.net/ogc", "PropertyIsBetween"),
        new QName("http://www.opengis.net/ogc", "comparisonOps"),
        new QName("http://www.opengis.net/ogc", "PropertyIsLike"),
        new QName("http://www.opengis.net/ogc", "PropertyIsNull"),
        new QName("http://www.opengis.net/ogc", "PropertyIsGreaterThan")
    });
    /**
     * Spatial counterpart of the pair above: this single name is written on creation, and the set
     * is matched on read, count and removal.
     */
    private static final QName SPATIALOPS$2 = new QName("http://www.opengis.net/ogc", "spatialOps");
    private static final QNameSet SPATIALOPS$3 = QNameSet.forArray(new QName[] {
        new QName("http://www.opengis.net/ogc", "Intersects"),
        new QName("http://www.opengis.net/ogc", "Overlaps"),
        new QName("http://www.opengis.net/ogc", "Equals"),
        new QName("http://www.opengis.net/ogc", "Beyond"),
        new QName("http://www.opengis.net/ogc", "DWithin"),
        new QName("http://www.opengis.net/ogc", "Crosses"),
        new QName("http://www.opengis.net/ogc", "BBOX"),
        new QName("http://www.opengis.net/ogc", "spatialOps"),
        new QName("http://www.opengis.net/ogc", "Touches"),
        new QName("http://www.opengis.net/ogc", "Within"),
        new QName("http://www.opengis.net/ogc", "Disjoint"),
        new QName("http://www.opengis.net/ogc", "Contains")
    });
    /**
     * Temporal head name and, below, its accepted names; these are matched exactly as spelled, so
     * a child named any other way is not seen by the temporal accessors.
     */
    private static final QName TEMPORALOPS$4 = new QName("http://www.opengis.net/ogc", "temporalOps");
    private static final QNameSet TEMPORALOPS$5 = QNameSet.forArray(new QName[] {
        new QName("http://www.opengis.net/ogc", "Ends"),
        new QName("http://www.opengis.net/ogc", "temporalOps"),
        new QName("http://www.opengis.net/ogc", "OverlappedBy"),
        new QName("http://www.opengis.net/ogc", "BegunBy"),
        new QName("http://www.opengis.net/ogc", "Begins"),
        new QName("http://www.opengis.net/ogc", "TContains"),
        new QName("http://www.opengis.net/ogc", "During"),
        new QName("http://www.opengis.net/ogc", "EndedBy"),
        new QName("http://www.opengis.net/ogc", "Meets"),
        new QName("http://www.opengis.net/ogc", "MetBy"),
        new QName("http://www.opengis.net/ogc", "TOveralps"),
        new QName("http://www.opengis.net/ogc", "Before"),
        new QName("http://www.opengis.net/ogc", "TEquals"),
        new QName("http://www.opengis.net/ogc", "After")
    });
    /**
     * Logic head name and its accepted names Or, Not and And.
     */
    private static final QName LOGICOPS$6 = new QName("http://www.opengis.net/ogc", "logicOps");
    private static final QNameSet LOGICOPS$7 = QNameSet.forArray(new QName[] {
        new QName("http://www.opengis.net/ogc", "Or"),
        new QName("http://www.opengis.net/ogc", "logicOps"),
        new QName("http://www.opengis.net/ogc", "Not"),
        new QName("http://www.opengis.net/ogc", "And")
    });
    /**
     * Name given to identifiers created by addNewId, insertNewId and setIdArray; lookups use the
     * set below, so FeatureId and GmlObjectId children count as identifiers too.
     */
    private static final QName ID$8 = new QName("http://www.opengis.net/ogc", "_Id");
    private static final QNameSet ID$9 = QNameSet.forArray(new QName[] {
        new QName("http://www.opengis.net/ogc", "FeatureId"),
        new QName("http://www.opengis.net/ogc", "_Id"),
        new QName("http://www.opengis.net/ogc", "GmlObjectId")
    });


    /**
     * Hands the schema type describing this element to the XMLBeans base class; no child elements
     * are created here.
     */
    public FilterTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Returns the first child whose name is in COMPARISONOPS$1, or null when there is none; the
     * object returned is the store's own element, so edits to it change this filter.
     */
    public ComparisonOpsType getComparisonOps()
    {
        // Every accessor locks on monitor() so its store access is serialized with others sharing
        // that lock. It also calls check_orphaned() first, so an object cut off from its document
        // fails instead of working on a stale store.
        synchronized (monitor())
        {
            check_orphaned();
            ComparisonOpsType target = null;
            target = (ComparisonOpsType)get_store().find_element_user(COMPARISONOPS$1, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True when at least one child carries any accepted comparison name; a lone PropertyIsNull
     * child, for example, gives true.
     */
    public boolean isSetComparisonOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(COMPARISONOPS$1) != 0;
        }
    }
    
    /**
     * Reuses the first matching child if there is one, otherwise appends a new one, and then
     * writes the argument's content into it. A filter already holding PropertyIsLike keeps that
     * element in place, and only its content is replaced.
     */
    public void setComparisonOps(ComparisonOpsType comparisonOps)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ComparisonOpsType target = null;
            target = (ComparisonOpsType)get_store().find_element_user(COMPARISONOPS$1, 0);
            if (target == null)
            {
                // Creation uses the head name comparisonOps, not the element name of the argument.
                target = (ComparisonOpsType)get_store().add_element_user(COMPARISONOPS$0);
            }
            target.set(comparisonOps);
        }
    }
    
    /**
     * Appends a fresh, empty comparisonOps child without looking for an existing match, and
     * returns it for the caller to fill in.
     */
    public ComparisonOpsType addNewComparisonOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ComparisonOpsType target = null;
            target = (ComparisonOpsType)get_store().add_element_user(COMPARISONOPS$0);
            return target;
        }
    }
    
    /**
     * Removes the first matching child, whichever accepted name it carries.
     */
    public void unsetComparisonOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(COMPARISONOPS$1, 0);
        }
    }
    
    /**
     * Returns the first child named in SPATIALOPS$3, such as a BBOX element, or null when there is
     * none.
     */
    public SpatialOpsType getSpatialOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SpatialOpsType target = null;
            target = (SpatialOpsType)get_store().find_element_user(SPATIALOPS$3, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public boolean isSetSpatialOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(SPATIALOPS$3) != 0;
        }
    }
    
    /**
     * Same find-or-append pattern as setComparisonOps; spatialOps is appended only when no
     * accepted spatial child exists.
     */
    public void setSpatialOps(SpatialOpsType spatialOps)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SpatialOpsType target = null;
            target = (SpatialOpsType)get_store().find_element_user(SPATIALOPS$3, 0);
            if (target == null)
            {
                target = (SpatialOpsType)get_store().add_element_user(SPATIALOPS$2);
            }
            target.set(spatialOps);
        }
    }
    
    /**
     * Appends an empty spatialOps child unconditionally; setSpatialOps is the method that reuses
     * an existing one.
     */
    public SpatialOpsType addNewSpatialOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SpatialOpsType target = null;
            target = (SpatialOpsType)get_store().add_element_user(SPATIALOPS$2);
            return target;
        }
    }
    
    public void unsetSpatialOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(SPATIALOPS$3, 0);
        }
    }
    
    /**
     * Returns the first child named in TEMPORALOPS$5, such as During or After, or null.
     */
    public TemporalOpsType getTemporalOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TemporalOpsType target = null;
            target = (TemporalOpsType)get_store().find_element_user(TEMPORALOPS$5, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public boolean isSetTemporalOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(TEMPORALOPS$5) != 0;
        }
    }
    
    /**
     * Finds or appends the temporal child, using temporalOps as the new name, then writes the
     * argument's content into it.
     */
    public void setTemporalOps(TemporalOpsType temporalOps)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TemporalOpsType target = null;
            target = (TemporalOpsType)get_store().find_element_user(TEMPORALOPS$5, 0);
            if (target == null)
            {
                target = (TemporalOpsType)get_store().add_element_user(TEMPORALOPS$4);
            }
            target.set(temporalOps);
        }
    }
    
    public TemporalOpsType addNewTemporalOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TemporalOpsType target = null;
            target = (TemporalOpsType)get_store().add_element_user(TEMPORALOPS$4);
            return target;
        }
    }
    
    public void unsetTemporalOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(TEMPORALOPS$5, 0);
        }
    }
    
    /**
     * Returns the first And, Or, Not or logicOps child, or null.
     */
    public LogicOpsType getLogicOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            LogicOpsType target = null;
            target = (LogicOpsType)get_store().find_element_user(LOGICOPS$7, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public boolean isSetLogicOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(LOGICOPS$7) != 0;
        }
    }
    
    /**
     * Finds or appends the logic child, using logicOps as the new name, then writes the argument's
     * content into it.
     */
    public void setLogicOps(LogicOpsType logicOps)
    {
        synchronized (monitor())
        {
            check_orphaned();
            LogicOpsType target = null;
            target = (LogicOpsType)get_store().find_element_user(LOGICOPS$7, 0);
            if (target == null)
            {
                target = (LogicOpsType)get_store().add_element_user(LOGICOPS$6);
            }
            target.set(logicOps);
        }
    }
    
    public LogicOpsType addNewLogicOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            LogicOpsType target = null;
            target = (LogicOpsType)get_store().add_element_user(LOGICOPS$6);
            return target;
        }
    }
    
    public void unsetLogicOps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(LOGICOPS$7, 0);
        }
    }
    
    /**
     * Gathers every child whose name is in ID$9 into a list, in the order the store reports them,
     * and then copies it into an array sized to match. With no identifier children the result has
     * length zero, not null.
     */
    public AbstractIdType[] getIdArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            get_store().find_all_element_users(ID$9, targetList);
            AbstractIdType[] result = new AbstractIdType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Counts the index among identifier children only, not among all children. With two
     * identifiers, i = 2 finds no target and throws IndexOutOfBoundsException.
     */
    public AbstractIdType getIdArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            AbstractIdType target = null;
            target = (AbstractIdType)get_store().find_element_user(ID$9, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Counts the children that match any of the three identifier names.
     */
    public int sizeOfIdArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ID$9);
        }
    }
    
    /**
     * Delegates to the base helper, which makes the identifier children follow the given array,
     * naming any element it has to create _Id.
     */
    public void setIdArray(AbstractIdType[] idArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(idArray, ID$8, ID$9);
        }
    }
    
    /**
     * Unlike the single-slot setters, this never appends; an index past the last identifier
     * throws, so use addNewId or insertNewId to grow the list.
     */
    public void setIdArray(int i, AbstractIdType id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            AbstractIdType target = null;
            target = (AbstractIdType)get_store().find_element_user(ID$9, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(id);
        }
    }
    
    /**
     * Inserts a new _Id element at position i, counted among identifier children, and returns it
     * empty for filling in.
     */
    public AbstractIdType insertNewId(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            AbstractIdType target = null;
            target = (AbstractIdType)get_store().insert_element_user(ID$9, ID$8, i);
            return target;
        }
    }
    
    /**
     * Adds a new, empty _Id identifier and returns it; sizeOfIdArray grows by one.
     */
    public AbstractIdType addNewId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AbstractIdType target = null;
            target = (AbstractIdType)get_store().add_element_user(ID$8);
            return target;
        }
    }
    
    /**
     * Removes the i-th identifier child, counting only names in ID$9; the identifiers after it
     * shift down by one index.
     */
    public void removeId(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(ID$9, i);
        }
    }
}
