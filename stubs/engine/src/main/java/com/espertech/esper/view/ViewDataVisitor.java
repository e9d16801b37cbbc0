// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.view;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.ViewUpdatedCollection;

import java.util.Collection;
import java.util.Map;

public interface ViewDataVisitor {
    void visitPrimary(EventBean event, String viewName);
    void visitPrimary(EventBean[] events, String viewName);
    void visitPrimary(Collection<?> primary, boolean countsEvents, String viewName, Integer count);
    void visitPrimary(Map<?, ?> currentBatch, boolean countsEvents, String viewName, Integer count, Integer keyCountWhenAvailable);
    void visitPrimary(ViewUpdatedCollection buffer, String viewName);
}
