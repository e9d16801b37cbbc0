/*
 * Holds an ordered list of include or exclude entries, each pairing a boolean flag with an
 * expression string. Entries are appended one at a time with addExpression, or the whole list is
 * replaced through the second constructor or the setter.
 */
package com.espertech.esper.ceppushsvc.client.config;

import java.util.ArrayList;
import java.util.List;

public class SubjectSpace
{
    private List<SubjectSpaceEntry> expressions;

    public SubjectSpace()
    {
        expressions = new ArrayList<SubjectSpaceEntry>();
    }

    /**
     * The field takes the caller's list reference, so later addExpression calls append to that
     * same list; a null list makes addExpression throw NullPointerException.
     */
    public SubjectSpace(List<SubjectSpaceEntry> expressions)
    {
        this.expressions = expressions;
    }

    public void addExpression(SubjectSpaceEntry entry)
    {
        expressions.add(entry);
    }

    public List<SubjectSpaceEntry> getExpressions()
    {
        return expressions;
    }

    public void setExpressions(List<SubjectSpaceEntry> expressions)
    {
        this.expressions = expressions;
    }

    /**
     * Entry pairing a boolean include flag with an expression string; both fields stay mutable
     * after construction.
     */
    public static class SubjectSpaceEntry
    {
        private boolean isIncludes;
        private String expression;

        public SubjectSpaceEntry(boolean includes, String expression)
        {
            isIncludes = includes;
            this.expression = expression;
        }

        public boolean isIncludes()
        {
            return isIncludes;
        }

        public void setIncludes(boolean includes)
        {
            isIncludes = includes;
        }

        public String getExpression()
        {
            return expression;
        }

        public void setExpression(String expression)
        {
            this.expression = expression;
        }
    }
}
