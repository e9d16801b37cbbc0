/*
 * Holds a named subject space with its ordered include and exclude expressions, and decides
 * whether a logical resource row falls inside it.
 */
package com.espertech.esper.ceppushsvc.subject;

import com.espertech.esper.eeutil.common.SubscriptionExpressionUtil;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;

import java.util.List;

public class SubjectSpaceDesc
{
    private String name;
    private List<SubjectSpaceExpr> entries;

    public SubjectSpaceDesc(String name, List<SubjectSpaceExpr> entries)
    {
        this.name = name;
        this.entries = entries;
    }

    public List<SubjectSpaceExpr> getEntries()
    {
        return entries;
    }

    public String getName()
    {
        return name;
    }

    public boolean appliesTo(LogicalResourceRow row)
    {
        if (entries.isEmpty())
        {
            return true;
        }
        // The default is the opposite of the first entry, and each matching expression overrides
        // it. So with include A then exclude B, a row matching both ends excluded.
        boolean included = !entries.get(0).isIncludes();
        for (SubjectSpaceExpr expr : entries)
        {
            boolean pass = SubscriptionExpressionUtil.evaluateSubscription(expr.getExprNode(), row);
            if (expr.isIncludes())
            {
                if (pass)
                {
                    included = true;
                }
            }
            else
            {
                if (pass)
                {
                    included = false;
                }
            }
        }
        return included;
    }
}
