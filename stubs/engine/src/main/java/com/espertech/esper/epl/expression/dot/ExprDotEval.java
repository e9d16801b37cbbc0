// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.dot;

public interface ExprDotEval {
    void visit(ExprDotEvalVisitor visitor);
}
