/*
 * Wraps the BegunBy child element of an XmlBeans-backed XML document as a BinaryTemporalOpType.
 * All three accessors take the monitor and call check_orphaned, then find, create or append the
 * element by its BegunBy name.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.ogc.BegunByDocument;
import net.opengis.ogc.BinaryTemporalOpType;

import org.apache.xmlbeans.SchemaType;

public class BegunByDocumentImpl extends TemporalOpsDocumentImpl implements BegunByDocument {
    private static final QName BEGUNBY_NAME = new QName("http://www.opengis.net/ogc", "BegunBy");

    public BegunByDocumentImpl(SchemaType sType) {
        super(sType);
    }

    public BinaryTemporalOpType getBegunBy() {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            // The first BegunBy child is returned, or null if the document holds none.
            res = (BinaryTemporalOpType) get_store().find_element_user(BEGUNBY_NAME, 0);
            if (res == null) {
                res = null;
            }
            return res;
        }
    }

    public void setBegunBy(BinaryTemporalOpType x) {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            res = (BinaryTemporalOpType) get_store().find_element_user(BEGUNBY_NAME, 0);
            if (res == null) {
                // setBegunBy adds the element only on a failed lookup, so it reuses one child
                // across calls; set(x) copies x's content into it.
                res = (BinaryTemporalOpType) get_store().add_element_user(BEGUNBY_NAME);
            }
            res.set(x);
        }
    }

    public BinaryTemporalOpType addNewBegunBy() {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            // Appends unconditionally, so calling this twice leaves two BegunBy children.
            res = (BinaryTemporalOpType) get_store().add_element_user(BEGUNBY_NAME);
            return res;
        }
    }
}
