/*
 * Wraps a single StatementDetail in a serializable bean that can be built empty and filled through
 * setStatement, or built with the statement directly.
 */
package com.espertech.esper.hqsvc.domain;

import com.espertech.esper.eeutil.domain.common.StatementDetail;

import java.io.Serializable;

public class ResourceServerDetail implements Serializable
{
    private StatementDetail statement;

    /**
     * Leaves statement null until set.
     */
    public ResourceServerDetail()
    {
    }

    public ResourceServerDetail(StatementDetail statementDetail)
    {
        this.statement = statementDetail;
    }

    public StatementDetail getStatement()
    {
        return statement;
    }

    public void setStatement(StatementDetail statement)
    {
        this.statement = statement;
    }
}
