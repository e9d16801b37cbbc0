package com.espertech.esper.eeutil.domain.push;

import com.espertech.esper.eeutil.common.JsonParserUtil;

/**
 * The resource events are published from; one of the four targets is set. Its text form is its
 * JSON, which the receiving side parses back into a row.
 */
public class TargetResourceRow {
    private TargetResourceEngine engine;
    private TargetResourceStatement statement;
    private TargetResourceOnDemandQuery onDemandQuery;
    private TargetResourceVariable variable;

    public TargetResourceRow() {
    }

    public TargetResourceEngine getEngine() {
        return engine;
    }

    public void setEngine(TargetResourceEngine engine) {
        this.engine = engine;
    }

    public TargetResourceStatement getStatement() {
        return statement;
    }

    public void setStatement(TargetResourceStatement statement) {
        this.statement = statement;
    }

    public TargetResourceOnDemandQuery getOnDemandQuery() {
        return onDemandQuery;
    }

    public void setOnDemandQuery(TargetResourceOnDemandQuery onDemandQuery) {
        this.onDemandQuery = onDemandQuery;
    }

    public TargetResourceVariable getVariable() {
        return variable;
    }

    public void setVariable(TargetResourceVariable variable) {
        this.variable = variable;
    }

    public String toString() {
        return JsonParserUtil.objectToJson(this);
    }
}
