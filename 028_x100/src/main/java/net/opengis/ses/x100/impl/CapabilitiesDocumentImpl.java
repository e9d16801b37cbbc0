/*
 * Backs the Capabilities document and its root element with store-based complex content. Each
 * accessor takes the object's monitor and checks that the object is still attached. It then finds,
 * adds, counts or removes children in the underlying store by qualified name, always at index 0,
 * so each child is handled as a single element. The root element type extends the OWS capabilities
 * base type and adds an optional Contents child in the SES namespace and an optional
 * Filter_Capabilities child in the OGC namespace. Setters reuse the first existing child and
 * append one only when none is found.
 */
package net.opengis.ses.x100.impl;

/**
 * A document containing one Capabilities(@http://www.opengis.net/ses/1.0.0) element.
 *
 * This is a complex type.
 */
public class CapabilitiesDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
        implements net.opengis.ses.x100.CapabilitiesDocument {
    /**
     * Used for every lookup of the root child. The namespace and local name must match the XML
     * exactly, or finds return null and counts return zero.
     */
    private static final javax.xml.namespace.QName CAPABILITIES$0 =
            new javax.xml.namespace.QName("http://www.opengis.net/ses/1.0.0", "Capabilities");

    public CapabilitiesDocumentImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "Capabilities" element
     */
    public net.opengis.ses.x100.CapabilitiesDocument.Capabilities getCapabilities() {
        // All reads and writes of the store happen under the shared monitor, so accessors on the
        // same document do not interleave their store operations.
        synchronized (monitor()) {
            // Throws if this object is no longer part of a live document, before the store is
            // touched.
            check_orphaned();
            net.opengis.ses.x100.CapabilitiesDocument.Capabilities target = null;
            target = (net.opengis.ses.x100.CapabilitiesDocument.Capabilities)
                    get_store().find_element_user(CAPABILITIES$0, 0);
            // A missing element yields null rather than creating one, so this getter never changes
            // the document.
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "Capabilities" element
     */
    public void setCapabilities(net.opengis.ses.x100.CapabilitiesDocument.Capabilities capabilities) {
        // The set path takes the same lock and attachment check as the getter, because it may add
        // an element.
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlObject target = null;
            target = (net.opengis.ses.x100.CapabilitiesDocument.Capabilities)
                    get_store().find_element_user(CAPABILITIES$0, 0);
            // When no Capabilities element exists, an empty one is appended first so that set
            // always has a target. When one exists, the first one is overwritten in place.
            if (target == null) {
                target = (net.opengis.ses.x100.CapabilitiesDocument.Capabilities)
                        get_store().add_element_user(CAPABILITIES$0);
            }
            // Replaces the content of the target with that of the argument.
            target.set(capabilities);
        }
    }

    /**
     * Appends and returns a new empty "Capabilities" element
     */
    public net.opengis.ses.x100.CapabilitiesDocument.Capabilities addNewCapabilities() {
        // Appends unconditionally, even if a Capabilities element already exists. setCapabilities
        // is the path that replaces the existing element instead.
        synchronized (monitor()) {
            check_orphaned();
            net.opengis.ses.x100.CapabilitiesDocument.Capabilities target = null;
            target = (net.opengis.ses.x100.CapabilitiesDocument.Capabilities)
                    get_store().add_element_user(CAPABILITIES$0);
            return target;
        }
    }

    /**
     * An XML Capabilities(@http://www.opengis.net/ses/1.0.0).
     *
     * This is a complex type.
     */
    public static class CapabilitiesImpl extends net.opengis.ows.x11.impl.CapabilitiesBaseTypeImpl
            implements net.opengis.ses.x100.CapabilitiesDocument.Capabilities {
        /**
         * Contents lives in the SES namespace, while Filter_Capabilities below lives in the OGC
         * namespace. A lookup with the wrong namespace finds nothing.
         */
        private static final javax.xml.namespace.QName CONTENTS$0 =
                new javax.xml.namespace.QName("http://www.opengis.net/ses/1.0.0", "Contents");
        private static final javax.xml.namespace.QName FILTERCAPABILITIES$2 =
                new javax.xml.namespace.QName("http://www.opengis.net/ogc", "Filter_Capabilities");

        /**
         * The elements of the base type are handled by CapabilitiesBaseTypeImpl; this class adds
         * only the two children below.
         */
        public CapabilitiesImpl(org.apache.xmlbeans.SchemaType sType) {
            super(sType);
        }

        /**
         * Gets the "Contents" element
         */
        public net.opengis.ses.x100.ContentsDocument.Contents getContents() {
            synchronized (monitor()) {
                check_orphaned();
                net.opengis.ses.x100.ContentsDocument.Contents target = null;
                target = (net.opengis.ses.x100.ContentsDocument.Contents)
                        get_store().find_element_user(CONTENTS$0, 0);
                // A missing Contents element yields null; nothing is created.
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "Contents" element
         */
        public boolean isSetContents() {
            synchronized (monitor()) {
                check_orphaned();
                // Counts matches rather than fetching one, so the result is true for one or more
                // Contents elements.
                return get_store().count_elements(CONTENTS$0) != 0;
            }
        }

        /**
         * Sets the "Contents" element
         */
        public void setContents(net.opengis.ses.x100.ContentsDocument.Contents contents) {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.XmlObject target = null;
                target = (net.opengis.ses.x100.ContentsDocument.Contents)
                        get_store().find_element_user(CONTENTS$0, 0);
                // Appends an empty Contents element only when none exists, so repeated calls keep
                // a single element.
                if (target == null) {
                    target = (net.opengis.ses.x100.ContentsDocument.Contents)
                            get_store().add_element_user(CONTENTS$0);
                }
                target.set(contents);
            }
        }

        /**
         * Appends and returns a new empty "Contents" element
         */
        public net.opengis.ses.x100.ContentsDocument.Contents addNewContents() {
            synchronized (monitor()) {
                check_orphaned();
                net.opengis.ses.x100.ContentsDocument.Contents target = null;
                // Appends another Contents element each time, without checking for an existing
                // one.
                target = (net.opengis.ses.x100.ContentsDocument.Contents)
                        get_store().add_element_user(CONTENTS$0);
                return target;
            }
        }

        /**
         * Unsets the "Contents" element
         */
        public void unsetContents() {
            synchronized (monitor()) {
                check_orphaned();
                // Removes only the element at index 0, the first Contents in the store.
                get_store().remove_element(CONTENTS$0, 0);
            }
        }

        /**
         * Gets the "Filter_Capabilities" element
         */
        public net.opengis.ogc.FilterCapabilitiesDocument.FilterCapabilities getFilterCapabilities() {
            synchronized (monitor()) {
                check_orphaned();
                net.opengis.ogc.FilterCapabilitiesDocument.FilterCapabilities target = null;
                target = (net.opengis.ogc.FilterCapabilitiesDocument.FilterCapabilities)
                        get_store().find_element_user(FILTERCAPABILITIES$2, 0);
                // Null when absent, as with getContents.
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "Filter_Capabilities" element
         */
        public boolean isSetFilterCapabilities() {
            synchronized (monitor()) {
                check_orphaned();
                // True for one or more Filter_Capabilities elements.
                return get_store().count_elements(FILTERCAPABILITIES$2) != 0;
            }
        }

        /**
         * Sets the "Filter_Capabilities" element
         */
        public void setFilterCapabilities(
                net.opengis.ogc.FilterCapabilitiesDocument.FilterCapabilities filterCapabilities) {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.XmlObject target = null;
                target = (net.opengis.ogc.FilterCapabilitiesDocument.FilterCapabilities)
                        get_store().find_element_user(FILTERCAPABILITIES$2, 0);
                // Creates the element only when it is absent; otherwise the first one is
                // overwritten by the set below.
                if (target == null) {
                    target = (net.opengis.ogc.FilterCapabilitiesDocument.FilterCapabilities)
                            get_store().add_element_user(FILTERCAPABILITIES$2);
                }
                target.set(filterCapabilities);
            }
        }

        /**
         * Appends and returns a new empty "Filter_Capabilities" element
         */
        public net.opengis.ogc.FilterCapabilitiesDocument.FilterCapabilities addNewFilterCapabilities() {
            synchronized (monitor()) {
                check_orphaned();
                net.opengis.ogc.FilterCapabilitiesDocument.FilterCapabilities target = null;
                // Appends a new Filter_Capabilities element even if one is already present.
                target = (net.opengis.ogc.FilterCapabilitiesDocument.FilterCapabilities)
                        get_store().add_element_user(FILTERCAPABILITIES$2);
                return target;
            }
        }

        /**
         * Unsets the "Filter_Capabilities" element
         */
        public void unsetFilterCapabilities() {
            synchronized (monitor()) {
                check_orphaned();
                // Removes the first Filter_Capabilities element.
                get_store().remove_element(FILTERCAPABILITIES$2, 0);
            }
        }
    }
}
