// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import java.io.StringWriter;
import java.util.List;

/**
 * A pattern node with its text and sub-nodes. The stand-in does not parse patterns: whoever builds
 * a node gives it its text, which is what it renders.
 */
public abstract class EvalNodeFactoryBase implements EvalFactoryNode {
    private final String epl;
    private final List<EvalFactoryNode> childNodes;

    protected EvalNodeFactoryBase(String epl, List<EvalFactoryNode> childNodes) {
        this.epl = epl;
        this.childNodes = childNodes;
    }

    public List<EvalFactoryNode> getChildNodes() {
        return childNodes;
    }

    public void toEPL(StringWriter writer, PatternExpressionPrecedenceEnum parentPrecedence) {
        toPrecedenceFreeEPL(writer);
    }

    public void toPrecedenceFreeEPL(StringWriter writer) {
        writer.write(epl);
    }
}
