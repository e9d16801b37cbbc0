// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.view;

public interface ViewDataVisitorContained {
    void visitPrimary(String viewName, int numContained);
    void visitContained(Object containedKey, View containedView);
}
