// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.spec;

import com.espertech.esper.core.service.StatementContext;
import com.espertech.esper.epl.expression.core.ExprValidationException;
import com.espertech.esper.pattern.EvalFactoryNode;

import java.util.List;
import java.util.Set;

/**
 * A pattern as a statement's stream.
 */
public class PatternStreamSpecRaw {
    private final EvalFactoryNode evalFactoryNode;
    private final ViewSpec[] viewSpecs;
    private final StreamSpecOptions streamSpecOptions;

    public PatternStreamSpecRaw(EvalFactoryNode evalFactoryNode, ViewSpec[] viewSpecs, String optionalStreamName, StreamSpecOptions streamSpecOptions, boolean suppressSameEventMatches, boolean discardPartialsOnMatch) {
        this.evalFactoryNode = evalFactoryNode;
        this.viewSpecs = viewSpecs;
        this.streamSpecOptions = streamSpecOptions;
    }

    public EvalFactoryNode getEvalFactoryNode() {
        return evalFactoryNode;
    }

    /**
     * The stand-in's patterns need no resolution, so the compiled form holds the same node tree.
     */
    public PatternStreamSpecCompiled compile(StatementContext context, Set<String> eventTypeReferences, boolean isInsertInto, List<ViewSpec> viewSpecs, boolean isJoin, boolean isContextDeclaration, boolean isOnTrigger, String optionalStreamName) throws ExprValidationException {
        if (evalFactoryNode == null) {
            throw new ExprValidationException("Pattern expression has not been compiled");
        }
        return new PatternStreamSpecCompiled(evalFactoryNode);
    }
}
