// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import java.io.StringWriter;
import java.util.Collections;

public class EvalRootFactoryNode extends EvalNodeFactoryBase {
    public EvalRootFactoryNode(EvalFactoryNode childNode) {
        super(render(childNode), Collections.singletonList(childNode));
    }

    public EvalNode makeEvalNode(PatternAgentInstanceContext agentInstanceContext, EvalNode parentNode) {
        return new EvalRootNode(this, agentInstanceContext);
    }

    private static String render(EvalFactoryNode node) {
        StringWriter writer = new StringWriter();
        node.toEPL(writer, PatternExpressionPrecedenceEnum.MINIMUM);
        return writer.toString();
    }
}
