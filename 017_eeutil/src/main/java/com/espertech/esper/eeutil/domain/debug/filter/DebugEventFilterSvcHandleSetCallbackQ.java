/*
 * Holds an int filter-match count in a DebugEventQ bean. Because the field is primitive, it reads
 * 0 rather than null when the bean is built through the no-arg constructor.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventFilterSvcHandleSetCallbackQ implements DebugEventQ {
    private int numFilterMatches;

    public DebugEventFilterSvcHandleSetCallbackQ(int numFilterMatches) {
        this.numFilterMatches = numFilterMatches;
    }

    public DebugEventFilterSvcHandleSetCallbackQ() {
    }

    public int getNumFilterMatches() {
        return numFilterMatches;
    }

    public void setNumFilterMatches(int numFilterMatches) {
        this.numFilterMatches = numFilterMatches;
    }
}
