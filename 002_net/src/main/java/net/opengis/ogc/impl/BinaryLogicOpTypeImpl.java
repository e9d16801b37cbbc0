/*
 * Manages five repeating groups of child elements in an XmlBeans store: comparison, spatial,
 * temporal, logic and id children. Each group is defined by a QName set holding the concrete
 * element names accepted in its place plus the group's head name. Reads, counts, indexed
 * replacements and removals match against that set, while new elements are created under the head
 * name alone. Indexes count within one group only. Every accessor locks the object's monitor and
 * calls check_orphaned before using the store.
 */
package net.opengis.ogc.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import net.opengis.ogc.AbstractIdType;
import net.opengis.ogc.BinaryLogicOpType;
import net.opengis.ogc.ComparisonOpsType;
import net.opengis.ogc.LogicOpsType;
import net.opengis.ogc.SpatialOpsType;
import net.opengis.ogc.TemporalOpsType;

import org.apache.xmlbeans.QNameSet;
import org.apache.xmlbeans.SchemaType;

public class BinaryLogicOpTypeImpl extends LogicOpsTypeImpl implements BinaryLogicOpType {
    /**
     * Head name given to comparison children created by insertNewComparisonOps,
     * addNewComparisonOps and the array setter; lookups use the set below instead.
     */
    private static final QName COMPARISONOPS_NAME = new QName("http://www.opengis.net/ogc", "comparisonOps");
    /**
     * Every name that counts as a comparison child, the head name included, so a stored
     * PropertyIsLike or PropertyIsBetween is found, counted and removed alongside plain
     * comparisonOps elements.
     */
    private static final QNameSet COMPARISONOPS_NAMES = QNameSet.forArray(new QName[]{new QName("http://www.opengis.net/ogc",
            "PropertyIsNotEqualTo"), new QName("http://www.opengis.net/ogc", "PropertyIsLessThan"),
            new QName("http://www.opengis.net/ogc", "PropertyIsEqualTo"),
            new QName("http://www.opengis.net/ogc", "PropertyIsLessThanOrEqualTo"),
            new QName("http://www.opengis.net/ogc", "PropertyIsGreaterThanOrEqualTo"),
            new QName("http://www.opengis.net/ogc", "PropertyIsBetween"),
            new QName("http://www.opengis.net/ogc", "comparisonOps"),
            new QName("http://www.opengis.net/ogc", "PropertyIsLike"),
            new QName("http://www.opengis.net/ogc", "PropertyIsNull"),
            new QName("http://www.opengis.net/ogc", "PropertyIsGreaterThan")});
    /**
     * Spatial pair: new children get the spatialOps name, while lookups accept any of the spatial
     * operator names listed in the set.
     */
    private static final QName SPATIALOPS_NAME = new QName("http://www.opengis.net/ogc", "spatialOps");
    private static final QNameSet SPATIALOPS_NAMES = QNameSet.forArray(new QName[]{new QName("http://www.opengis.net/ogc",
            "Intersects"), new QName("http://www.opengis.net/ogc", "Overlaps"),
            new QName("http://www.opengis.net/ogc", "Equals"), new QName("http://www.opengis.net/ogc", "Beyond"),
            new QName("http://www.opengis.net/ogc", "DWithin"), new QName("http://www.opengis.net/ogc", "Crosses"),
            new QName("http://www.opengis.net/ogc", "BBOX"), new QName("http://www.opengis.net/ogc", "spatialOps"),
            new QName("http://www.opengis.net/ogc", "Touches"), new QName("http://www.opengis.net/ogc", "Within"),
            new QName("http://www.opengis.net/ogc", "Disjoint"), new QName("http://www.opengis.net/ogc", "Contains")});
    /**
     * Temporal pair: temporalOps for new children, and for lookups a set of temporal operator
     * names that includes After, Before, Begins and BegunBy.
     */
    private static final QName TEMPORALOPS_NAME = new QName("http://www.opengis.net/ogc", "temporalOps");
    private static final QNameSet TEMPORALOPS_NAMES = QNameSet.forArray(new QName[]{new QName("http://www.opengis.net/ogc",
            "Ends"), new QName("http://www.opengis.net/ogc", "temporalOps"),
            new QName("http://www.opengis.net/ogc", "OverlappedBy"), new QName("http://www.opengis.net/ogc", "BegunBy"),
            new QName("http://www.opengis.net/ogc", "Begins"), new QName("http://www.opengis.net/ogc", "TContains"),
            new QName("http://www.opengis.net/ogc", "During"), new QName("http://www.opengis.net/ogc", "EndedBy"),
            new QName("http://www.opengis.net/ogc", "Meets"), new QName("http://www.opengis.net/ogc", "MetBy"),
            new QName("http://www.opengis.net/ogc", "TOveralps"), new QName("http://www.opengis.net/ogc", "Before"),
            new QName("http://www.opengis.net/ogc", "TEquals"), new QName("http://www.opengis.net/ogc", "After")});
    /**
     * Logic pair: the set covers And, Or, Not and logicOps, so nested logic operators are counted
     * in this group and not as comparisons.
     */
    private static final QName LOGICOPS_NAME = new QName("http://www.opengis.net/ogc", "logicOps");
    private static final QNameSet LOGICOPS_NAMES = QNameSet.forArray(new QName[]{new QName("http://www.opengis.net/ogc",
            "Or"), new QName("http://www.opengis.net/ogc", "logicOps"), new QName("http://www.opengis.net/ogc", "Not"),
            new QName("http://www.opengis.net/ogc", "And")});
    /**
     * Id pair: new children are named _Id, while FeatureId and GmlObjectId children are matched as
     * members too.
     */
    private static final QName ID_NAME = new QName("http://www.opengis.net/ogc", "_Id");
    private static final QNameSet ID_NAMES = QNameSet.forArray(new QName[]{new QName("http://www.opengis.net/ogc",
            "FeatureId"), new QName("http://www.opengis.net/ogc", "_Id"),
            new QName("http://www.opengis.net/ogc", "GmlObjectId")});

