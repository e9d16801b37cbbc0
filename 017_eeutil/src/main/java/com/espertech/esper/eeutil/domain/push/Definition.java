/*
 * Wraps an array of PropertyDetail values; the array is stored and returned by reference, so later
 * changes a caller makes to it show through here.
 */
package com.espertech.esper.eeutil.domain.push;

import com.espertech.esper.eeutil.domain.common.PropertyDetail;

public class Definition {
    private PropertyDetail[] properties;

    public Definition(PropertyDetail[] properties) {
        this.properties = properties;
    }

    public Definition() {
    }

    public PropertyDetail[] getProperties() {
        return properties;
    }

    public void setProperties(PropertyDetail[] properties) {
        this.properties = properties;
    }
}
