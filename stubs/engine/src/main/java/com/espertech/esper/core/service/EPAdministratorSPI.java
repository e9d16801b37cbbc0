// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.EPAdministrator;
import com.espertech.esper.client.EPStatementSyntaxException;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.pattern.EvalFactoryNode;

public interface EPAdministratorSPI extends EPAdministrator {
    /** Parses an expression into its node tree. */
    ExprNode compileExpression(String expression) throws EPStatementSyntaxException;

    /** Parses a pattern expression into its factory node tree. */
    EvalFactoryNode compilePatternToNode(String pattern) throws EPStatementSyntaxException;
}
