// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.filter;

public interface FilterParamIndexBooleanExpr extends FilterParamIndexBase {
    int size();
}
