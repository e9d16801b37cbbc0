/*
 * Names the fixed API root and version that start every request path; for example, MGMT_V1 renders
 * the segments cepmgmtapi and v1.
 */
package com.espertech.esper.eeutil.rest;

import javax.ws.rs.core.UriBuilder;

public enum RestRoots {
    MGMT_V1("cepmgmtapi", "v1"),
    PUSH_V1("ceppushapi", "v1"),
    HQAPI_V1("hqapi", "v1"),
    ;

    private final String root;
    private final String version;

    RestRoots(String root, String version) {
        this.root = root;
        this.version = version;
    }

    public void render(UriBuilder builder) {
        builder.path(root);
        builder.path(version);
    }

    /**
     * The same two segments as a string with a leading slash, such as /cepmgmtapi/v1.
     */
    public String toAttachString() {
        return "/" + root + "/" + version;
    }
}
