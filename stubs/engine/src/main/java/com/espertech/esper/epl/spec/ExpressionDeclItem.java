// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.spec;

import com.espertech.esper.epl.expression.core.ExprNode;

import java.util.List;

public interface ExpressionDeclItem {
    String getName();

    ExprNode getInner();

    List<String> getParametersNames();
}
