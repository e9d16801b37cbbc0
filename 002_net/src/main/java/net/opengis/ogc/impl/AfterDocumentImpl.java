/*
 * Reads and writes the After child element of an XML document held in an XmlBeans store, typed as
 * BinaryTemporalOpType. Each accessor locks the object's monitor and calls check_orphaned before
 * touching the store, so calls are serialized and fail once the object is detached.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.ogc.AfterDocument;
import net.opengis.ogc.BinaryTemporalOpType;

import org.apache.xmlbeans.SchemaType;

public class AfterDocumentImpl extends TemporalOpsDocumentImpl implements AfterDocument {
    private static final QName AFTER_NAME = new QName("http://www.opengis.net/ogc", "After");

    public AfterDocumentImpl(SchemaType sType) {
        super(sType);
    }

    public BinaryTemporalOpType getAfter() {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            // Takes the first After child and returns null when the document has none.
            res = (BinaryTemporalOpType) get_store().find_element_user(AFTER_NAME, 0);
            if (res == null) {
                res = null;
            }
            return res;
        }
    }

    public void setAfter(BinaryTemporalOpType x) {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            res = (BinaryTemporalOpType) get_store().find_element_user(AFTER_NAME, 0);
            if (res == null) {
                // The element is created only when none exists, so repeated calls rewrite the same
                // child; set then copies x's content into it.
                res = (BinaryTemporalOpType) get_store().add_element_user(AFTER_NAME);
            }
            res.set(x);
        }
    }

    public BinaryTemporalOpType addNewAfter() {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            // Appends whether or not an After child already exists, unlike setAfter.
            res = (BinaryTemporalOpType) get_store().add_element_user(AFTER_NAME);
            return res;
        }
    }
}
