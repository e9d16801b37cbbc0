/*
 * Pairs a compiled subscription expression with a flag saying whether a match includes or excludes
 * a row.
 */
package com.espertech.esper.ceppushsvc.subject;

import com.espertech.esper.epl.expression.core.ExprNode;

public class SubjectSpaceExpr
{
    private boolean isIncludes;
    private ExprNode exprNode;

    public SubjectSpaceExpr(boolean includes, ExprNode exprNode)
    {
        isIncludes = includes;
        this.exprNode = exprNode;
    }

    public boolean isIncludes()
    {
        return isIncludes;
    }

    public ExprNode getExprNode()
    {
        return exprNode;
    }
}
