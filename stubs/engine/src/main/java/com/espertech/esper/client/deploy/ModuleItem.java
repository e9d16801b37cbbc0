// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

import java.io.Serializable;

public class ModuleItem implements Serializable {
    private String expression;
    private boolean commentOnly;
    private int lineNumber;

    public ModuleItem(String expression, boolean commentOnly, int lineNumber) {
        this.expression = expression;
        this.commentOnly = commentOnly;
        this.lineNumber = lineNumber;
    }

    public String getExpression() { return expression; }
    public void setExpression(String expression) { this.expression = expression; }
    public boolean isCommentOnly() { return commentOnly; }
    public int getLineNumber() { return lineNumber; }
}
