/*
 * Marker interface with no members that makes column and parameter descriptors serializable under
 * one common type.
 */
package com.espertech.esper.jdbc.driver.desc;

import java.io.Serializable;

public interface Descriptor extends Serializable {
}
