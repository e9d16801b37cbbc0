/*
 * Describes one validation problem. For a parse failure, text is the whole sequence and expression
 * the failing line. For a compile failure, text is a message naming the item and expression is the
 * item's text. Both carry a line number and the cause.
 */
package com.espertech.esper.cepmgmtsvc.sim;

public class SequenceValidationExceptionItem
{
    private final String text;
    private final int lineNumber;
    private final Exception inner;
    private final String expression;

    public SequenceValidationExceptionItem(String text, int lineNumber, Exception inner, String expression)
    {
        this.text = text;
        this.lineNumber = lineNumber;
        this.inner = inner;
        this.expression = expression;
    }

    public String getExpression()
    {
        return expression;
    }

    public Exception getInner()
    {
        return inner;
    }

    public String getText()
    {
        return text;
    }

    public int getLineNumber()
    {
        return lineNumber;
    }
}
