// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.filter;

import com.espertech.esper.epl.expression.core.ExprNode;

public interface ExprNodeAdapterBase {
    ExprNode getExprNode();

    String getStatementName();
}
