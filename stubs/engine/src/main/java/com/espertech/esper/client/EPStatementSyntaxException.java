// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

public class EPStatementSyntaxException extends EPStatementException {
    public EPStatementSyntaxException(String message, String expression) { super(message, expression); }
}
