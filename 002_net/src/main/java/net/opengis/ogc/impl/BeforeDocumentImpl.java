/*
 * Gives typed access to the Before child element of an XML document in an XmlBeans store. The
 * getter, setter and adder all lock the monitor and run check_orphaned first, then work on the
 * store through the one Before element name.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.ogc.BeforeDocument;
import net.opengis.ogc.BinaryTemporalOpType;

import org.apache.xmlbeans.SchemaType;

public class BeforeDocumentImpl extends TemporalOpsDocumentImpl implements BeforeDocument {
    private static final QName BEFORE_NAME = new QName("http://www.opengis.net/ogc", "Before");

    public BeforeDocumentImpl(SchemaType sType) {
        super(sType);
    }

    public BinaryTemporalOpType getBefore() {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            // Looks up only the first Before child; when there is none the caller gets null.
            res = (BinaryTemporalOpType) get_store().find_element_user(BEFORE_NAME, 0);
            if (res == null) {
                res = null;
            }
            return res;
        }
    }

    public void setBefore(BinaryTemporalOpType x) {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            res = (BinaryTemporalOpType) get_store().find_element_user(BEFORE_NAME, 0);
            if (res == null) {
                // Creating the element only when the lookup fails keeps setBefore from adding a
                // second Before child; set(x) then copies x's content in.
                res = (BinaryTemporalOpType) get_store().add_element_user(BEFORE_NAME);
            }
            res.set(x);
        }
    }

    public BinaryTemporalOpType addNewBefore() {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            // No lookup happens first, so each call adds another Before element.
            res = (BinaryTemporalOpType) get_store().add_element_user(BEFORE_NAME);
            return res;
        }
    }
}
