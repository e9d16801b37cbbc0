/*
 * Lists the resource segment names that ServerRequestUtil appends after the root and any path
 * parameters, before the query parameters. Values that hold a slash, such as vfs/file or
 * eventlet/toxml, become two URL segments because the builder keeps slashes.
 */
package com.espertech.esper.eeutil.rest;

public enum RestSubPaths {
    ENGINE("engine"),
    STATEMENT("statement"),
    ITERATE("iterate"),
    STATEMENTVALIDATION("statementvalidation"),
    EVENTTYPE("eventtype"),
    NAMEDWINDOW("namedwindow"),
    STATEMENTSODA("statementsoda"),
    DEPLOYMENT("deployment"),
    METRIC("metric"),
    DEPLOYMENTVALIDATION("deploymentvalidation"),
    ONDEMANDQUERY("ondemandquery"),
    SESSION("session"),
    SUBSCRIPTION("subscription"),
    PUSHINFO("pushinfo"),
    SEQUENCEEXECUTION("sequenceexecution"),
    SEQUENCEVALIDATION("sequencevalidation"),
    VARIABLE("variable"),
    DATAFLOW("dataflow"),
    DATAFLOWINSTANCE("dataflowinstance"),
    SCENARIORUN("scenariorun"),
    /**
     * Same text as the key that RestPathParams.fromVFS uses.
     */
    VFSFILE("vfs/file"),
    VFSMULTI("vfs/multi"),
    EVENTLET_TOXML("eventlet/toxml"),
    EVENTLET_TOJSON("eventlet/tojson"),
    RESOURCES("resources"),
    CONTROL("control");

    private final String subpath;

    RestSubPaths(String subpath) {
        this.subpath = subpath;
    }

    public String getSubpath() {
        return subpath;
    }
}
