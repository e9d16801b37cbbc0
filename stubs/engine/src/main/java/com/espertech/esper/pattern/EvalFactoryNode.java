// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import java.io.StringWriter;
import java.util.List;

public interface EvalFactoryNode {
    List<EvalFactoryNode> getChildNodes();

    void toEPL(StringWriter writer, PatternExpressionPrecedenceEnum parentPrecedence);
}
