// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.util;

/** One audit entry: which statement produced what, at which engine time. */
public class AuditContext {
    private final String engineURI;
    private final String statementName;
    private final String category;
    private final String message;

    public AuditContext(String engineURI, String statementName, String category, String message) {
        this.engineURI = engineURI;
        this.statementName = statementName;
        this.category = category;
        this.message = message;
    }

    public String getEngineURI() { return engineURI; }
    public String getStatementName() { return statementName; }
    public String getCategory() { return category; }
    public String getMessage() { return message; }

    public String format() { return "Statement " + statementName + " " + category + " " + message; }
}
