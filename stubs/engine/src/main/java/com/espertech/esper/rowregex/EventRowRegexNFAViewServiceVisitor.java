// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.rowregex;

import java.util.Map;

public interface EventRowRegexNFAViewServiceVisitor {
    void visitUnpartitioned(RegexPartitionState state);

    void visitPartitioned(Map<Object, RegexPartitionState> states);
}
