/*
 * Wraps a single DebugDetail. The one-argument constructor stores the given reference as is, and
 * the no-arg constructor leaves it null until setDebugDetail is called.
 */
package com.espertech.esper.eeutil.debug;

import com.espertech.esper.eeutil.domain.debug.common.DebugDetail;

public class DebugFileTrailerIndexed {
    private DebugDetail debugDetail;

    public DebugFileTrailerIndexed(DebugDetail debugDetail) {
        this.debugDetail = debugDetail;
    }

    public DebugFileTrailerIndexed() {
    }

    public DebugDetail getDebugDetail() {
        return debugDetail;
    }

    public void setDebugDetail(DebugDetail debugDetail) {
        this.debugDetail = debugDetail;
    }
}
