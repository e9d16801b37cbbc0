/*
 * Stores a match outcome in a DebugEventA bean as a Boolean object. It can be true, false or null,
 * and it starts null when the bean is built empty.
 */
package com.espertech.esper.eeutil.domain.debug.filter;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventFilterSvcReverseIndexA implements DebugEventA {
    private Boolean matched;

    public DebugEventFilterSvcReverseIndexA(Boolean matched) {
        this.matched = matched;
    }

    public DebugEventFilterSvcReverseIndexA() {
    }

    public Boolean getMatched() {
        return matched;
    }

    public void setMatched(Boolean matched) {
        this.matched = matched;
    }
}
