// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

public class EPException extends RuntimeException {
    public EPException(String message) { super(message); }
    public EPException(String message, Throwable cause) { super(message, cause); }
    public EPException(Throwable cause) { super(cause); }
}
