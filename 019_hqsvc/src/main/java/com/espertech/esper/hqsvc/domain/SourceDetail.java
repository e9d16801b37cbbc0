/*
 * Describes one eventlet source: an id, five kinds of origin (statement, engine metric, statement
 * set, on-demand query and variable) and an array of transformations. It is a plain serializable
 * bean filled through setters after the implicit no-arg constructor.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Eventlet source detail.
 */
public class SourceDetail implements Serializable
{
    private String sourceId;
    /**
     * Same five source fields as ResourceDetail; nothing here restricts how many are non-null.
     */
    private SourceStatement statement;
    private SourceEngineMetric engineMetric;
    private SourceStatementSet statementSet;
    private SourceOnDemandQuery onDemandQuery;
    private SourceVariable variable;

    /**
     * Stored by reference; null when no transformations were set, which is distinct from an empty
     * array.
     */
    private TransformationDetail[] transformations;

    /**
     * sourceId is a free string; nothing here checks it for uniqueness.
     */
    public String getSourceId()
    {
        return sourceId;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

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

    public TransformationDetail[] getTransformations() {
        return transformations;
    }

    public void setTransformations(TransformationDetail[] transformations) {
        this.transformations = transformations;
    }
}
