/*
 * Gives access to the ConceptualPropertyName child of a document and inherits the plain
 * property-name handling from its parent class. Lookup and creation here use the one exact
 * ConceptualPropertyName name and no substitution set, so a PropertyName child is never returned
 * by these methods.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.ogc.ConceptualPropertyNameDocument;
import net.opengis.ogc.ConceptualPropertyNameType;

import org.apache.xmlbeans.SchemaType;

public class ConceptualPropertyNameDocumentImpl extends PropertyNameDocumentImpl implements ConceptualPropertyNameDocument
{

    /**
     * Used for both lookup and creation, so finding and adding always agree on one name.
     */
    private static final QName CONCEPTUALPROPERTYNAME$0 = new QName("http://www.opengis.net/ogc", "ConceptualPropertyName");
    
    public ConceptualPropertyNameDocumentImpl(SchemaType sType) {
        super(sType);
    }

    @Override
    public ConceptualPropertyNameType getConceptualPropertyName() {
        synchronized (monitor()) {
            check_orphaned();
            ConceptualPropertyNameType target = null;
            // Returns the first ConceptualPropertyName child or null when the document has none.
            ConceptualPropertyNameType el = (ConceptualPropertyNameType) get_store().find_element_user(CONCEPTUALPROPERTYNAME$0, 0);
            if (el == null) return null;
            return el;
        }
    }
    @Override
    public void setConceptualPropertyName(ConceptualPropertyNameType conceptualPropertyName) {
        synchronized (monitor()) {
            check_orphaned();
            ConceptualPropertyNameType target = null;
            // Reuses an existing child so repeated calls leave a single element; an element is
            // added only when none exists.
            ConceptualPropertyNameType el = (ConceptualPropertyNameType) get_store().find_element_user(CONCEPTUALPROPERTYNAME$0, 0);
            if (el == null) {
                el = (ConceptualPropertyNameType) get_store().add_element_user(CONCEPTUALPROPERTYNAME$0);
            }
            el.set(conceptualPropertyName);
        }
    }
    @Override
    public ConceptualPropertyNameType addNewConceptualPropertyName() {
        synchronized (monitor()) {
            check_orphaned();
            // Appends without checking for an existing child, so a second call leaves two of them.
            return (ConceptualPropertyNameType) get_store().add_element_user(CONCEPTUALPROPERTYNAME$0);
        }
    }
}
