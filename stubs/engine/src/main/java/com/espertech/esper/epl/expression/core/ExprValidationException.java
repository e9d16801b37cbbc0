// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.core;

public class ExprValidationException extends Exception {
    public ExprValidationException(String message) {
        super(message);
    }

    public ExprValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
