// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.filter;

public interface FilterValueSetParam {
    /**
     * @return a Range, an ExprNodeAdapterBase, a multi-key or a plain value
     */
    Object getFilterForValue();

    FilterOperator getFilterOperator();

    FilterLookupable getLookupable();
}
