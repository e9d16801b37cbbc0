/*
 * Exposes the Begins child element of an XML document stored by XmlBeans as a
 * BinaryTemporalOpType. Each method synchronizes on the monitor and checks that the object is
 * still attached before reading, replacing or appending that element.
 */
package net.opengis.ogc.impl;

import javax.xml.namespace.QName;

import net.opengis.ogc.BeginsDocument;
import net.opengis.ogc.BinaryTemporalOpType;

import org.apache.xmlbeans.SchemaType;

public class BeginsDocumentImpl extends TemporalOpsDocumentImpl implements BeginsDocument {
    private static final QName BEGINS_NAME = new QName("http://www.opengis.net/ogc", "Begins");

    public BeginsDocumentImpl(SchemaType sType) {
        super(sType);
    }

    public BinaryTemporalOpType getBegins() {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            // Only index 0 is looked up, so a document with no Begins child yields null.
            res = (BinaryTemporalOpType) get_store().find_element_user(BEGINS_NAME, 0);
            if (res == null) {
                res = null;
            }
            return res;
        }
    }

    public void setBegins(BinaryTemporalOpType x) {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            res = (BinaryTemporalOpType) get_store().find_element_user(BEGINS_NAME, 0);
            if (res == null) {
                // The child is added only when missing, so setBegins overwrites in place on later
                // calls, copying x's content into it with set.
                res = (BinaryTemporalOpType) get_store().add_element_user(BEGINS_NAME);
            }
            res.set(x);
        }
    }

    public BinaryTemporalOpType addNewBegins() {
        synchronized (monitor()) {
            check_orphaned();
            BinaryTemporalOpType res = null;
            // Always appends a fresh Begins element, even next to an existing one.
            res = (BinaryTemporalOpType) get_store().add_element_user(BEGINS_NAME);
            return res;
        }
    }
}
