// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.spec;

import com.espertech.esper.pattern.EvalFactoryNode;

public class PatternStreamSpecCompiled {
    private final EvalFactoryNode evalFactoryNode;

    public PatternStreamSpecCompiled(EvalFactoryNode evalFactoryNode) {
        this.evalFactoryNode = evalFactoryNode;
    }

    public EvalFactoryNode getEvalFactoryNode() {
        return evalFactoryNode;
    }
}
