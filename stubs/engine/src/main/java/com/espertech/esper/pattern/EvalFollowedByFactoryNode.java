// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import java.util.List;

public class EvalFollowedByFactoryNode extends EvalNodeFactoryBase {
    public EvalFollowedByFactoryNode(String epl, List<EvalFactoryNode> childNodes) {
        super(epl, childNodes);
    }
}
