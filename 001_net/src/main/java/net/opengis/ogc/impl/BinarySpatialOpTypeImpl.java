/*
 * Reads and writes the three children of a binary spatial filter element: a property name, a
 * geometry and an envelope, all held in the XmlBeans store behind get_store(). Every accessor
 * first locks monitor() and calls check_orphaned, so all reads and writes on one document are
 * serialized, and a node cut off from its document fails before the store is touched. Lookups,
 * counts and removals match any name in a QNameSet, so substitute elements are found. New children
 * are created only under the single head name. The getter, setter, isSet and unset of one child
 * all act on the first matching element.
 */
package net.opengis.ogc.impl;

import net.opengis.gml.AbstractGeometryType;
import net.opengis.gml.EnvelopeType;
import net.opengis.ogc.BinarySpatialOpType;
import net.opengis.ogc.PropertyNameType;

public class BinarySpatialOpTypeImpl extends SpatialOpsTypeImpl implements BinarySpatialOpType
{
    public BinarySpatialOpTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Head name used only when a property-name child has to be created, so new children never get
     * the conceptual name.
     */
    private static final javax.xml.namespace.QName PROPERTYNAME$0 = new javax.xml.namespace.QName("http://www.opengis.net/ogc", "PropertyName");
    /**
     * Names accepted on lookup: a ConceptualPropertyName child counts as the property name just as
     * a PropertyName child does.
     */
    private static final org.apache.xmlbeans.QNameSet PROPERTYNAME$1 = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","ConceptualPropertyName"),
            new javax.xml.namespace.QName("http://www.opengis.net/ogc","PropertyName")
    });
    
    @Override
    public PropertyNameType getPropertyName() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Index 0 picks the first child whose name is in the set, so for a node holding a
            // ConceptualPropertyName child that element is returned, typed as PropertyNameType.
            PropertyNameType el = (PropertyNameType) get_store().find_element_user(PROPERTYNAME$1, 0);
            // A missing property name yields null rather than an exception.
            if (el == null) return null;
            return el;
        }
    }    
    @Override
    public void setPropertyName(PropertyNameType propertyName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reusing the first match keeps a single property name across repeated calls, and the
            // found element keeps its own name, so a ConceptualPropertyName stays one while its
            // content is replaced.
            PropertyNameType el = (PropertyNameType) get_store().find_element_user(PROPERTYNAME$1, 0);
            if (el == null)
            {
                // Reached only when nothing in the set matched; the new child is named
                // PropertyName.
                el = (PropertyNameType) get_store().add_element_user(PROPERTYNAME$0);
            }
            // set replaces the stored element's content with the argument's instead of attaching
            // the argument object itself to the tree.
            el.set(propertyName);
        }
    }    
    @Override
    public PropertyNameType addNewPropertyName() {
        synchronized (monitor()) {
            check_orphaned();
            // Appends unconditionally: with a property name already present this adds a second
            // one, and getPropertyName keeps returning the earlier one.
            return (PropertyNameType) get_store().add_element_user(PROPERTYNAME$0);
        }
    }
    /**
     * Head of the geometry substitution group; only creation uses it, lookups use the set below.
     */
    private static final javax.xml.namespace.QName GEOMETRY$2 = new javax.xml.namespace.QName("http://www.opengis.net/gml", "_Geometry");
    /**
     * Every geometry element name accepted by lookup, count and removal, so a Point, Polygon or
     * MultiSurface child is each treated as the geometry.
     */
    private static final org.apache.xmlbeans.QNameSet GEOMETRY$3 = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
            new javax.xml.namespace.QName("http://www.opengis.net/gml","MultiSurface"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","LineString"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","MultiLineString"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_Curve"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","OrientableSurface"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","CompositeSolid"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_Solid"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_GeometricAggregate"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","Tin"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","CompositeCurve"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_Surface"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","Polygon"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_GeometricPrimitive"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","MultiSolid"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_Ring"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","Curve"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","OrientableCurve"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","TriangulatedSurface"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","LinearRing"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_Geometry"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","MultiPolygon"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","_ImplicitGeometry"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","Solid"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","CompositeSurface"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","Ring"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","Surface"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","MultiGeometry"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","Point"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","MultiPoint"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","MultiCurve"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","RectifiedGrid"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","PolyhedralSurface"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","Grid"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","GeometricComplex")
    });
    
    @Override
    public AbstractGeometryType getGeometry() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // For a node holding a Polygon child, Polygon is in GEOMETRY$3, so that element is
            // returned as the geometry.
            AbstractGeometryType el = (AbstractGeometryType) get_store().find_element_user(GEOMETRY$3, 0);
            if (el == null) return null;
            return el;
        }
    }
    @Override
    public boolean isSetGeometry() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts across the whole set, so any geometry substitute makes this true, and so does
            // a count of two or more.
            return get_store().count_elements(GEOMETRY$3) != 0;
        }
    }
    @Override
    public void setGeometry(AbstractGeometryType geometry)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The first geometry is overwritten in place whatever its concrete name; only a node
            // with no geometry gets a new child named _Geometry.
            AbstractGeometryType el = (AbstractGeometryType) get_store().find_element_user(GEOMETRY$3, 0);
            if (el == null)
            {
                el = (AbstractGeometryType) get_store().add_element_user(GEOMETRY$2);
            }
            el.set(geometry);
        }
    }
    @Override
    public AbstractGeometryType addNewGeometry() {
        synchronized (monitor()) {
            check_orphaned();
            // Adds another _Geometry child even if one exists; getGeometry still sees only the
            // first.
            return (AbstractGeometryType) get_store().add_element_user(GEOMETRY$2);
        }
    }
    @Override
    public void unsetGeometry() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the element at index 0 of the set's matches, so with two geometries
            // present one remains and isSetGeometry stays true.
            get_store().remove_element(GEOMETRY$3, 0);
        }
    }
    /**
     * Creation name for the envelope child.
     */
    private static final javax.xml.namespace.QName ENVELOPE$4 = new javax.xml.namespace.QName("http://www.opengis.net/gml", "Envelope");
    /**
     * Lookup names for the envelope: an EnvelopeWithTimePeriod child is found and replaced just
     * like a plain Envelope.
     */
    private static final org.apache.xmlbeans.QNameSet ENVELOPE$5 = org.apache.xmlbeans.QNameSet.forArray( new javax.xml.namespace.QName[] { 
            new javax.xml.namespace.QName("http://www.opengis.net/gml","EnvelopeWithTimePeriod"),
            new javax.xml.namespace.QName("http://www.opengis.net/gml","Envelope")
    });
        
    @Override
    public EnvelopeType getEnvelope() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Returns the first Envelope or EnvelopeWithTimePeriod child, or null when neither is
            // present.
            EnvelopeType el = (EnvelopeType) get_store().find_element_user(ENVELOPE$5, 0);
            if (el == null) return null;
            return el;
        }
    }    
    @Override
    public boolean isSetEnvelope() {
        synchronized (monitor()) {
            check_orphaned();
            // True as soon as either envelope name occurs at least once.
            return get_store().count_elements(ENVELOPE$5) != 0;
        }
    }
    @Override
    public void setEnvelope(EnvelopeType envelope)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // An existing EnvelopeWithTimePeriod keeps that name when set replaces its content;
            // only an empty node gets a new Envelope child.
            EnvelopeType el = (EnvelopeType) get_store().find_element_user(ENVELOPE$5, 0);
            if (el == null)
            {
                el = (EnvelopeType) get_store().add_element_user(ENVELOPE$4);
            }
            el.set(envelope);
        }
    }    
    @Override
    public EnvelopeType addNewEnvelope() {
        synchronized (monitor()) {
            check_orphaned();
            // Appends a new Envelope child without checking for an existing one.
            return (EnvelopeType) get_store().add_element_user(ENVELOPE$4);
        }
    }    
    @Override
    public void unsetEnvelope() {
        synchronized (monitor()) {
            check_orphaned();
            // Drops only the first matching envelope.
            get_store().remove_element(ENVELOPE$5, 0);
        }
    }        
}
