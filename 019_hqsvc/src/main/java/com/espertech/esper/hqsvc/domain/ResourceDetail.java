/*
 * Holds five kinds of source, a statement, an engine metric, a statement set, an on-demand query
 * and a variable, each in its own nullable field with a getter and setter.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * The source attached to an eventlet or eventlet type.
 */
public class ResourceDetail implements Serializable {

    /**
     * Nothing here limits how many of these five fields are set; any mix, including none, is
     * stored, so readers must decide how to treat several or zero non-null sources.
     */
    private SourceStatement statement;
    private SourceEngineMetric engineMetric;
    private SourceStatementSet statementSet;
    private SourceOnDemandQuery onDemandQuery;
    private SourceVariable variable;

    public SourceStatement getStatement() {
        return statement;
    }

    public void setStatement(SourceStatement statement) {
        this.statement = statement;
    }

    public SourceEngineMetric getEngineMetric() {
        return engineMetric;
    }

    public void setEngineMetric(SourceEngineMetric engineMetric) {
        this.engineMetric = engineMetric;
    }

    public SourceStatementSet getStatementSet() {
        return statementSet;
    }

    public void setStatementSet(SourceStatementSet statementSet) {
        this.statementSet = statementSet;
    }

    public SourceOnDemandQuery getOnDemandQuery() {
        return onDemandQuery;
    }

    public void setOnDemandQuery(SourceOnDemandQuery onDemandQuery) {
        this.onDemandQuery = onDemandQuery;
    }

    public SourceVariable getVariable() {
        return variable;
    }

    public void setVariable(SourceVariable variable) {
        this.variable = variable;
    }
}
