// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

public class EventBeanManufactureException extends Exception {
    public EventBeanManufactureException(String message) { super(message); }
    public EventBeanManufactureException(String message, Throwable cause) { super(message, cause); }
}