    public BinaryLogicOpTypeImpl(SchemaType sType) {
        super(sType);
    }

    public ComparisonOpsType[] getComparisonOpsArray() {
        ComparisonOpsType res[];
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            // Collects every child matching the comparison set in document order; the array is
            // sized and filled under the lock, so its length is the group size at the time of the
            // call even if the store changes afterwards.
            get_store().find_all_element_users(COMPARISONOPS_NAMES, targetList);
            res = new ComparisonOpsType[targetList.size()];
            targetList.toArray(res);
        }
        return res;
    }

    public ComparisonOpsType getComparisonOpsArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            ComparisonOpsType res = null;
            // Index i counts only comparison-set matches: with children PropertyIsEqualTo, BBOX,
            // PropertyIsLike, i = 1 yields PropertyIsLike and BBOX is skipped.
            res = (ComparisonOpsType) get_store().find_element_user(COMPARISONOPS_NAMES, i);
            // A null from the store means no i-th member exists; it is reported as
            // IndexOutOfBoundsException, not returned.
            if (res == null) {
                throw new IndexOutOfBoundsException();
            }
            return res;
        }
    }

    public int sizeOfComparisonOpsArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts by the set, so for the three children above this returns 2 even though the
            // parent holds 3 elements.
            return get_store().count_elements(COMPARISONOPS_NAMES);
        }
    }

    public void setComparisonOpsArray(ComparisonOpsType[] citArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Passes the array, the head name for any element that must be created, and the set
            // that identifies existing members to arraySetterHelper, which brings the group into
            // line with the array.
            arraySetterHelper(citArray, COMPARISONOPS_NAME, COMPARISONOPS_NAMES);
        }
    }

    public void setComparisonOpsArray(int i, ComparisonOpsType cit) {
        synchronized (monitor()) {
            check_orphaned();
            ComparisonOpsType res = null;
            // The element found at i is kept in place and cit's content is copied into it through
            // set, so its position among the parent's children does not move.
            res = (ComparisonOpsType) get_store().find_element_user(COMPARISONOPS_NAMES, i);
            if (res == null) {
                throw new IndexOutOfBoundsException();
            }
            res.set(cit);
        }
    }

    public ComparisonOpsType insertNewComparisonOps(int i) {
        synchronized (monitor()) {
            check_orphaned();
            ComparisonOpsType res = null;
            // Inserts a new comparisonOps element before the i-th comparison member; with children
            // PropertyIsEqualTo, PropertyIsLike and i = 1, it lands between those two.
            res = (ComparisonOpsType) get_store().insert_element_user(COMPARISONOPS_NAMES, COMPARISONOPS_NAME, i);
            return res;
        }
    }

    public ComparisonOpsType addNewComparisonOps() {
        synchronized (monitor()) {
            check_orphaned();
            ComparisonOpsType res = null;
            // The new child carries the head name, which is in the comparison set, so
            // sizeOfComparisonOpsArray grows by one.
            res = (ComparisonOpsType) get_store().add_element_user(COMPARISONOPS_NAME);
            return res;
        }
    }

    public void removeComparisonOps(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the i-th comparison member whatever its concrete name; indexes in the other
            // groups are unaffected because each group counts only its own names.
            get_store().remove_element(COMPARISONOPS_NAMES, i);
        }
    }

    public SpatialOpsType[] getSpatialOpsArray() {
        SpatialOpsType res[];
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            // Same snapshot pattern as the comparison group, matching any spatial name, so BBOX
            // and Intersects children both appear.
            get_store().find_all_element_users(SPATIALOPS_NAMES, targetList);
            res = new SpatialOpsType[targetList.size()];
            targetList.toArray(res);
        }
        return res;
    }

    public SpatialOpsType getSpatialOpsArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            SpatialOpsType res = null;
            // i is counted among spatial members only; a missing member turns into
            // IndexOutOfBoundsException below.
            res = (SpatialOpsType) get_store().find_element_user(SPATIALOPS_NAMES, i);
            if (res == null) {
                throw new IndexOutOfBoundsException();
            }
            return res;
        }
    }

    public int sizeOfSpatialOpsArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(SPATIALOPS_NAMES);
        }
    }

    public void setSpatialOpsArray(SpatialOpsType[] citArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Rebuilds the spatial group from the array, creating any new elements as spatialOps.
            arraySetterHelper(citArray, SPATIALOPS_NAME, SPATIALOPS_NAMES);
        }
    }

    public void setSpatialOpsArray(int i, SpatialOpsType cit) {
        synchronized (monitor()) {
            check_orphaned();
            SpatialOpsType res = null;
            // Replaces content only: the spatial element at i keeps its position and receives
            // cit's content via set.
            res = (SpatialOpsType) get_store().find_element_user(SPATIALOPS_NAMES, i);
            if (res == null) {
                throw new IndexOutOfBoundsException();
            }
            res.set(cit);
        }
    }

    public SpatialOpsType insertNewSpatialOps(int i) {
        synchronized (monitor()) {
            check_orphaned();
            SpatialOpsType res = null;
            // Places a new spatialOps element before the i-th spatial member.
            res = (SpatialOpsType) get_store().insert_element_user(SPATIALOPS_NAMES, SPATIALOPS_NAME, i);
            return res;
        }
    }

    public SpatialOpsType addNewSpatialOps() {
        synchronized (monitor()) {
            check_orphaned();
            SpatialOpsType res = null;
            res = (SpatialOpsType) get_store().add_element_user(SPATIALOPS_NAME);
            return res;
        }
    }

    public void removeSpatialOps(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Deletes the i-th element matching the spatial set.
            get_store().remove_element(SPATIALOPS_NAMES, i);
        }
    }

    public TemporalOpsType[] getTemporalOpsArray() {
        TemporalOpsType res[];
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            // Temporal members in document order; After and Before children count here because
            // their names are in the temporal set.
            get_store().find_all_element_users(TEMPORALOPS_NAMES, targetList);
            res = new TemporalOpsType[targetList.size()];
            targetList.toArray(res);
        }
        return res;
    }

    public TemporalOpsType getTemporalOpsArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            TemporalOpsType res = null;
            // Out-of-range i is signalled by the null check that follows, not by the store.
            res = (TemporalOpsType) get_store().find_element_user(TEMPORALOPS_NAMES, i);
            if (res == null) {
                throw new IndexOutOfBoundsException();
            }
            return res;
        }
    }

    public int sizeOfTemporalOpsArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts every name in the temporal set, so three Before children and one During child
            // give 4.
            return get_store().count_elements(TEMPORALOPS_NAMES);
        }
    }

    public void setTemporalOpsArray(TemporalOpsType[] citArray) {
        synchronized (monitor()) {
            check_orphaned();
            // New elements the helper has to create are named temporalOps, whichever operator the
            // array items represent.
            arraySetterHelper(citArray, TEMPORALOPS_NAME, TEMPORALOPS_NAMES);
        }
    }

    public void setTemporalOpsArray(int i, TemporalOpsType cit) {
        synchronized (monitor()) {
            check_orphaned();
            TemporalOpsType res = null;
            // Looks the target up by the temporal set, so any temporal operator at that index can
            // be overwritten.
            res = (TemporalOpsType) get_store().find_element_user(TEMPORALOPS_NAMES, i);
            if (res == null) {
                throw new IndexOutOfBoundsException();
            }
            res.set(cit);
        }
    }

    public TemporalOpsType insertNewTemporalOps(int i) {
        synchronized (monitor()) {
            check_orphaned();
            TemporalOpsType res = null;
            // The new temporalOps element goes before the i-th temporal member.
            res = (TemporalOpsType) get_store().insert_element_user(TEMPORALOPS_NAMES, TEMPORALOPS_NAME, i);
            return res;
        }
    }

    public TemporalOpsType addNewTemporalOps() {
        synchronized (monitor()) {
            check_orphaned();
            TemporalOpsType res = null;
            res = (TemporalOpsType) get_store().add_element_user(TEMPORALOPS_NAME);
            return res;
        }
    }

    public void removeTemporalOps(int i) {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(TEMPORALOPS_NAMES, i);
        }
    }

    public LogicOpsType[] getLogicOpsArray() {
        LogicOpsType res[];
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            // Gathers And, Or, Not and logicOps children, so a nested operator of this same kind
            // is returned as a logic member.
            get_store().find_all_element_users(LOGICOPS_NAMES, targetList);
            res = new LogicOpsType[targetList.size()];
            targetList.toArray(res);
        }
        return res;
    }

    public LogicOpsType getLogicOpsArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            LogicOpsType res = null;
            // Throws below when fewer than i + 1 logic members exist.
            res = (LogicOpsType) get_store().find_element_user(LOGICOPS_NAMES, i);
            if (res == null) {
                throw new IndexOutOfBoundsException();
            }
            return res;
        }
    }

    public int sizeOfLogicOpsArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(LOGICOPS_NAMES);
        }
    }

    public void setLogicOpsArray(LogicOpsType[] citArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Hands the array to arraySetterHelper with logicOps as the creation name and the
            // logic set for matching.
            arraySetterHelper(citArray, LOGICOPS_NAME, LOGICOPS_NAMES);
        }
    }

    public void setLogicOpsArray(int i, LogicOpsType cit) {
        synchronized (monitor()) {
            check_orphaned();
            LogicOpsType res = null;
            // Index i selects among logic members only, ignoring comparison, spatial, temporal and
            // id children in between.
            res = (LogicOpsType) get_store().find_element_user(LOGICOPS_NAMES, i);
            if (res == null) {
                throw new IndexOutOfBoundsException();
            }
            res.set(cit);
        }
    }

    public LogicOpsType insertNewLogicOps(int i) {
        synchronized (monitor()) {
            check_orphaned();
            LogicOpsType res = null;
            // Inserts a logicOps element ahead of the i-th logic member.
            res = (LogicOpsType) get_store().insert_element_user(LOGICOPS_NAMES, LOGICOPS_NAME, i);
            return res;
        }
    }

    public LogicOpsType addNewLogicOps() {
        synchronized (monitor()) {
            check_orphaned();
            LogicOpsType res = null;
            res = (LogicOpsType) get_store().add_element_user(LOGICOPS_NAME);
            return res;
        }
    }

    public void removeLogicOps(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Removes one logic member; the count from sizeOfLogicOpsArray drops by one.
            get_store().remove_element(LOGICOPS_NAMES, i);
        }
    }

    public AbstractIdType[] getIdArray() {
        AbstractIdType res[];
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            // FeatureId, GmlObjectId and _Id children all land in this array, in document order.
            get_store().find_all_element_users(ID_NAMES, targetList);
            res = new AbstractIdType[targetList.size()];
            targetList.toArray(res);
        }
        return res;
    }

    public AbstractIdType getIdArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            AbstractIdType res = null;
            // With children FeatureId, And, GmlObjectId, i = 1 picks GmlObjectId because the And
            // child is not in the id set.
            res = (AbstractIdType) get_store().find_element_user(ID_NAMES, i);
            if (res == null) {
                throw new IndexOutOfBoundsException();
            }
            return res;
        }
    }

    public int sizeOfIdArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(ID_NAMES);
        }
    }

    public void setIdArray(AbstractIdType[] idArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Replaces the id group from idArray; new entries are created under _Id.
            arraySetterHelper(idArray, ID_NAME, ID_NAMES);
        }
    }

    public void setIdArray(int i, AbstractIdType id) {
        synchronized (monitor()) {
            check_orphaned();
            AbstractIdType res = null;
            res = (AbstractIdType) get_store().find_element_user(ID_NAMES, i);
            if (res == null) {
                throw new IndexOutOfBoundsException();
            }
            // Copies id's content into the existing element found at i instead of swapping the
            // element out.
            res.set(id);
        }
    }

    public AbstractIdType insertNewId(int i) {
        synchronized (monitor()) {
            check_orphaned();
            AbstractIdType res = null;
            // A new _Id element goes before the i-th member of the id set.
            res = (AbstractIdType) get_store().insert_element_user(ID_NAMES, ID_NAME, i);
            return res;
        }
    }

    public AbstractIdType addNewId() {
        synchronized (monitor()) {
            check_orphaned();
            AbstractIdType res = null;
            // Appends an _Id element, which the id set matches, so sizeOfIdArray grows by one.
            res = (AbstractIdType) get_store().add_element_user(ID_NAME);
            return res;
        }
    }

    public void removeId(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the i-th id member, whether it is a FeatureId, GmlObjectId or _Id.
            get_store().remove_element(ID_NAMES, i);
        }
    }
}
