// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.dot;

public interface ExprDotEvalVisitor {
    void visitPropertySource();

    void visitEnumeration(String name);

    void visitMethod(String methodName);

    void visitDateTime();

    void visitUnderlyingEvent();

    void visitUnderlyingEventColl();

    void visitArraySingleItemSource();

    void visitArrayLength();
}
