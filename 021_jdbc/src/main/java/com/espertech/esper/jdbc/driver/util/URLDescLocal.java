/*
 * Parsed form of a local driver URL, adding nothing to the base holder.
 */
package com.espertech.esper.jdbc.driver.util;

import java.util.Map;

public class URLDescLocal extends URLDescBase {

    public URLDescLocal(String optDatabaseName, Map<String, String> properties) {
        super(optDatabaseName, properties);
    }
}
