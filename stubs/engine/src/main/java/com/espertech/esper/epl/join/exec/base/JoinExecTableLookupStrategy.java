// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.join.exec.base;

import com.espertech.esper.epl.lookup.LookupStrategyDesc;

public interface JoinExecTableLookupStrategy {
    LookupStrategyDesc getStrategyDesc();
}
