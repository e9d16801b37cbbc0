/*
 * Binds the SES event XML element to typed Java accessors via XMLBeans, with each read or write
 * going straight to the element's backing store rather than to Java fields. SESEventTypeImpl
 * exposes three child elements (Properties, ObservationCollection, Observation), and its nested
 * impls go down through Properties into Time, CausalVector and a repeated Property list. Every
 * accessor takes the shared monitor() lock and calls check_orphaned() before touching get_store(),
 * so reads and writes on one document are serialised and fail once the node is detached.
 * Single-valued setters find the first matching child or append one, then copy the argument's
 * content into it with set().
 */
package net.opengis.ses.x100.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import net.opengis.gml.impl.AbstractGMLTypeImpl;
import net.opengis.om.x10.ObservationCollectionType;
import net.opengis.om.x10.ObservationType;
import net.opengis.ses.x100.EventTimeIntevalType;
import net.opengis.ses.x100.EventTimePositionType;
import net.opengis.ses.x100.PropertyValueDocument;
import net.opengis.ses.x100.SESEventType;

import org.apache.xmlbeans.QNameSet;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Each accessor reads or writes the child element at index 0 of its QName, so where the store
 * holds several same-named children only the first is visible through the getters.
 */
public class SESEventTypeImpl extends AbstractGMLTypeImpl implements SESEventType {
    /**
     * Names of the child elements this type reads and writes, matched against the store by
     * namespace URI and local name; Properties is in the ses 1.0.0 namespace.
     */
    private static final QName PROPERTIES$0 = new QName("http://www.opengis.net/ses/1.0.0", "Properties");
    private static final QName OBSERVATIONCOLLECTION$2 = new QName("http://www.opengis.net/om/1.0",
            "ObservationCollection");
    /**
     * Name used only when an Observation element has to be created; lookups, counts and removals
     * use the wider set below instead.
     */
    private static final QName OBSERVATION$4 = new QName("http://www.opengis.net/om/1.0", "Observation");
    /**
     * Set of element names that count as "the observation" when searching: the plain
     * om:Observation plus eight omx 1.0 observation kinds. For example, a stored omx Measurement
     * child is returned by getObservation and counted by isSetObservation even though it is not
     * named om:Observation.
     */
    private static final QNameSet OBSERVATION$5 = QNameSet.forArray(
            new QName[] { new QName("http://www.opengis.net/omx/1.0", "TemporalObservation"),
                    new QName("http://www.opengis.net/omx/1.0", "Measurement"),
                    new QName("http://www.opengis.net/omx/1.0", "CategoryObservation"),
                    new QName("http://www.opengis.net/omx/1.0", "CommonObservation"),
                    new QName("http://www.opengis.net/omx/1.0", "ComplexObservation"),
                    new QName("http://www.opengis.net/omx/1.0", "TruthObservation"),
                    new QName("http://www.opengis.net/omx/1.0", "GeometryObservation"),
                    new QName("http://www.opengis.net/omx/1.0", "CountObservation"),
                    new QName("http://www.opengis.net/om/1.0", "Observation") });

