/*
 * Holds the output of PatternCompileUtil.compilePattern, namely the statement context, the root
 * factory node and the original pattern text, so that startPattern can later build and start a
 * running pattern from it; all three fields are set only in the constructor.
 */
package com.espertech.esper.ceppushsvc.util;

import com.espertech.esper.core.service.StatementContext;
import com.espertech.esper.pattern.EvalRootFactoryNode;

public class PatternExternalContext {
    private StatementContext statementContext;
    private EvalRootFactoryNode rootNode;
    private String pattern;

    public PatternExternalContext(StatementContext statementContext, EvalRootFactoryNode rootNode, String pattern) {
        this.statementContext = statementContext;
        this.rootNode = rootNode;
        this.pattern = pattern;
    }

    public StatementContext getStatementContext() {
        return statementContext;
    }

    public EvalRootFactoryNode getRootNode() {
        return rootNode;
    }

    public String getPattern() {
        return pattern;
    }
}
