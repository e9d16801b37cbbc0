/*
 * Reads and writes the three children of a distance buffer filter element: a property name, a
 * geometry and a distance. Every accessor locks monitor() and calls check_orphaned before using
 * the XmlBeans store. The property name and geometry are found through QNameSets, so substitutes
 * such as ConceptualPropertyName or Polygon count, but they are created under the head names
 * PropertyName and _Geometry. The distance uses one exact name for both lookup and creation. Each
 * setter reuses the first matching child and adds one only when none exists.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.gml.AbstractGeometryType;
import net.opengis.ogc.DistanceBufferType;
import net.opengis.ogc.DistanceType;
import net.opengis.ogc.PropertyNameType;

import org.apache.xmlbeans.QNameSet;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;

public class DistanceBufferTypeImpl extends SpatialOpsTypeImpl implements DistanceBufferType
{
    public DistanceBufferTypeImpl(SchemaType sType) 
    {
        super(sType);
    }

    /**
     * Head name given to every property-name child this class creates.
     */
    private static final QName PROPERTYNAME$0 = new QName("http://www.opengis.net/ogc", "PropertyName");
    /**
     * Names matched when reading the property name; a ConceptualPropertyName child is accepted
     * too.
     */
    private static final QNameSet PROPERTYNAME$1 = QNameSet.forArray( new QName[] { 
            new QName("http://www.opengis.net/ogc","ConceptualPropertyName"),
            new QName("http://www.opengis.net/ogc","PropertyName")
    });
    
    @Override
    public PropertyNameType getPropertyName() 
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Returns the first PropertyName or ConceptualPropertyName child, or null when neither
            // exists.
            PropertyNameType el = (PropertyNameType) get_store().find_element_user(PROPERTYNAME$1, 0);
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
            SimpleValue target = null;
            // Replacing the first match in place keeps a single property name; a
            // ConceptualPropertyName child keeps that name while its content changes.
            PropertyNameType el = (PropertyNameType) get_store().find_element_user(PROPERTYNAME$1, 0);
            if (el == null)
            {
                el = (PropertyNameType) get_store().add_element_user(PROPERTYNAME$0);
            }
            el.set(propertyName);
        }
    }
    @Override
    public PropertyNameType addNewPropertyName() {
        synchronized (monitor()) {
            check_orphaned();
            // Appends another PropertyName child even if one is present; the getter keeps
            // returning the first.
            return (PropertyNameType) get_store().add_element_user(PROPERTYNAME$0);
        }
    }
    /**
     * Creation name for the geometry child.
     */
    private static final QName GEOMETRY$2 = new QName("http://www.opengis.net/gml", "_Geometry");
    /**
     * Every geometry element name accepted on lookup, so a LineString or MultiPoint child is each
     * returned as the geometry.
     */
    private static final QNameSet GEOMETRY$3 = QNameSet.forArray( new QName[] { 
            new QName("http://www.opengis.net/gml","MultiSurface"),
            new QName("http://www.opengis.net/gml","LineString"),
            new QName("http://www.opengis.net/gml","MultiLineString"),
            new QName("http://www.opengis.net/gml","_Curve"),
            new QName("http://www.opengis.net/gml","OrientableSurface"),
            new QName("http://www.opengis.net/gml","CompositeSolid"),
            new QName("http://www.opengis.net/gml","_Solid"),
            new QName("http://www.opengis.net/gml","_GeometricAggregate"),
            new QName("http://www.opengis.net/gml","Tin"),
            new QName("http://www.opengis.net/gml","CompositeCurve"),
            new QName("http://www.opengis.net/gml","_Surface"),
            new QName("http://www.opengis.net/gml","Polygon"),
            new QName("http://www.opengis.net/gml","_GeometricPrimitive"),
            new QName("http://www.opengis.net/gml","MultiSolid"),
            new QName("http://www.opengis.net/gml","_Ring"),
            new QName("http://www.opengis.net/gml","Curve"),
            new QName("http://www.opengis.net/gml","OrientableCurve"),
            new QName("http://www.opengis.net/gml","TriangulatedSurface"),
            new QName("http://www.opengis.net/gml","LinearRing"),
            new QName("http://www.opengis.net/gml","_Geometry"),
            new QName("http://www.opengis.net/gml","MultiPolygon"),
            new QName("http://www.opengis.net/gml","_ImplicitGeometry"),
            new QName("http://www.opengis.net/gml","Solid"),
            new QName("http://www.opengis.net/gml","CompositeSurface"),
            new QName("http://www.opengis.net/gml","Ring"),
            new QName("http://www.opengis.net/gml","Surface"),
            new QName("http://www.opengis.net/gml","MultiGeometry"),
            new QName("http://www.opengis.net/gml","Point"),
            new QName("http://www.opengis.net/gml","MultiPoint"),
            new QName("http://www.opengis.net/gml","MultiCurve"),
            new QName("http://www.opengis.net/gml","RectifiedGrid"),
            new QName("http://www.opengis.net/gml","PolyhedralSurface"),
            new QName("http://www.opengis.net/gml","Grid"),
            new QName("http://www.opengis.net/gml","GeometricComplex")
    });
    
    @Override
    public AbstractGeometryType getGeometry() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // For a node holding a Point child, Point is in GEOMETRY$3, so that element is
            // returned.
            AbstractGeometryType el = (AbstractGeometryType) get_store().find_element_user(GEOMETRY$3, 0);
            if (el == null) return null;
            return el;
        }
    }
    @Override
    public void setGeometry(AbstractGeometryType geometry) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // The first geometry of any substitute name is overwritten in place; an empty node
            // gets a new child named _Geometry.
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
            // Adds another _Geometry child without checking for an existing geometry.
            return (AbstractGeometryType) get_store().add_element_user(GEOMETRY$2);
        }
    }

    /**
     * One name serves both lookup and creation, so only an element named exactly Distance is
     * found.
     */
    private static final QName DISTANCE$6 = new QName("http://www.opengis.net/ogc", "Distance");
    
    @Override
    public DistanceType getDistance() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Returns the first Distance child or null when none is present.
            DistanceType el = (DistanceType) get_store().find_element_user(DISTANCE$6, 0);
            if (el == null) return null;
            return el;
        }
    }
    @Override
    public void setDistance(DistanceType distance) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Creates the Distance child on first use, so later calls replace the same element's
            // content.
            DistanceType el = (DistanceType) get_store().find_element_user(DISTANCE$6, 0);
            if (el == null) {
                el = (DistanceType) get_store().add_element_user(DISTANCE$6);
            }
            el.set(distance);
        }
    }

    @Override
    public DistanceType addNewDistance() {
        synchronized (monitor()) {
            check_orphaned();
            // Appends a new Distance child unconditionally; getDistance still returns the first.
            return (DistanceType) get_store().add_element_user(DISTANCE$6);
        }
    }
}