    /**
     * The schema type is passed to the XMLBeans base class, which ties this instance to its
     * definition; instances are normally built by the XMLBeans type system, not by callers.
     */
    public SESEventTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Returns the first Properties child as a live view into the document, so changes made through
     * it alter this event directly; returns null when no such child is stored.
     */
    public SESEventType.Properties getProperties() {
        synchronized (monitor()) {
            check_orphaned();
            SESEventType.Properties target = null;
            target = (SESEventType.Properties) this.get_store().find_element_user(PROPERTIES$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True when at least one Properties child is stored, judged by a count of matching elements
     * rather than by reading one.
     */
    public boolean isSetProperties() {
        synchronized (monitor()) {
            check_orphaned();
            return this.get_store().count_elements(PROPERTIES$0) != 0;
        }
    }

    /**
     * Find-or-create: if a Properties child exists its content is overwritten in place, otherwise
     * an empty one is appended first. set() copies the argument's content, so later edits to the
     * argument do not reach this document.
     */
    public void setProperties(SESEventType.Properties properties) {
        synchronized (monitor()) {
            check_orphaned();
            SESEventType.Properties target = null;
            target = (SESEventType.Properties) this.get_store().find_element_user(PROPERTIES$0, 0);
            if (target == null) {
                target = (SESEventType.Properties) this.get_store().add_element_user(PROPERTIES$0);
            }
            target.set(properties);
        }
    }

    /**
     * Always appends a new empty Properties child and returns it for filling in; if one already
     * exists, getProperties keeps returning the earlier one at index 0.
     */
    public SESEventType.Properties addNewProperties() {
        synchronized (monitor()) {
            check_orphaned();
            SESEventType.Properties target = null;
            target = (SESEventType.Properties) this.get_store().add_element_user(PROPERTIES$0);
            return target;
        }
    }

    /**
     * Removes only the first Properties child, index 0 in document order.
     */
    public void unsetProperties() {
        synchronized (monitor()) {
            check_orphaned();
            this.get_store().remove_element(PROPERTIES$0, 0);
        }
    }

    /**
     * Same lookup as getProperties but for the om ObservationCollection child; null when none is
     * stored.
     */
    public ObservationCollectionType getObservationCollection() {
        synchronized (monitor()) {
            check_orphaned();
            ObservationCollectionType target = null;
            target = (ObservationCollectionType) this.get_store().find_element_user(OBSERVATIONCOLLECTION$2, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Counts children named exactly om:ObservationCollection; no substitution set is used for this
     * element.
     */
    public boolean isSetObservationCollection() {
        synchronized (monitor()) {
            check_orphaned();
            return this.get_store().count_elements(OBSERVATIONCOLLECTION$2) != 0;
        }
    }

    /**
     * Overwrites the first ObservationCollection child with a copy of the argument's content,
     * appending an empty one first when none exists.
     */
    public void setObservationCollection(ObservationCollectionType observationCollection) {
        synchronized (monitor()) {
            check_orphaned();
            ObservationCollectionType target = null;
            target = (ObservationCollectionType) this.get_store().find_element_user(OBSERVATIONCOLLECTION$2, 0);
            if (target == null) {
                target = (ObservationCollectionType) this.get_store().add_element_user(OBSERVATIONCOLLECTION$2);
            }
            target.set(observationCollection);
        }
    }

    /**
     * Appends a fresh ObservationCollection child on every call and returns it for the caller to
     * fill in.
     */
    public ObservationCollectionType addNewObservationCollection() {
        synchronized (monitor()) {
            check_orphaned();
            ObservationCollectionType target = null;
            target = (ObservationCollectionType) this.get_store().add_element_user(OBSERVATIONCOLLECTION$2);
            return target;
        }
    }

    /**
     * Removes the first stored ObservationCollection child.
     */
    public void unsetObservationCollection() {
        synchronized (monitor()) {
            check_orphaned();
            this.get_store().remove_element(OBSERVATIONCOLLECTION$2, 0);
        }
    }

    /**
     * Searches with the whole name set, so the first child that is any of the nine observation
     * kinds is returned, in document order; null when none matches.
     */
    public ObservationType getObservation() {
        synchronized (monitor()) {
            check_orphaned();
            ObservationType target = null;
            target = (ObservationType) this.get_store().find_element_user(OBSERVATION$5, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if any child carries one of the nine observation names; for example a single omx
     * CountObservation child makes this true.
     */
    public boolean isSetObservation() {
        synchronized (monitor()) {
            check_orphaned();
            return this.get_store().count_elements(OBSERVATION$5) != 0;
        }
    }

    /**
     * When an observation of any listed kind already exists, its content is overwritten in place
     * and its element name stays the same, so an existing omx TemporalObservation stays
     * TemporalObservation. Only when none matches is a new child created, and it is always named
     * om:Observation.
     */
    public void setObservation(ObservationType observation) {
        synchronized (monitor()) {
            check_orphaned();
            ObservationType target = null;
            target = (ObservationType) this.get_store().find_element_user(OBSERVATION$5, 0);
            if (target == null) {
                target = (ObservationType) this.get_store().add_element_user(OBSERVATION$4);
            }
            target.set(observation);
        }
    }

    /**
     * Appends a child named om:Observation on every call; a specialised omx name cannot be
     * produced through this method.
     */
    public ObservationType addNewObservation() {
        synchronized (monitor()) {
            check_orphaned();
            ObservationType target = null;
            target = (ObservationType) this.get_store().add_element_user(OBSERVATION$4);
            return target;
        }
    }

    /**
     * Removes the first child that matches any name in the observation set, so it can also remove
     * an omx-named observation.
     */
    public void unsetObservation() {
        synchronized (monitor()) {
            check_orphaned();
            this.get_store().remove_element(OBSERVATION$5, 0);
        }
    }

    /**
     * Inner Properties element: holds an optional Time, an optional CausalVector and an ordered
     * list of Property children, all in the ses 1.0.0 namespace. It follows the same lock, orphan
     * check and store pattern as the outer class.
     */
    public static class PropertiesImpl extends XmlComplexContentImpl implements SESEventType.Properties {
        private static final QName TIME$0 = new QName("http://www.opengis.net/ses/1.0.0", "Time");
        private static final QName CAUSALVECTOR$2 = new QName("http://www.opengis.net/ses/1.0.0", "CausalVector");
        private static final QName PROPERTY$4 = new QName("http://www.opengis.net/ses/1.0.0", "Property");

        public PropertiesImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Returns the first Time child as a live view, or null when none is stored.
         */
        public SESEventType.Properties.Time getTime() {
            synchronized (monitor()) {
                check_orphaned();
                SESEventType.Properties.Time target = null;
                target = (SESEventType.Properties.Time) this.get_store().find_element_user(TIME$0, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Overwrites the first Time child with a copy of the argument's content, appending an
         * empty Time child first when none exists.
         */
        public void setTime(SESEventType.Properties.Time time) {
            synchronized (monitor()) {
                check_orphaned();
                SESEventType.Properties.Time target = null;
                target = (SESEventType.Properties.Time) this.get_store().find_element_user(TIME$0, 0);
                if (target == null) {
                    target = (SESEventType.Properties.Time) this.get_store().add_element_user(TIME$0);
                }
                target.set(time);
            }
        }

        /**
         * Appends a new empty Time child on every call; getTime still returns the first one
         * stored.
         */
        public SESEventType.Properties.Time addNewTime() {
            synchronized (monitor()) {
                check_orphaned();
                SESEventType.Properties.Time target = null;
                target = (SESEventType.Properties.Time) this.get_store().add_element_user(TIME$0);
                return target;
            }
        }

        /**
         * Returns the first CausalVector child, which holds nested SES events; null when absent.
         */
        public SESEventType.Properties.CausalVector getCausalVector() {
            synchronized (monitor()) {
                check_orphaned();
                SESEventType.Properties.CausalVector target = null;
                target = (SESEventType.Properties.CausalVector) this.get_store().find_element_user(CAUSALVECTOR$2, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * Overwrites the first CausalVector child, or appends one and then copies into it when
         * none exists.
         */
        public void setCausalVector(SESEventType.Properties.CausalVector causalVector) {
            synchronized (monitor()) {
                check_orphaned();
                SESEventType.Properties.CausalVector target = null;
                target = (SESEventType.Properties.CausalVector) this.get_store().find_element_user(CAUSALVECTOR$2, 0);
                if (target == null) {
                    target = (SESEventType.Properties.CausalVector) this.get_store()
                            .add_element_user(CAUSALVECTOR$2);
                }
                target.set(causalVector);
            }
        }

        /**
         * Appends a new empty CausalVector child and returns it for the caller to fill with
         * events.
         */
        public SESEventType.Properties.CausalVector addNewCausalVector() {
            synchronized (monitor()) {
                check_orphaned();
                SESEventType.Properties.CausalVector target = null;
                target = (SESEventType.Properties.CausalVector) this.get_store().add_element_user(CAUSALVECTOR$2);
                return target;
            }
        }

        /**
         * Collects every Property child in document order into a list, then copies it into an
         * array sized to match. An event with no Property children yields an empty array, not
         * null.
         */
        public SESEventType.Properties.Property[] getPropertyArray() {
            synchronized (monitor()) {
                check_orphaned();
                List targetList = new ArrayList();
                this.get_store().find_all_element_users(PROPERTY$4, targetList);
                SESEventType.Properties.Property[] result = new SESEventType.Properties.Property[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }

        /**
         * Indexed read, counted from zero in document order. The store returns null for an index
         * past the end, which becomes IndexOutOfBoundsException: with three properties, index 3
         * throws.
         */
        public SESEventType.Properties.Property getPropertyArray(int i) {
            synchronized (monitor()) {
                check_orphaned();
                SESEventType.Properties.Property target = null;
                target = (SESEventType.Properties.Property) this.get_store().find_element_user(PROPERTY$4, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }

        /**
         * Number of Property children now stored; valid indexes for the indexed methods run from 0
         * to this value minus one.
         */
        public int sizeOfPropertyArray() {
            synchronized (monitor()) {
                check_orphaned();
                return this.get_store().count_elements(PROPERTY$4);
            }
        }

        /**
         * Replaces the whole Property list with the given array through the XMLBeans base helper,
         * which makes the stored children match the array in count and order.
         */
        public void setPropertyArray(SESEventType.Properties.Property[] propertyArray) {
            synchronized (monitor()) {
                check_orphaned();
                arraySetterHelper(propertyArray, PROPERTY$4);
            }
        }

        /**
         * Overwrites the Property at index i with a copy of the argument; it never appends, so an
         * index equal to the current size throws IndexOutOfBoundsException just as a read would.
         */
        public void setPropertyArray(int i, SESEventType.Properties.Property property) {
            synchronized (monitor()) {
                check_orphaned();
                SESEventType.Properties.Property target = null;
                target = (SESEventType.Properties.Property) this.get_store().find_element_user(PROPERTY$4, i);
                if (target == null) {
                    throw new IndexOutOfBoundsException();
                }
                target.set(property);
            }
        }

        /**
         * Inserts a new empty Property at position i and shifts later ones along: with [A, B],
         * inserting at 1 gives [A, new, B]. The new element is returned for filling in.
         */
        public SESEventType.Properties.Property insertNewProperty(int i) {
            synchronized (monitor()) {
                check_orphaned();
                SESEventType.Properties.Property target = null;
                target = (SESEventType.Properties.Property) this.get_store().insert_element_user(PROPERTY$4, i);
                return target;
            }
        }

        /**
         * Appends a new empty Property after all existing ones and returns it.
         */
        public SESEventType.Properties.Property addNewProperty() {
            synchronized (monitor()) {
                check_orphaned();
                SESEventType.Properties.Property target = null;
                target = (SESEventType.Properties.Property) this.get_store().add_element_user(PROPERTY$4);
                return target;
            }
        }

        /**
         * Removes the Property at index i, and those after it move down one place.
         */
        public void removeProperty(int i) {
            synchronized (monitor()) {
                check_orphaned();
                this.get_store().remove_element(PROPERTY$4, i);
            }
        }

        /**
         * One name/value pair: PropertyName is a simple string element and PropertyValue is a
         * complex element defined in PropertyValueDocument.
         */
        public static class PropertyImpl extends XmlComplexContentImpl implements SESEventType.Properties.Property {
            private static final QName PROPERTYNAME$0 = new QName("http://www.opengis.net/ses/1.0.0",
                    "PropertyName");
            private static final QName PROPERTYVALUE$2 = new QName("http://www.opengis.net/ses/1.0.0",
                    "PropertyValue");

            public PropertyImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Reads the first PropertyName child as plain text through the SimpleValue view;
             * returns null when the element is absent rather than an empty string.
             */
            public String getPropertyName() {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) this.get_store().find_element_user(PROPERTYNAME$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Typed variant of the name getter: returns the XmlString node itself, or null when
             * absent, so callers can inspect or validate the schema value rather than just its
             * text.
             */
            public XmlString xgetPropertyName() {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) this.get_store().find_element_user(PROPERTYNAME$0, 0);
                    return target;
                }
            }

            /**
             * Sets the name from a Java string, appending a PropertyName element first when none
             * exists; the text is converted by setStringValue.
             */
            public void setPropertyName(String propertyName) {
                synchronized (monitor()) {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue) this.get_store().find_element_user(PROPERTYNAME$0, 0);
                    if (target == null) {
                        target = (SimpleValue) this.get_store().add_element_user(PROPERTYNAME$0);
                    }
                    target.setStringValue(propertyName);
                }
            }

            /**
             * Typed setter: copies the given XmlString's value into the first PropertyName
             * element, creating that element when it is missing.
             */
            public void xsetPropertyName(XmlString propertyName) {
                synchronized (monitor()) {
                    check_orphaned();
                    XmlString target = null;
                    target = (XmlString) this.get_store().find_element_user(PROPERTYNAME$0, 0);
                    if (target == null) {
                        target = (XmlString) this.get_store().add_element_user(PROPERTYNAME$0);
                    }
                    target.set(propertyName);
                }
            }

            /**
             * Returns the first PropertyValue child as a live view, or null when none is stored.
             */
            public PropertyValueDocument.PropertyValue getPropertyValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    PropertyValueDocument.PropertyValue target = null;
                    target = (PropertyValueDocument.PropertyValue) this.get_store().find_element_user(
                            PROPERTYVALUE$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * Overwrites the first PropertyValue child with a copy of the argument, appending one
             * first when absent.
             */
            public void setPropertyValue(PropertyValueDocument.PropertyValue propertyValue) {
                synchronized (monitor()) {
                    check_orphaned();
                    PropertyValueDocument.PropertyValue target = null;
                    target = (PropertyValueDocument.PropertyValue) this.get_store().find_element_user(
                            PROPERTYVALUE$2, 0);
                    if (target == null) {
                        target = (PropertyValueDocument.PropertyValue) this.get_store().add_element_user(
                                PROPERTYVALUE$2);
                    }
                    target.set(propertyValue);
                }
            }

            /**
             * Appends a new empty PropertyValue child on every call and returns it.
             */
            public PropertyValueDocument.PropertyValue addNewPropertyValue() {
                synchronized (monitor()) {
                    check_orphaned();
                    PropertyValueDocument.PropertyValue target = null;
                    target = (PropertyValueDocument.PropertyValue) this.get_store().add_element_user(
                            PROPERTYVALUE$2);
                    return target;
                }
            }
        }

        /**
         * Ordered list of SESEvent children, each an SESEventType in its own right, so events can
         * nest through Properties and CausalVector to any depth.
         */
        public static class CausalVectorImpl extends XmlComplexContentImpl implements
                SESEventType.Properties.CausalVector {
            private static final QName SESEVENT$0 = new QName("http://www.opengis.net/ses/1.0.0", "SESEvent");

            public CausalVectorImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Gathers all SESEvent children in document order into a new array; an empty vector
             * gives an empty array.
             */
            public SESEventType[] getSESEventArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    List targetList = new ArrayList();
                    this.get_store().find_all_element_users(SESEVENT$0, targetList);
                    SESEventType[] result = new SESEventType[targetList.size()];
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Indexed read from zero; an index at or past sizeOfSESEventArray() makes the store
             * return null, which is thrown as IndexOutOfBoundsException.
             */
            public SESEventType getSESEventArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    SESEventType target = null;
                    target = (SESEventType) this.get_store().find_element_user(SESEVENT$0, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Count of SESEvent children, which bounds the valid indexes for the indexed
             * accessors.
             */
            public int sizeOfSESEventArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    return this.get_store().count_elements(SESEVENT$0);
                }
            }

            /**
             * Replaces every SESEvent child so that the stored list matches the given array in
             * count and order.
             */
            public void setSESEventArray(SESEventType[] SESEventArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    arraySetterHelper(SESEventArray, SESEVENT$0);
                }
            }

            /**
             * Copies the given event's content over the one at index i; it cannot extend the list
             * and throws when i is out of range.
             */
            public void setSESEventArray(int i, SESEventType SESEvent) {
                synchronized (monitor()) {
                    check_orphaned();
                    SESEventType target = null;
                    target = (SESEventType) this.get_store().find_element_user(SESEVENT$0, i);
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    target.set(SESEvent);
                }
            }

            /**
             * Inserts an empty SESEvent at position i, shifting later events back by one, and
             * returns it.
             */
            public SESEventType insertNewSESEvent(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    SESEventType target = null;
                    target = (SESEventType) this.get_store().insert_element_user(SESEVENT$0, i);
                    return target;
                }
            }

            /**
             * Appends an empty SESEvent at the end of the list and returns it.
             */
            public SESEventType addNewSESEvent() {
                synchronized (monitor()) {
                    check_orphaned();
                    SESEventType target = null;
                    target = (SESEventType) this.get_store().add_element_user(SESEVENT$0);
                    return target;
                }
            }

            /**
             * Removes the SESEvent at index i, and later events move down one index.
             */
            public void removeSESEvent(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    this.get_store().remove_element(SESEVENT$0, i);
                }
            }
        }

        /**
         * Event time holder with an optional TimePosition and an optional TimeInterval; nothing
         * here stops both from being set at once.
         */
        public static class TimeImpl extends XmlComplexContentImpl implements SESEventType.Properties.Time {
            private static final QName TIMEPOSITION$0 = new QName("http://www.opengis.net/ses/1.0.0", "TimePosition");
            private static final QName TIMEINTERVAL$2 = new QName("http://www.opengis.net/ses/1.0.0", "TimeInterval");

            public TimeImpl(SchemaType sType) {
                super(sType);
            }

            /**
             * Returns the first TimePosition child, or null when none is stored.
             */
            public EventTimePositionType getTimePosition() {
                synchronized (monitor()) {
                    check_orphaned();
                    EventTimePositionType target = null;
                    target = (EventTimePositionType) this.get_store().find_element_user(TIMEPOSITION$0, 0);
                    if (target == null) {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True when one or more TimePosition children are stored.
             */
            public boolean isSetTimePosition() {
                synchronized (monitor()) {
                    check_orphaned();
                    return this.get_store().count_elements(TIMEPOSITION$0) != 0;
                }
            }

            /**
             * Overwrites the first TimePosition child with a copy of the argument, creating it
             * first when missing.
             */
            public void setTimePosition(EventTimePositionType timePosition) {
                synchronized (monitor()) {
                    check_orphaned();
                    EventTimePositionType target = null;
                    target = (EventTimePositionType) this.get_store().find_element_user(TIMEPOSITION$0, 0);
                    if (target == null) {
                        target = (EventTimePositionType) this.get_store().add_element_user(TIMEPOSITION$0);
                    }
                    target.set(timePosition);
                }
            }

            /**
             * Appends a new empty TimePosition child on every call and returns it.
             */
            public EventTimePositionType addNewTimePosition() {
                synchronized (monitor()) {
                    check_orphaned();
                    EventTimePositionType target = null;
                    target = (EventTimePositionType) this.get_store().add_element_user(TIMEPOSITION$0);
                    return target;
                }
            }

            /**
             * Removes the first TimePosition child; any TimeInterval is left untouched.
             */
            public void unsetTimePosition() {
                synchronized (monitor()) {
                    check_orphaned();
                    this.get_store().remove_element(TIMEPOSITION$0, 0);
                }
            }

            /**
             * Returns the first TimeInterval child, typed as EventTimeIntevalType, or null when
             * absent.
             */
            public EventTimeIntevalType getTimeInterval() {
                synchronized (monitor()) {
                    check_orphaned();
                    EventTimeIntevalType target = null;
                    target = (EventTimeIntevalType) this.get_store().find_element_user(TIMEINTERVAL$2, 0);
                    if (target == null) {
                        return null;
                    }
                    return target;
                }
            }

            /**
             * True when one or more TimeInterval children are stored.
             */
            public boolean isSetTimeInterval() {
                synchronized (monitor()) {
                    check_orphaned();
                    return this.get_store().count_elements(TIMEINTERVAL$2) != 0;
                }
            }

            /**
             * Overwrites the first TimeInterval child, appending one first when none exists, then
             * copies the argument's content into it.
             */
            public void setTimeInterval(EventTimeIntevalType timeInterval) {
                synchronized (monitor()) {
                    check_orphaned();
                    EventTimeIntevalType target = null;
                    target = (EventTimeIntevalType) this.get_store().find_element_user(TIMEINTERVAL$2, 0);
                    if (target == null) {
                        target = (EventTimeIntevalType) this.get_store().add_element_user(TIMEINTERVAL$2);
                    }
                    target.set(timeInterval);
                }
            }

            /**
             * Appends a new empty TimeInterval child and returns it for the caller to fill in.
             */
            public EventTimeIntevalType addNewTimeInterval() {
                synchronized (monitor()) {
                    check_orphaned();
                    EventTimeIntevalType target = null;
                    target = (EventTimeIntevalType) this.get_store().add_element_user(TIMEINTERVAL$2);
                    return target;
                }
            }

            /**
             * Removes the first TimeInterval child and leaves any TimePosition in place.
             */
            public void unsetTimeInterval() {
                synchronized (monitor()) {
                    check_orphaned();
                    this.get_store().remove_element(TIMEINTERVAL$2, 0);
                }
            }
        }
    }
}
