/*
 * Flattens any one of the known LogicalResource kinds into a holder with an engine URI and one
 * typed field per kind, so each kind can be read back through its own getter. fromLogicalResource
 * picks the field by runtime type. Each public constructor funnels into the private all-fields
 * constructor with every other field null, and toString builds a label from whichever fields are
 * set.
 */
package com.espertech.esper.eeutil.domain.push;

import com.espertech.esper.eeutil.resource.LogicalResource;

public class LogicalResourceRow {

    /**
     * Kept apart from the URI stored inside the resource; the factory takes it as its own argument
     * and never reads the resource's URI.
     */
    private String engineURI;
    private LogicalResourceEngine engine;
    private LogicalResourceStatement statement;
    private LogicalResourceStatementSet statementSet;
    private LogicalResourceOnDemandQuery onDemandQuery;
    private LogicalResourceVariable variable;

    /**
     * Leaves every field null; the setters fill them afterwards, with no check that only one
     * resource field ends up set.
     */
    public LogicalResourceRow() {
    }

    /**
     * Tests each known type in turn and wraps the first match. Any other LogicalResource
     * implementation ends in a RuntimeException naming its class. A null resource fails every
     * instanceof test and then throws NullPointerException on getClass.
     */
    public static LogicalResourceRow fromLogicalResource(String engineURI, LogicalResource logicalResource) {
        if (logicalResource instanceof LogicalResourceStatement) {
            LogicalResourceStatement logStmt = (LogicalResourceStatement) logicalResource;
            return new LogicalResourceRow(engineURI, logStmt);
        }
        if (logicalResource instanceof LogicalResourceEngine) {
            LogicalResourceEngine logEngine = (LogicalResourceEngine) logicalResource;
            return new LogicalResourceRow(engineURI, logEngine);
        }
        if (logicalResource instanceof LogicalResourceStatementSet) {
            LogicalResourceStatementSet logStmtSet = (LogicalResourceStatementSet) logicalResource;
            return new LogicalResourceRow(engineURI, logStmtSet);
        }
        if (logicalResource instanceof LogicalResourceOnDemandQuery) {
            LogicalResourceOnDemandQuery logQuery = (LogicalResourceOnDemandQuery) logicalResource;
            return new LogicalResourceRow(engineURI, logQuery);
        }
        if (logicalResource instanceof LogicalResourceVariable) {
            LogicalResourceVariable logVariable = (LogicalResourceVariable) logicalResource;
            return new LogicalResourceRow(engineURI, null, null, null, null, logVariable);
        }
        String message = "Unknown logical resource object of type '" + logicalResource.getClass().getName() + "'";
        throw new RuntimeException(message);
    }

    /**
     * The single place where fields are assigned; each public constructor passes exactly one
     * non-null resource, which keeps one kind per row.
     */
    private LogicalResourceRow(String engineURI, LogicalResourceEngine engine, LogicalResourceStatement statement, LogicalResourceStatementSet statementSet, LogicalResourceOnDemandQuery onDemandQuery, LogicalResourceVariable variable) {
        this.engineURI = engineURI;
        this.engine = engine;
        this.statement = statement;
        this.statementSet = statementSet;
        this.onDemandQuery = onDemandQuery;
        this.variable = variable;
    }

    public LogicalResourceRow(String engineURI, LogicalResourceStatement statement) {
        this(engineURI, null, statement, null, null, null);
    }

    public LogicalResourceRow(String engineURI, LogicalResourceEngine engine) {
        this(engineURI, engine, null, null, null, null);
    }

    public LogicalResourceRow(String engineURI, LogicalResourceStatementSet set) {
        this(engineURI, null, null, set, null, null);
    }

    public LogicalResourceRow(String engineURI, LogicalResourceOnDemandQuery q) {
        this(engineURI, null, null, null, q, null);
    }

    public LogicalResourceRow(String engineURI, LogicalResourceVariable v) {
        this(engineURI, null, null, null, null, v);
    }

    public String getEngineURI() {
        return engineURI;
    }

    public LogicalResourceEngine getEngine() {
        return engine;
    }

    public LogicalResourceStatement getStatement() {
        return statement;
    }

    public LogicalResourceStatementSet getStatementSet() {
        return statementSet;
    }

    public LogicalResourceOnDemandQuery getOnDemandQuery() {
        return onDemandQuery;
    }

    public LogicalResourceVariable getVariable() {
        return variable;
    }

    /**
     * Starts from the URI and appends one phrase per non-null field, so a row filled through
     * several setters lists them all. Example: an engine row for URI E1 with type ENGINEMETRICS
     * yields URI 'E1' engine resource 'ENGINEMETRICS'.
     */
    public String toString() {
        String start = "URI '" + engineURI + "'";

        if (engine != null) {
            start += " engine resource '" + engine.getType() + "'";
        }
        if (statement != null) {
            start += " statement '" + statement.getStatementName() + "'";
        }
        if (statementSet != null) {
            start += " statement set '" + statementSet.getFilterExpression() + "'";
        }
        if (onDemandQuery != null) {
            start += " on-demand query '" + onDemandQuery.getQuery() + "'";
        }
        if (variable != null) {
            start += " variable '" + variable.getVariableName() + "'";
        }

        return start;
    }

    /**
     * Setters never clear the other fields, so calling more than one resource setter leaves
     * several set at once.
     */
    public void setEngineURI(String engineURI) {
        this.engineURI = engineURI;
    }

    public void setEngine(LogicalResourceEngine engine) {
        this.engine = engine;
    }

    public void setStatement(LogicalResourceStatement statement) {
        this.statement = statement;
    }

    public void setStatementSet(LogicalResourceStatementSet statementSet) {
        this.statementSet = statementSet;
    }

    public void setOnDemandQuery(LogicalResourceOnDemandQuery onDemandQuery) {
        this.onDemandQuery = onDemandQuery;
    }

    public void setVariable(LogicalResourceVariable variable) {
        this.variable = variable;
    }
}
