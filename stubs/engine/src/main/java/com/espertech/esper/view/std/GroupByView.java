// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.view.std;

import com.espertech.esper.view.View;
import com.espertech.esper.view.ViewDataVisitableContainer;

/** A view that keeps one sub-view per group key. */
public interface GroupByView extends View, ViewDataVisitableContainer {
    String[] getCriteriaExpressions();
}
