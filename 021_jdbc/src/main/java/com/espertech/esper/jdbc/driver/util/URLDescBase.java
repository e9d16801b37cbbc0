/*
 * Common holder for a parsed driver URL: the optional catalog after '/', which may be null, and
 * the parameter map after '&', stored as passed without copying.
 */
package com.espertech.esper.jdbc.driver.util;

import java.util.Map;

public abstract class URLDescBase {

    private String optDatabaseName;
    private Map<String, String> properties;

    public URLDescBase(String optDatabaseName, Map<String, String> properties) {
        this.optDatabaseName = optDatabaseName;
        this.properties = properties;
    }

    public String getOptDatabaseName() {
        return optDatabaseName;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
