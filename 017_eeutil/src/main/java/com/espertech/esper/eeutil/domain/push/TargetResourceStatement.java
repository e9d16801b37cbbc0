/*
 * Wraps a StatementDetail so a statement can be one of the four alternatives of a
 * TargetResourceRow. The detail is held by reference and may be null.
 */
package com.espertech.esper.eeutil.domain.push;

import com.espertech.esper.eeutil.domain.common.StatementDetail;

/**
 * Events published by a statement.
 */
public class TargetResourceStatement {
    private StatementDetail statement;

    public TargetResourceStatement() {
    }

    public TargetResourceStatement(StatementDetail statement) {
        this.statement = statement;
    }

    public StatementDetail getStatement() {
        return statement;
    }

    public void setStatement(StatementDetail statement) {
        this.statement = statement;
    }
}
