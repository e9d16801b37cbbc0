/*
 * Backs the Contents document, its Contents element, the nested registeredSensors element and that
 * element's repeated SensorID values with store-based complex content. Single children are reached
 * at index 0 of the store. SensorID is a sequence addressed by position and offered both as Java
 * strings and as XmlToken objects over the same elements. Every method locks the shared monitor
 * and checks attachment before touching the store, so the list is stable only within one call. An
 * index taken from sizeOfSensorIDArray can be out of date on the next call if the list is changed
 * in between.
 */
package net.opengis.ses.x100.impl;

/**
 * A document containing one Contents(@http://www.opengis.net/ses/1.0.0) element.
 *
 * This is a complex type.
 */
public class ContentsDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
        implements net.opengis.ses.x100.ContentsDocument {
    /**
     * Qualified name of the root child; the namespace and local name must match the XML exactly.
     */
    private static final javax.xml.namespace.QName CONTENTS$0 =
            new javax.xml.namespace.QName("http://www.opengis.net/ses/1.0.0", "Contents");

    public ContentsDocumentImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "Contents" element
     */
    public net.opengis.ses.x100.ContentsDocument.Contents getContents() {
        // The lock and attachment check come before any store access, as in every accessor here.
        synchronized (monitor()) {
            check_orphaned();
            net.opengis.ses.x100.ContentsDocument.Contents target = null;
            target = (net.opengis.ses.x100.ContentsDocument.Contents)
                    get_store().find_element_user(CONTENTS$0, 0);
            // Null when the document has no Contents element; the getter never adds one.
            if (target == null) {
                return null;
            }
            return target;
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
            // Appends an empty Contents element only when none exists. Otherwise the first
            // existing one receives the new value.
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
            // Always appends a new Contents element, whether or not one already exists.
            target = (net.opengis.ses.x100.ContentsDocument.Contents)
                    get_store().add_element_user(CONTENTS$0);
            return target;
        }
    }

    /**
     * An XML Contents(@http://www.opengis.net/ses/1.0.0).
     *
     * This is a complex type.
     */
    public static class ContentsImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
            implements net.opengis.ses.x100.ContentsDocument.Contents {
        /**
         * The local name starts with a lowercase r. Lookups are case-sensitive, so
         * RegisteredSensors would not match.
         */
        private static final javax.xml.namespace.QName REGISTEREDSENSORS$0 =
                new javax.xml.namespace.QName("http://www.opengis.net/ses/1.0.0", "registeredSensors");

        public ContentsImpl(org.apache.xmlbeans.SchemaType sType) {
            super(sType);
        }

        /**
         * Gets the "registeredSensors" element
         */
        public net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors getRegisteredSensors() {
            // Reads the first registeredSensors element, or returns null if there is none.
            synchronized (monitor()) {
                check_orphaned();
                net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors target = null;
                target = (net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors)
                        get_store().find_element_user(REGISTEREDSENSORS$0, 0);
                if (target == null) {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "registeredSensors" element
         */
        public boolean isSetRegisteredSensors() {
            synchronized (monitor()) {
                check_orphaned();
                // True when at least one registeredSensors element is present.
                return get_store().count_elements(REGISTEREDSENSORS$0) != 0;
            }
        }

        /**
         * Sets the "registeredSensors" element
         */
        public void setRegisteredSensors(
                net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors registeredSensors) {
            synchronized (monitor()) {
                check_orphaned();
                org.apache.xmlbeans.XmlObject target = null;
                target = (net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors)
                        get_store().find_element_user(REGISTEREDSENSORS$0, 0);
                if (target == null) {
                    // Creates the element only when it is missing, so setRegisteredSensors never
                    // leaves two of them.
                    target = (net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors)
                            get_store().add_element_user(REGISTEREDSENSORS$0);
                }
                target.set(registeredSensors);
            }
        }

        /**
         * Appends and returns a new empty "registeredSensors" element
         */
        public net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors addNewRegisteredSensors() {
            synchronized (monitor()) {
                check_orphaned();
                net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors target = null;
                // Appends regardless of any existing registeredSensors element.
                target = (net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors)
                        get_store().add_element_user(REGISTEREDSENSORS$0);
                return target;
            }
        }

        /**
         * Unsets the "registeredSensors" element
         */
        public void unsetRegisteredSensors() {
            synchronized (monitor()) {
                check_orphaned();
                // Removes the first registeredSensors element, at index 0.
                get_store().remove_element(REGISTEREDSENSORS$0, 0);
            }
        }

        /**
         * An XML registeredSensors(@http://www.opengis.net/ses/1.0.0).
         *
         * This is a complex type.
         */
        public static class RegisteredSensorsImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
                implements net.opengis.ses.x100.ContentsDocument.Contents.RegisteredSensors {
            /**
             * The single name for every SensorID operation below. All of them address the same
             * ordered run of SensorID children.
             */
            private static final javax.xml.namespace.QName SENSORID$0 =
                    new javax.xml.namespace.QName("http://www.opengis.net/ses/1.0.0", "SensorID");

            public RegisteredSensorsImpl(org.apache.xmlbeans.SchemaType sType) {
                super(sType);
            }

            /**
             * Gets array of all "SensorID" elements
             */
            public java.lang.String[] getSensorIDArray() {
                // Collects all SensorID elements in document order, then copies each one's text
                // into a new String array. Later edits to the document do not change the returned
                // array, and an empty list gives a zero-length array rather than null.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List<org.apache.xmlbeans.SimpleValue> targetList =
                            new java.util.ArrayList<org.apache.xmlbeans.SimpleValue>();
                    get_store().find_all_element_users(SENSORID$0, targetList);
                    java.lang.String[] result = new java.lang.String[targetList.size()];
                    // Example: with SensorID values a, b and c, the result has length 3, with
                    // result[0] equal to "a" and result[2] equal to "c".
                    for (int i = 0, len = targetList.size(); i < len; i++) {
                        result[i] = ((org.apache.xmlbeans.SimpleValue) targetList.get(i)).getStringValue();
                    }
                    return result;
                }
            }

            /**
             * Gets ith "SensorID" element
             */
            public java.lang.String getSensorIDArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(SENSORID$0, i);
                    // An index with no element, for example i equal to sizeOfSensorIDArray(), is
                    // reported as IndexOutOfBoundsException rather than as null.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target.getStringValue();
                }
            }

            /**
             * Gets (as xml) array of all "SensorID" elements
             */
            public org.apache.xmlbeans.XmlToken[] xgetSensorIDArray() {
                // Returns the element objects found in the store instead of copied text, so
                // changing an entry changes the document, unlike the String array.
                synchronized (monitor()) {
                    check_orphaned();
                    java.util.List<org.apache.xmlbeans.XmlToken> targetList =
                            new java.util.ArrayList<org.apache.xmlbeans.XmlToken>();
                    get_store().find_all_element_users(SENSORID$0, targetList);
                    org.apache.xmlbeans.XmlToken[] result =
                            new org.apache.xmlbeans.XmlToken[targetList.size()];
                    // Fills the array, already sized to the list, in document order.
                    targetList.toArray(result);
                    return result;
                }
            }

            /**
             * Gets (as xml) ith "SensorID" element
             */
            public org.apache.xmlbeans.XmlToken xgetSensorIDArray(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlToken target = null;
                    target = (org.apache.xmlbeans.XmlToken) get_store().find_element_user(SENSORID$0, i);
                    // Same bounds rule as the String form: a missing ith element throws rather
                    // than returning null.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return target;
                }
            }

            /**
             * Returns number of "SensorID" element
             */
            public int sizeOfSensorIDArray() {
                synchronized (monitor()) {
                    check_orphaned();
                    // The count is the exclusive upper bound for the index-based getters and
                    // setters, and the index at which addSensorID will place its value.
                    return get_store().count_elements(SENSORID$0);
                }
            }

            /**
             * Sets array of all "SensorID" element
             */
            public void setSensorIDArray(java.lang.String[] sensorIDArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Makes the SensorID list match the given array in length and order, growing
                    // or shrinking it as needed.
                    arraySetterHelper(sensorIDArray, SENSORID$0);
                }
            }

            /**
             * Sets ith "SensorID" element
             */
            public void setSensorIDArray(int i, java.lang.String sensorID) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(SENSORID$0, i);
                    // This setter never grows the list, so i must already exist. addSensorID or
                    // insertSensorID extends the list.
                    if (target == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    // Sets the element's text from the String.
                    target.setStringValue(sensorID);
                }
            }

            /**
             * Sets (as xml) array of all "SensorID" element
             */
            public void xsetSensorIDArray(org.apache.xmlbeans.XmlToken[] sensorIDArray) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Same whole-list replacement as the String form, but taking XmlToken values.
                    arraySetterHelper(sensorIDArray, SENSORID$0);
                }
            }

            /**
             * Sets (as xml) ith "SensorID" element
             */
            public void xsetSensorIDArray(int i, org.apache.xmlbeans.XmlToken sensorID) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlToken target = null;
                    target = (org.apache.xmlbeans.XmlToken) get_store().find_element_user(SENSORID$0, i);
                    if (target == null) {
                        // Existing elements only; a missing index throws before anything is
                        // written.
                        throw new IndexOutOfBoundsException();
                    }
                    // Overwrites the value of the existing ith element with that of sensorID.
                    target.set(sensorID);
                }
            }

            /**
             * Inserts the value as the ith "SensorID" element
             */
            public void insertSensorID(int i, java.lang.String sensorID) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    // Places a new element before the current ith one and shifts later ones up by
                    // one. Inserting at 1 into [a, b] gives [a, new, b].
                    target = (org.apache.xmlbeans.SimpleValue) get_store().insert_element_user(SENSORID$0, i);
                    target.setStringValue(sensorID);
                }
            }

            /**
             * Appends the value as the last "SensorID" element
             */
            public void addSensorID(java.lang.String sensorID) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.SimpleValue target = null;
                    // Appends after the last SensorID, so the new value's index equals the size
                    // before the call. With 2 elements, it lands at index 2.
                    target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(SENSORID$0);
                    target.setStringValue(sensorID);
                }
            }

            /**
             * Inserts and returns a new empty value (as xml) as the ith "SensorID" element
             */
            public org.apache.xmlbeans.XmlToken insertNewSensorID(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlToken target = null;
                    // Same positional insert as insertSensorID, but the element is returned empty
                    // for the caller to fill.
                    target = (org.apache.xmlbeans.XmlToken) get_store().insert_element_user(SENSORID$0, i);
                    return target;
                }
            }

            /**
             * Appends and returns a new empty value (as xml) as the last "SensorID" element
             */
            public org.apache.xmlbeans.XmlToken addNewSensorID() {
                synchronized (monitor()) {
                    check_orphaned();
                    org.apache.xmlbeans.XmlToken target = null;
                    // Returns the appended empty element. Its index is the size before the call.
                    target = (org.apache.xmlbeans.XmlToken) get_store().add_element_user(SENSORID$0);
                    return target;
                }
            }

            /**
             * Removes the ith "SensorID" element
             */
            public void removeSensorID(int i) {
                synchronized (monitor()) {
                    check_orphaned();
                    // Removes the element at i, and later elements move down by one index.
                    get_store().remove_element(SENSORID$0, i);
                }
            }
        }
    }
}
