/*
 * Wraps an array of PropertyDetail entries in a JAXB root element. The array is kept and returned
 * by reference and is null after the no-argument constructor until set.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import com.espertech.esper.eeutil.domain.common.PropertyDetail;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class QueryResult {
    private PropertyDetail[] properties;

    public QueryResult(PropertyDetail[] properties) {
        this.properties = properties;
    }

    public QueryResult() {
    }

    public PropertyDetail[] getProperties() {
        return properties;
    }

    public void setProperties(PropertyDetail[] properties) {
        this.properties = properties;
    }
}
