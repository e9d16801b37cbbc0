// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import java.util.List;

public class EvalEveryDistinctFactoryNode extends EvalNodeFactoryBase {
    public EvalEveryDistinctFactoryNode(String epl, List<EvalFactoryNode> childNodes) {
        super(epl, childNodes);
    }
}
