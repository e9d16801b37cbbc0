// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.subquery;

import com.espertech.esper.epl.expression.core.ExprNode;

public interface ExprSubselectNode extends ExprNode {
    int getSubselectNumber();
}
